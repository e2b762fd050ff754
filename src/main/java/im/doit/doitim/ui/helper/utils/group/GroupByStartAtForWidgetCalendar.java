/*
 * Splits entries into all-day, morning and afternoon groups, in that order. Projects, and any
 * entity that is not a task, count as all-day. Timed tasks are split by DateUtils.isAm and isPm on
 * their start time. All-day entries are sorted by context and timed ones by
 * ComparatorByStartAtForTodayTomorrow. Group titles are passed to build as string resource ids.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.sort.ComparatorByContext;
import im.doit.doitim.ui.helper.sort.ComparatorByStartAtForTodayTomorrow;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GroupByStartAtForWidgetCalendar extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> tasks) {

        //按照 全天，上午，下午
        ArrayList<BaseEntityWithPos> alldayList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> morningList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> afternoonList = new ArrayList<>();
        for (BaseEntityWithPos entity : tasks) {

            // Starting at true makes every entity that is neither a task nor a project all-day as
            // well.
            boolean isAllDay = true;
            Calendar startAt = entity.getBaseStartAt();
            if (entity.isTask()) {
                Task task = (Task) entity;
                isAllDay = task.isAllDay();
            } else if (entity.isProject()) {
                //项目都按全天处理
                isAllDay = true;
            }

            if (isAllDay){
                alldayList.add(entity);
            } else {
                // A timed task that neither isAm nor isPm accepts joins no group and is left out
                // of the result.
                if (DateUtils.isAm(startAt)){
                    morningList.add(entity);
                } else if (DateUtils.isPm(startAt)){
                    afternoonList.add(entity);
                }
            }
        }

        List<BaseEntityWithPos> entityWithPosList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(alldayList)) {
            Collections.sort(alldayList, new ComparatorByContext());
            // This build overload takes the title as a resource id rather than a resolved string.
            build(R.string.groupby_all_day, alldayList, entityWithPosList);
        }

        if (CollectionUtils.isNotEmpty(morningList)) {
            Collections.sort(morningList, new ComparatorByStartAtForTodayTomorrow());
            build(R.string.groupby_morning, morningList, entityWithPosList);
        }

        if (CollectionUtils.isNotEmpty(afternoonList)) {
            Collections.sort(afternoonList, new ComparatorByStartAtForTodayTomorrow());
            build(R.string.groupby_afternoon, afternoonList, entityWithPosList);
        }

        return entityWithPosList;
    }
}
