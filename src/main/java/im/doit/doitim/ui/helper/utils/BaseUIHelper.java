/*
 * Turns the start and end dates of tasks and projects into short list labels and overdue flags. It
 * uses DateUtils for calendar comparisons and ViewUtils for localized strings.
 * formatStartAtForList picks the coarsest label that still fits: the time for today and tomorrow,
 * the weekday for the rest of this week, the month and day within this year, and otherwise only
 * the year. endAtForListMessage counts whole days to the due date instead. The overdue checks
 * compare start times against now and end times against the end of today. The task and project
 * subclasses add their own entity rules on top of these shared methods.
 */
package im.doit.doitim.ui.helper.utils;

import android.support.v7.widget.RecyclerView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseTimestampsEntity;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class BaseUIHelper {

    private static final int NO_COLOR = -1;

    /**
     * A null start is never overdue. Otherwise the start counts once it is at or before the
     * current moment, and allDay is passed through as DateUtils.beforeOrEq's all-day flag.
     */
    static boolean startAtIsOverdue(Calendar startAtTime, boolean allDay) {
        return (startAtTime != null
                && DateUtils.beforeOrEq(startAtTime, Calendar.getInstance(), allDay));
    }

    /**
     * Returns null for a null start. The cases are tested in order, so today and tomorrow win over
     * the same-week case, and the week case only applies after the end of tomorrow. For example, a
     * start next month in the current year falls through to formatMonthDate, while a start in a
     * later year shows only its year number.
     */
    public static String formatStartAtForList(Calendar startAtTime, boolean allDay) {
        if (startAtTime == null) {
            return null;
        }
        if (DateUtils.isToday(startAtTime)) {
            return startAtIsTodayMessage(startAtTime, allDay);
        } else if (DateUtils.isTomorrow(startAtTime)) {
            return startAtIsTomorrow(allDay, startAtTime);
        } else if (DateUtils.after(startAtTime, DateUtils.endOfTomorrow(), true)
                && DateUtils.isThisWeek(
                startAtTime)) {
            return startAtIsSameWeekMessage(startAtTime);
        } else if (atSameYear(startAtTime)) {
            return DateUtils.formatMonthDate(startAtTime);
        } else {
            return (startAtTime.get(Calendar.YEAR) + "");
        }
    }

    /**
     * When the box being shown is the today box, the today prefix is dropped and only the time
     * remains. For an all-day start that leaves an empty string.
     */
    private static String startAtIsTodayMessage(Calendar startAtTime, boolean allDay) {
        if (App.currentBox() != null && App.currentBox().isToday()) {
            return getDateTime(allDay, startAtTime);
        } else {
            return ViewUtils.getText(R.string.date_today) + getDateTime(allDay, startAtTime);
        }
    }

    /**
     * All-day items have no time of day to show, so they get an empty suffix.
     */
    private static String getDateTime(boolean allDay, Calendar time) {
        return allDay ? "" : DateUtils.formatHourMinute(time);
    }

    private static String startAtIsTomorrow(boolean allDay, Calendar startAtTime) {
        return (ViewUtils.getText(R.string.date_tomorrow) + getDateTime(allDay, startAtTime));
    }

    private static boolean atScheduleBoxAndGroupByIsStartAt() {
        return (App.currentBox() != null && App.currentBox().isScheduled() && GroupByType.start_at
                .equals(App.currentBox().getGroupBy()));
    }

    private static String startAtIsSameWeekMessage(Calendar startAtTime) {
        return DateUtils.formatWeekdayMonthDay(startAtTime);
    }

    /**
     * A diffYear of zero means the start is in the same calendar year as now.
     */
    private static boolean atSameYear(Calendar startAtTime) {
        return DateUtils.diffYear(startAtTime, Calendar.getInstance()) == 0;
    }

    /**
     * Completed, archived or trashed tasks get no due label and no overdue mark.
     */
    protected static boolean isNotShowEndAt(Task t) {   //不显示结束时间的情况
        return t.isArchived() || t.isTrashed() || t.isCompleted();
    }

    /**
     * The end is compared against the end of today rather than now, so anything due at any time
     * today already counts as overdue. A null end is never overdue.
     */
    public static boolean endAtIsOverdue(Calendar endAtTime) {
        return (endAtTime != null && DateUtils.beforeOrEq(endAtTime, DateUtils.endOfToday(), false));
    }

    /**
     * A negative diffDay means the end lies before now. For example, a task due 3 days ago gets
     * the overdue format with 3, and one due in 10 days gets the days-left format with 10. One due
     * in 20 days within this year shows its month and day, and one due in a later year beyond the
     * 14-day window shows only the year.
     */
    public static String endAtForListMessage(Calendar endAtTime) {
        if (endAtTime == null) {
            return null;
        }

        Calendar now = Calendar.getInstance();
        int diffDay = DateUtils.diffDay(endAtTime, now);

        if (diffDay == 0) {
            return ViewUtils.getText(R.string.due);
        } else if (diffDay < 0) {
            return ViewUtils.format(ViewUtils.getText(R.string.ndays_overdue_formatter),
                    Math.abs(diffDay));
        } else if (diffDay > 0 && diffDay <= 14) {
            return ViewUtils.format(ViewUtils.getText(R.string.ndays_left_fromatter), diffDay);
        } else if (endAtTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return DateUtils.formatMonthDate(endAtTime);
        } else {
            return (endAtTime.get(Calendar.YEAR) + "");
        }
    }

    /**
     * Only tasks, projects and goals can show an end date; any other entity type gets none, as
     * does one that is archived, trashed or completed. Calls whose static argument type is Task
     * resolve to the Task overload instead.
     */
    protected static boolean isNotShowEndAt(BaseTimestampsEntity t) {
        return (!(t.isTask() || t.isProject() || t.isGoal()) || t.isArchived() || t.isTrashed()
                || t.isCompleted());
    }

    /**
     * Splits a minute count into hours and minutes. For example, 135 gives 2 and 15 for the
     * hour-minute format, 120 gives the hours-only format with 2, and 45 or 0 fall through to the
     * minutes-only format.
     */
    public static String formatMinuteToHM(int time) {
        int hour = 0;
        int minute = 0;

        if (time != 0) {
            hour = time / 60;
            minute = time % 60;
        }

        if (hour > 0 && minute > 0) {
            return ViewUtils
                    .format(ViewUtils.getText(R.string.time_minute_format), hour, minute);
        } else if (hour > 0 && minute == 0) {
            return ViewUtils.format(ViewUtils.getText(R.string.n_h_formatter), hour);
        } else {
            return ViewUtils.format(ViewUtils.getText(R.string.n_min_formatter), minute);
        }
    }

    /**
     * Replaces only the top padding and keeps the other three sides as they are.
     */
    public static void setTopPadding(int topPadding, RecyclerView recyclerView) {
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                topPadding,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom()
        );
    }
}
