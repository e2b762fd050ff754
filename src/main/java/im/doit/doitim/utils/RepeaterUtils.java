/*
 * Converts between Calendar fields and the repeat-rule encoding for recurring dates. Weekdays run
 * 0 (Sunday) to 6, a day of month is 1..31 or -1..-3 counted back from the month's end, and a week
 * of month is 1..4 or -1 for the last. The convert2 methods turn a concrete date into this
 * encoding. The other two methods turn a rule back into a date within the Calendar's month.
 */
package im.doit.doitim.utils;

import java.util.Calendar;

public class RepeaterUtils {
    /*
     * 时间设置为 1..31,或者 -1...-3
     * */
    public static final int DATE_BACKWARD_FIRST = -1;


    public static final int EVERY = 1;

    public static final int WEEK_FIRST = 1;
    public static final int WEEK_SECOND = 2;
    public static final int WEEK_THIRD = 3;
    public static final int WEEK_FOURTH = 4;
    public static final int WEEK_BACKWARD_FIRST = -1;

    public static final int SUNDAY = 0;
    public static final int MONDAY = 1;
    public static final int TUESDAY = 2;
    public static final int WEDNESDAY = 3;
    public static final int THURSDAY = 4;
    public static final int FRIDAY = 5;
    public static final int SATURDAY = 6;

    public static final int DATE_BACKWARD_SECOND = -2;
    public static final int DATE_BACKWARD_THIRD = -3;

    public static int getDoitRepeaterDayOfWeek(Calendar calendar) {
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting one yields the 0-based
        // SUNDAY..SATURDAY constants.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }


    public static Integer getDayOfMonthByRepeater(Calendar cal, Integer date) {
        Integer max_date = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (date < 0) {
            // Counts back from the last day: in a 31-day month, -1 gives 31 and -3 gives 29.
            // Positive values pass through unchanged, even past the month's length.
            return max_date + date + 1;
        } else {
            return date;
        }
    }


    public static Calendar getDateByRepeaterMonthlyWeek(Calendar cal, int repeaterWeek, int repeaterDayOfWeek) {
        // Mutates and returns the passed Calendar, keeping its month and time of day. A
        // repeaterWeek of zero or less takes the last-occurrence branch.
        int dayOfWeek = repeaterDayOfWeek + 1;
        int tmp_date;
        if (repeaterWeek > 0) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            tmp_date = cal.get(Calendar.DAY_OF_WEEK);
            // Finds the first matching weekday. With the 1st on Wednesday (4) and Monday wanted
            // (2), move is 2 and day_start 5, giving the 6th. With the 1st on Monday and Friday
            // wanted, move is -4 and day_start 4, giving the 5th. Each further week adds 7 days.
            int move = tmp_date - dayOfWeek;
            int day_start;
            if (move > 0) {
                day_start = 7 - move;
            } else {
                day_start = Math.abs(move);
            }
            cal.add(Calendar.DAY_OF_MONTH, (repeaterWeek - 1) * 7 + day_start);
        } else {
            //如果repeaterWeek是倒数第一个i.e.-1,计算出当月最后一天的日期，然后往前移动避免跨月
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            tmp_date = cal.get(Calendar.DAY_OF_WEEK);
            int move = tmp_date - dayOfWeek;
            // Steps back to the latest matching weekday on or before the last day. For example, if
            // the last day is a Sunday (1) and Friday (6) is wanted, move is -5, so it goes back 2
            // days.
            if (move >= 0) {
                cal.add(Calendar.DAY_OF_MONTH, -move);
            } else {
                cal.add(Calendar.DAY_OF_MONTH, -(move + 7));
            }

        }
        return cal;
    }

    public static Integer convert2RepeaterDate(Calendar cal) {
        Integer max_date = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Integer date = cal.get(Calendar.DAY_OF_MONTH);
        Integer move = date - max_date;
        // Maps the last three days to -1, -2 and -3. In a 31-day month the 31st gives -1 and the
        // 29th gives -3; in a 28-day February the 26th gives -3.
        if (move == 0 || move == -1 || move == -2) {
            return move - 1;
        } else {
            return date;
        }
    }


    public static int convert2RepeaterWeek(int dayOfMonth) {
        int week;
        // Rounds dayOfMonth/7 up: days 1-7 give 1 and day 15 gives 3. Days 29-31 give 5, which is
        // returned as -1 (last week).
        if (dayOfMonth % 7 == 0) {
            week = dayOfMonth / 7;
        } else {
            week = dayOfMonth / 7 + 1;
        }
        if (week == 5) {
            return -1;
        }
        return week;
    }


}
