/*
 * Groups tasks by deadline into fixed buckets relative to now: overdue, today, tomorrow, this
 * week, next week, this month, later and no deadline. One group per repeat kind follows these. All
 * boundaries are computed once before the loop, so every item is compared against the same
 * instants. Do-it-now items go first via isOrNotAddDoitNow. The rest are built in bucket order,
 * each sorted by getComparator except the overdue group.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupByDeadline extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> tasks) {

        //按照截止日期分组
        List<BaseEntityWithPos> doitNowList = new ArrayList<>();
        List<BaseEntityWithPos> overdueList = new ArrayList<>();
        List<BaseEntityWithPos> dueTodayList = new ArrayList<>();
        List<BaseEntityWithPos> dueTomorrowList = new ArrayList<>();
        List<BaseEntityWithPos> dueThisWeekList = new ArrayList<>();
        List<BaseEntityWithPos> dueNextWeekList = new ArrayList<>();
        List<BaseEntityWithPos> dueThisMonthList = new ArrayList<>();
        List<BaseEntityWithPos> dueNextMonthAndLaterList = new ArrayList<>();
        List<BaseEntityWithPos> noDeadlineList = new ArrayList<>();

        List<BaseEntityWithPos> repeatDailyList = new ArrayList<>();
        List<BaseEntityWithPos> repeatWeeklyList = new ArrayList<>();
        List<BaseEntityWithPos> repeatMonthlyList = new ArrayList<>();
        List<BaseEntityWithPos> repeatYearlyList = new ArrayList<>();

        long startOfToday = DateUtils.startOfTodayMillis();
        long startOfTomorrow = DateUtils.startOfTomorrowMills();
        long endOfTomorrow = DateUtils.endOfTomorrowMills();
        long endOfThisWeek = DateUtils.getDoitEndOfThisWeek(Calendar.getInstance()).getTimeInMillis();
        // 1000*60*60*24*7 = 604,800,000 ms (seven days). This fits in an int, but a span of about 25
        // days or more would overflow before the widening to long.
        long endOfNextWeek = endOfThisWeek + 1000 * 60 * 60 * 24 * 7;

        // Moves a Calendar for now to the last day of this month, e.g. day 30 in a 30-day month,
        // and getActualMaximum accounts for month length and leap years. thisMonth is read after
        // endOfDate, so that call adjusts the Calendar in place.
        Calendar thisMonth = Calendar.getInstance();
        int maxDate = thisMonth.getActualMaximum(Calendar.DATE);
        thisMonth.set(Calendar.DATE, maxDate);
        DateUtils.endOfDate(thisMonth);
        long endOfThisMonth = thisMonth.getTimeInMillis();

        for (BaseEntityWithPos tk : tasks) {
            // Repeating tasks with a daily, weekly, monthly or yearly repeater skip both the
            // do-it-now check and the deadline buckets. A repeating task whose repeater is none of
            // these falls through and is handled like any other item.
            if (tk.isTask() && ((Task) tk).isRepeat()){
                Task task = (Task) tk;
                if (task.getRepeater().isDaily()){
                    repeatDailyList.add(task);
                    continue;
                }else if (task.getRepeater().isWeekly()){
                    repeatWeeklyList.add(task);
                    continue;
                }else if (task.getRepeater().isMonthly()){
                    repeatMonthlyList.add(task);
                    continue;
                }else if (task.getRepeater().isYearly()){
                    repeatYearlyList.add(task);
                    continue;
                }
            }

            if (isShowDoitNow(App.currentBox(), tk)) {
                doitNowList.add(tk);
            } else {

                // A missing end date leaves dueAt at 0, which the chain below treats as no
                // deadline.
                long dueAt = 0;
                if (tk.getBaseEndAt() != null) {
                    dueAt = tk.getBaseEndAt().getTimeInMillis();
                }

                // groupby Deadline
                if (dueAt == 0) {
                    noDeadlineList.add(tk);
                } else if (dueAt < startOfToday) {
                    overdueList.add(tk);
                } else if (dueAt < startOfTomorrow) {
                    dueTodayList.add(tk);
                } else if (dueAt <= endOfTomorrow) {
                    dueTomorrowList.add(tk);
                } else if (dueAt <= endOfThisWeek) {
                    dueThisWeekList.add(tk);
                } else if (dueAt <= endOfNextWeek) {
                    dueNextWeekList.add(tk);
                } else if (dueAt <= endOfThisMonth) {
                    dueThisMonthList.add(tk);
                } else {
                    dueNextMonthAndLaterList.add(tk);
                }
            }
        }

        List<BaseEntityWithPos> entityWithPoses = new ArrayList<>();
        isOrNotAddDoitNow(doitNowList, entityWithPoses);

        //按照截止日期构建顺序
        if (CollectionUtils.isNotEmpty(overdueList)) {
            build(ViewUtils.getText(R.string.groupby_overdue), overdueList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueTodayList)) {
            Collections.sort(dueTodayList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_today), dueTodayList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueTomorrowList)) {
            Collections.sort(dueTomorrowList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_tomorrow), dueTomorrowList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueThisWeekList)) {
            Collections.sort(dueThisWeekList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_this_week), dueThisWeekList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueNextWeekList)) {
            Collections.sort(dueNextWeekList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_next_week), dueNextWeekList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueThisMonthList)) {
            Collections.sort(dueThisMonthList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_this_month), dueThisMonthList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(dueNextMonthAndLaterList)) {
            Collections.sort(dueNextMonthAndLaterList, getComparator());
            build(ViewUtils.getText(R.string.groupby_due_next_month_and_later), dueNextMonthAndLaterList, entityWithPoses);
        }

        if (CollectionUtils.isNotEmpty(noDeadlineList)) {
            Collections.sort(noDeadlineList, getComparator());
            build(ViewUtils.getText(R.string.groupby_no_deadline), noDeadlineList, entityWithPoses);
        }

        // Repeat groups follow all deadline groups, in daily, weekly, monthly, yearly order.
        if (CollectionUtils.isNotEmpty(repeatDailyList)) {
            Collections.sort(repeatDailyList, getComparator());
            build(ViewUtils.getText(R.string.daily), repeatDailyList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(repeatWeeklyList)) {
            Collections.sort(repeatWeeklyList, getComparator());
            build(ViewUtils.getText(R.string.weekly), repeatWeeklyList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(repeatMonthlyList)) {
            Collections.sort(repeatMonthlyList, getComparator());
            build(ViewUtils.getText(R.string.monthly), repeatMonthlyList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(repeatYearlyList)) {
            Collections.sort(repeatYearlyList, getComparator());
            build(ViewUtils.getText(R.string.yearly), repeatYearlyList, entityWithPoses);
        }

        return entityWithPoses;
    }

    /**
     * Uses the same in-group order rule as the other groupers: position order in a box that
     * reports isNext, start time otherwise or when there is no current box.
     */
    private static Comparator<BaseEntityWithPos> getComparator() {
        boolean isNext = App.currentBox() != null && App.currentBox().isNext();
        return isNext ? new ComparatorByPos() : new ComparatorByStartAt();
    }
}
