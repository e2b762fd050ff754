/*
 * Groups trashed entities by the calendar day they were trashed, newest day first. Each day is
 * sorted by ComparatorByTrash and labelled with a weekday date or, for the current day, the today
 * string.
 */
package im.doit.doitim.ui.helper.utils.group;

import android.util.ArrayMap;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByTrash;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GroupByTrash extends GroupByBase {
    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> list) {
        ArrayMap<String, List<BaseEntityWithPos>> map = new ArrayMap<>();
        for (BaseEntityWithPos key : list) {
            // Keys are zero-padded year/month/day strings, which is what lets the string sort
            // below order them as dates.
            String trash = DateUtils.format(key.getTrashed(), "yyyy/MM/dd");
            if (!map.keySet().contains(trash)) {
                map.put(trash, new ArrayList<>());
            }
            map.get(trash).add(key);
        }

        ArrayList<String> trashedDates = new ArrayList<>(map.keySet());
        // The reversed comparison gives descending order, so a day in a later month sorts ahead of
        // one in an earlier month.
        Collections.sort(trashedDates, (lhs, rhs) -> rhs.compareTo(lhs));

        List<BaseEntityWithPos> result = new ArrayList<>();

        for (String key : trashedDates) {
            List<BaseEntityWithPos> value = map.get(key);
            if(!CollectionUtils.isEmpty(value)) {
                // The key is parsed back with the same pattern to get a Calendar for the label.
                Calendar calendar = DateUtils.parse(key, "yyyy/MM/dd");
                String date = DateUtils.formatWeekdayDate(calendar);
                if(DateUtils.isToday(calendar)) {
                    date = ViewUtils.getText(R.string.groupby_time_today);
                }
                Collections.sort(value, new ComparatorByTrash());
                build(date, value, result);
            }
        }
        return result;
    }
}
