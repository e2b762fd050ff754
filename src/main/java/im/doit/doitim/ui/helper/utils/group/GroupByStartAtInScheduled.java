/*
 * Splits scheduled entities into labelled sections for a list display. Repeating tasks are grouped
 * by repeat frequency, and everything else is grouped by how far its start time lies from now.
 * Each bucket is sorted by start time and passed, with its string resource, to the inherited build
 * in a fixed order: overdue, today, tomorrow, this week, next week, this month, later, no start,
 * then daily, weekly, monthly and yearly repeaters. Empty buckets add nothing, so an empty input
 * yields an empty list.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GroupByStartAtInScheduled extends GroupByBase {
    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> list) {

        List<BaseEntityWithPos> beforeTodayList = new ArrayList<>();
        List<BaseEntityWithPos> todayList = new ArrayList<>();
        List<BaseEntityWithPos> tomorrowList = new ArrayList<>();
        List<BaseEntityWithPos> thisWeekList = new ArrayList<>();
        List<BaseEntityWithPos> nextWeekList = new ArrayList<>();
        List<BaseEntityWithPos> thisMonthList = new ArrayList<>();
        List<BaseEntityWithPos> nextMonthList = new ArrayList<>();
        List<BaseEntityWithPos> dailyRepeaterList = new ArrayList<>();
        List<BaseEntityWithPos> weeklyRepeaterList = new ArrayList<>();
        List<BaseEntityWithPos> monthlyRepeaterList = new ArrayList<>();
        List<BaseEntityWithPos> yearlyRepeaterList = new ArrayList<>();
        List<BaseEntityWithPos> noStartAtList = new ArrayList<>();

        // All boundaries are computed once, from the clock at call time, so every item in one call
        // is compared against the same instants.
        long startOfToday = DateUtils.startOfTodayMillis();
        long startOfTomorrow = DateUtils.startOfTomorrowMills();
        long endOfTomorrow = DateUtils.endOfTomorrowMills();
        // End of this week comes from DateUtils.getDoitEndOfThisWeek, so the rule for where a week
        // starts lives there, and next week is measured from this value.
        Calendar endOfThisWeekDate = DateUtils.getDoitEndOfThisWeek(Calendar.getInstance());
        long endOfThisWeek = endOfThisWeekDate.getTimeInMillis();
        // Seven days past the end of this week: 7 * 24 * 3600 * 1000 = 604,800,000 ms. The trailing
        // L makes the last multiplication long.
        long endOfNextWeek = endOfThisWeek + 7 * 24 * 3600 * 1000L;
        // A fresh calendar is moved to the current month's last day (28 to 31 depending on the
        // month) before DateUtils.endOfDate adjusts it.
        Calendar endOfThisMonthDate = Calendar.getInstance();
        endOfThisMonthDate.set(Calendar.DAY_OF_MONTH, endOfThisMonthDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        DateUtils.endOfDate(endOfThisMonthDate);
        long endOfThisMonth = endOfThisMonthDate.getTimeInMillis();

        for (BaseEntityWithPos key : list) {
            // The isTask test guards the cast, and && stops evaluation for non-tasks, so the cast
            // never runs on a project. A repeating task whose repeater matches none of the four
            // frequencies falls through to the date buckets below.
            if(key.isTask() && ((Task)key).isRepeat()) {
                Task task = (Task) key;
                if(task.getRepeater().isDaily()) {
                    dailyRepeaterList.add(task);
                    continue;
                }
                if(task.getRepeater().isWeekly()) {
                    weeklyRepeaterList.add(task);
                    continue;
                }
                if(task.getRepeater().isMonthly()) {
                    monthlyRepeaterList.add(task);
                    continue;
                }
                if(task.getRepeater().isYearly()) {
                    yearlyRepeaterList.add(task);
                    continue;
                }
            }
            // A null start and a start of exactly 0 ms are both treated as having no start date.
            long startAt = 0;
            if(key.getBaseStartAt() != null) {
                startAt = key.getBaseStartAt().getTimeInMillis();
            }
            if(startAt == 0) {
                noStartAtList.add(key);
                continue;
            }
            // Checks run from the earliest boundary to the latest, and each match continues, so an
            // item lands in the first range it fits. Today and earlier use exclusive bounds at the
            // start of the next day, while tomorrow onward uses inclusive end-of-period bounds.
            if(startAt < startOfToday) {
                beforeTodayList.add(key);
                continue;
            }
            if(startAt < startOfTomorrow) {
                todayList.add(key);
                continue;
            }
            if(startAt <= endOfTomorrow) {
                tomorrowList.add(key);
                continue;
            }
            if(startAt <= endOfThisWeek) {
                thisWeekList.add(key);
                continue;
            }
            if(startAt <= endOfNextWeek) {
                nextWeekList.add(key);
                continue;
            }
            // When the month ends on or before the end of next week, nothing can pass this test,
            // and the this-month group stays empty.
            if(startAt <= endOfThisMonth) {
                thisMonthList.add(key);
                continue;
            }
            // Anything later than both the end of next week and the end of this month lands here,
            // however far in the future.
            nextMonthList.add(key);
        }

        // Sections are appended in display order, and repeaters come after the undated group, so
        // their own start dates never place them among dated items.
        List<BaseEntityWithPos> result = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(beforeTodayList)) {
            Collections.sort(beforeTodayList, new ComparatorByStartAt());
            build(R.string.groupby_time_before_today, beforeTodayList, result);
        }
        if(CollectionUtils.isNotEmpty(todayList)) {
            Collections.sort(todayList, new ComparatorByStartAt());
            build(R.string.groupby_time_today, todayList, result);
        }
        if(CollectionUtils.isNotEmpty(tomorrowList)) {
            Collections.sort(tomorrowList, new ComparatorByStartAt());
            build(R.string.groupby_time_tomorrow, tomorrowList, result);
        }
        if(CollectionUtils.isNotEmpty(thisWeekList)) {
            Collections.sort(thisWeekList, new ComparatorByStartAt());
            build(R.string.groupby_time_thisweek, thisWeekList, result);
        }
        if(CollectionUtils.isNotEmpty(nextWeekList)) {
            Collections.sort(nextWeekList, new ComparatorByStartAt());
            build(R.string.groupby_time_nextweek, nextWeekList, result);
        }
        if(CollectionUtils.isNotEmpty(thisMonthList)) {
            Collections.sort(thisMonthList, new ComparatorByStartAt());
            build(R.string.groupby_time_thismonth, thisMonthList, result);
        }
        if(CollectionUtils.isNotEmpty(nextMonthList)) {
            Collections.sort(nextMonthList, new ComparatorByStartAt());
            build(R.string.groupby_time_nextmonth, nextMonthList, result);
        }
        if(CollectionUtils.isNotEmpty(noStartAtList)) {
            Collections.sort(noStartAtList, new ComparatorByStartAt());
            build(R.string.groupby_time_none, noStartAtList, result);
        }
        if(CollectionUtils.isNotEmpty(dailyRepeaterList)) {
            Collections.sort(dailyRepeaterList, new ComparatorByStartAt());
            build(R.string.groupby_time_daily, dailyRepeaterList, result);
        }
        if(CollectionUtils.isNotEmpty(weeklyRepeaterList)) {
            Collections.sort(weeklyRepeaterList, new ComparatorByStartAt());
            build(R.string.groupby_time_weekly, weeklyRepeaterList, result);
        }
        if(CollectionUtils.isNotEmpty(monthlyRepeaterList)) {
            Collections.sort(monthlyRepeaterList, new ComparatorByStartAt());
            build(R.string.groupby_time_monthly, monthlyRepeaterList, result);
        }
        if(CollectionUtils.isNotEmpty(yearlyRepeaterList)) {
            Collections.sort(yearlyRepeaterList, new ComparatorByStartAt());
            build(R.string.groupby_time_yearly, yearlyRepeaterList, result);
        }
        return result;
    }
}
