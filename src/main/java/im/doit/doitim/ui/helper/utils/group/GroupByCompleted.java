/*
 * Buckets completed entities per day in an ArrayMap, then emits the days newest first, each as a
 * header row followed by its members through GroupByBase.build.
 */
package im.doit.doitim.ui.helper.utils.group;

import android.util.ArrayMap;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByCompleted;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/*
已完成分组：
按 completed 字段的日期 yyyy/MM/dd 作为 key 分类，
所有分组按照 key 的逆序排序；
如果是今天，分组名为“今天”，否则为对应日期的星期几；
组内按照 completed 排序。
 */

public class GroupByCompleted extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> entityList) {
        // 分类
        ArrayMap<String, List<BaseEntityWithPos>> dic = new ArrayMap<>();
        for (BaseEntityWithPos item : entityList) {
            String key = DateUtils.format(item.getCompleted(), "yyyy/MM/dd");
            // The first entity of a given day creates that day's list, so every list in dic holds
            // at least one item.
            if (!dic.keySet().contains(key)) {
                dic.put(key, new ArrayList<>());
            }
            dic.get(key).add(item);
        }
        // 排序
        ArrayList<String> keyList = new ArrayList<>(dic.keySet());
        // The key fields are zero-padded and fixed-width, so reverse string order is reverse date
        // order; the ArrayMap's own key order does not follow dates.
        Collections.sort(keyList, (lhs, rhs) -> rhs.compareTo(lhs));

        List<BaseEntityWithPos> result = new ArrayList<>();
        for (String key : keyList) {
            List<BaseEntityWithPos> child = dic.get(key);
            if (!CollectionUtils.isEmpty(child)) {
                // 分组名
                Calendar calendar = DateUtils.parse(key, "yyyy/MM/dd");
                String name = DateUtils.formatWeekdayDate(calendar);
                if (DateUtils.isToday(calendar)) {
                    name = ViewUtils.getText(R.string.groupby_time_today);
                }
                Collections.sort(child, new ComparatorByCompleted());
                build(name, child, result);
            }
        }
        return result;
    }
}
