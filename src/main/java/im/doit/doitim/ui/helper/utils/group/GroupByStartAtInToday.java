/*
 * Sorts the entities shown in a today view into sections. Tasks flagged now come first, then
 * anything that started before today, then all-day items, then timed items split into morning and
 * afternoon by DateUtils. Sections are filled in one pass and emitted in that order, with all-day
 * items sorted by context and the rest by start time. An empty list is returned unchanged.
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

public class GroupByStartAtInToday extends GroupByBase {
    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> list) {

        if(!CollectionUtils.isEmpty(list)) {
            ArrayList<BaseEntityWithPos> doitNowList = new ArrayList<>();
            ArrayList<BaseEntityWithPos> beforeTodayList = new ArrayList<>();
            ArrayList<BaseEntityWithPos> allDayList = new ArrayList<>();
            ArrayList<BaseEntityWithPos> amList = new ArrayList<>();
            ArrayList<BaseEntityWithPos> pmList = new ArrayList<>();

            long startOfToday = DateUtils.startOfTodayMillis();
            for (BaseEntityWithPos key : list) {
                boolean allDay = true;
                Calendar startAtCal = key.getBaseStartAt();
                if (key.isTask()) {
                    Task task = (Task) key;
                    // The now flag is checked before any date, so a now task keeps its place at
                    // the top even when its start is overdue.
                    if(task.getNow()) {
                        doitNowList.add(task);
                        continue;
                    }
                    allDay = task.isAllDay();
                } else if (key.isProject()){
                    allDay = true;
                }

                // Overdue is tested before all-day, so an all-day item dated yesterday shows under
                // before-today. A null start skips this test.
                if(startAtCal != null && startAtCal.getTimeInMillis() < startOfToday) {
                    beforeTodayList.add(key);
                    continue;
                }

                if(allDay) {
                    allDayList.add(key);
                    continue;
                }

                if (DateUtils.isAm(startAtCal)) {
                    amList.add(key);
                    continue;
                }

                if (DateUtils.isPm(startAtCal)) {
                    pmList.add(key);
                    continue;
                }

            }

            List<BaseEntityWithPos> result = new ArrayList<>();
            // The now group, handled by the inherited isOrNotAddDoitNow, goes ahead of every dated
            // section.
            isOrNotAddDoitNow(doitNowList, result);
            if (CollectionUtils.isNotEmpty(beforeTodayList)) {
                Collections.sort(beforeTodayList, new ComparatorByStartAtForTodayTomorrow());
                build(R.string.groupby_time_before_today, beforeTodayList, result);
            }
            if (CollectionUtils.isNotEmpty(allDayList)) {
                Collections.sort(allDayList, new ComparatorByContext());
                build(R.string.groupby_all_day, allDayList, result);
            }
            if (CollectionUtils.isNotEmpty(amList)) {
                Collections.sort(amList, new ComparatorByStartAtForTodayTomorrow());
                build(R.string.groupby_morning, amList, result);
            }
            if (CollectionUtils.isNotEmpty(pmList)) {
                Collections.sort(pmList, new ComparatorByStartAtForTodayTomorrow());
                build(R.string.groupby_afternoon, pmList, result);
            }
            list = result;
        }
        return list;
    }

}
