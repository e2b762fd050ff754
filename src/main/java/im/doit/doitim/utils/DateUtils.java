/*
 * Converts between epoch milliseconds, Calendar values and formatted strings, and works out day,
 * week and month bounds and differences for named task boxes, all in the default time zone. Most
 * helpers build new Calendars from Calendar.getInstance(). startOfDate, endOfDate and
 * clearHourAndMinuteAndSecondAndMillisecond instead change the Calendar passed in and return that
 * same object, so callers that must keep the original use copyDate first. A zero millisecond value
 * is treated as "no date" and maps to null, and most null inputs give null or false. diffDay
 * underlies the day-level comparisons, and week bounds follow UserUtils.getDayOfWeekStart.
 */
package im.doit.doitim.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 格式化date
     *
     * @param millis 格式化的时间
     * @param format 格式化的格式
     * @return 格式化的日期字符串
     */
    public static String format(long millis, String format, Locale locale) {
        String result = null;
        // Zero is treated as an unset time and gives null instead of a string for the epoch
        // instant.
        if (millis != 0 && format != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            result = format(cal, format, locale);
        }
        return result;
    }

    public static String format(long millis, String format) {
        return format(millis, format, Locale.getDefault());
    }

    /**
     * 格式化date
     *
     * @param date  格式化的时间
     * @param format 格式化的格式
     * @return 格式化的日期字符串
     */
    public static String format(Calendar date, String format, Locale locale) {
        String result = null;
        if (date != null && format != null) {
            // A new formatter is built on each call, so no SimpleDateFormat, which keeps mutable
            // state, is shared between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
            // Only the instant is taken from date, so the text uses the formatter's default time
            // zone, not any zone set on the Calendar.
            result = dateFormat.format(date.getTime());
        }
        return result;
    }

    public static String format(Calendar date, String format) {
        return format(date, format, Locale.getDefault());
    }

    public static String formatRepeatNo(Calendar date1) {
        // Locale.ENGLISH keeps the digits ASCII whatever the default locale is, e.g. 2014-08-01
        // gives "20140801".
        return format(date1, "yyyyMMdd", Locale.ENGLISH);
    }

    /**
     * 将时分替换为hourMinute的时分
     *
     * @param date 需要替换的日期
     * @param hourMinute 时分的依据值(HH:mm)
     */
    public static Calendar parseHourMinuteToCurrentTime(Calendar date, String hourMinute) {
        // date is copied and not changed, but it must be non-null, and hourMinute must parse as
        // HH:mm. Seconds and milliseconds are kept from date.
        Calendar result = copyDate(date);
        Calendar temp_time = parse(hourMinute, "HH:mm");
        // temp_time comes from parsing only "HH:mm", so its own date is ignored and just the hour
        // and minute fields are copied over.
        result.set(Calendar.HOUR_OF_DAY, temp_time.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, temp_time.get(Calendar.MINUTE));
        return result;
    }

    /**
     * 将字符串依据format转换成date(Calendar)
     *
     * @param str    需要转换的字符串
     * @param format 转换的格式
     * @return 转换后的date
     */
    public static Calendar parse(String str, String format, Locale locale) {
        Calendar result;
        // Empty input returns null without building a formatter.
        if (StringUtils.isEmpty(str)) {
            result = null;
        } else {
            result = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
            try {
                // A ParseException is caught and printed, and the method returns null, so callers
                // must check the result for null instead of catching an exception.
                result.setTime(dateFormat.parse(str));
            } catch (ParseException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public static Calendar parse(String str, String format) {
        return parse(str, format, Locale.getDefault());
    }

    /**
     * 获取月中实际的日期
     *
     * @param cal  需要处理的额日期
     * @param date 负数表明从月末逐步向前推
     */
    public static Integer theActualDayOfMonth(Calendar cal, int date) {
        Integer maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A negative value counts back from the month end: in a 30-day month -1 gives 30 and -2
        // gives 29. Zero and positive values are returned unchanged, with no clamp to the month
        // length.
        return date < 0 ? maxDate + date + 1 : date;
    }

    /**
     * 获取当天的起始时间
     *
     * @return 当天起始时间的Calendar
     */
    public static Calendar startOfToday() {
        // The Calendar is new, so startOfDate changing it in place affects nothing else.
        return startOfDate(Calendar.getInstance());
    }

    public static long startOfTodayMillis() {
        return startOfToday().getTimeInMillis();
    }

    /**
     * 获取当天的结束时间
     *
     * @return 当天结束时间的Calendar
     */
    public static Calendar endOfToday() {
        return endOfDate(Calendar.getInstance());
    }

    public static long endOfTodayMills() {
        return endOfToday().getTimeInMillis();
    }

    /**
     * 是否是上午
     */
    public static boolean isAm(Calendar date) {
        boolean result = false;
        if (date != null) {
            int hour = date.get(Calendar.HOUR_OF_DAY);
            // HOUR_OF_DAY runs 0..23, so 0..11 is morning. A null date gives false here and in
            // isPm.
            if (hour >= 0 && hour <= 11) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 是否是下午
     */
    public static boolean isPm(Calendar date) {
        boolean result = false;
        if (date != null) {
            int hour = date.get(Calendar.HOUR_OF_DAY);
            if (hour >= 12 && hour <= 23) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取明天的起始时间
     *
     * @return 明天起始时间的Calendar
     */
    public static Calendar startOfTomorrow() {
        Calendar date = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, e.g. Jan 31 becomes Feb 1.
        date.add(Calendar.DAY_OF_MONTH, 1);
        return startOfDate(date);
    }

    public static long startOfTomorrowMills() {
        return startOfTomorrow().getTimeInMillis();
    }

    /**
     * 获取明天的结束时间
     *
     * @return 明天结束时间的Calendar
     */
    public static Calendar endOfTomorrow() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 1);
        return endOfDate(date);
    }

    public static long endOfTomorrowMills() {
        return endOfTomorrow().getTimeInMillis();
    }

    /**
     * 获取指定日期的结束时间
     *
     * @return date指定日期的结束时间
     */
    public static Calendar endOfDate(Calendar date) {
        Calendar endOfDate;
        if (date == null) {
            endOfDate = null;
        } else {
            // startOfDate changes date itself, so endOfDate also overwrites the caller's Calendar
            // and returns that same object.
            endOfDate = startOfDate(date);
            endOfDate.set(Calendar.HOUR_OF_DAY, 23);
            endOfDate.set(Calendar.MINUTE, 59);
            endOfDate.set(Calendar.SECOND, 59);
            // 23:59:59.999 is the last millisecond of the day, so inclusive range checks cover the
            // whole day.
            endOfDate.set(Calendar.MILLISECOND, 999);
        }
        return endOfDate;
    }

    /**
     * 获取指定日期的开始时间
     *
     * @return date指定日期的开始时间
     */
    public static Calendar startOfDate(Calendar date) {
        Calendar startOfDate;
        if (date == null) {
            startOfDate = null;
        } else {
            // No copy is made: the argument is changed and returned.
            startOfDate = date;
            clearHourAndMinuteAndSecondAndMillisecond(startOfDate);
        }
        return (startOfDate);
    }

    /**
     * 清除指定date 中时分秒
     */
    public static void clearHourAndMinuteAndSecondAndMillisecond(Calendar date) {
        // No null check here; a null date throws NullPointerException, which is why startOfDate
        // tests for null before calling.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 比较时间Day<br>
     * 比较的date和今天是否同一天
     *
     * @return 如果为同一天, 则获取返回true
     */
    public static Boolean isToday(Calendar date) {
        // diffDay compares calendar days only, so any time of day on the current date counts.
        return date != null && diffDay(date, Calendar.getInstance()) == 0;
    }

    /**
     * 比较时间Day<br>
     * 比较的date和明天是否同一天
     *
     * @return 如果为同一天, 则返回true
     */
    public static Boolean isTomorrow(Calendar date) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return date != null && diffDay(date, tomorrow) == 0;
    }

    /**
     * 比较时间Day<br>
     * 比较的date和昨天是否同一天
     *
     * @return 如果为同一天, 则返回true
     */
    public static Boolean isYesterday(Calendar date) {
        Boolean result;
        if (date == null) {
            result = false;
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            result = (diffDay(date, yesterday) == 0);
        }
        return result;
    }

    /**
     * 比较时间,date是否早于comparedDate
     *
     * @param date  基准date
     * @param allDay 只比较日期时间, 不比较时分秒
     * @return date < compare返回true
     */
    public static boolean before(Calendar date, Calendar comparedDate, boolean allDay) {
        boolean result;
        if ((comparedDate == null || date == null)) {
            result = false;
        } else {
            // With allDay only the day numbers count: 2014-08-01 08:00 is not before 2014-08-01
            // 23:00. Without it, compareTo compares exact instants.
            result = allDay
                    ? (diffDay(date, comparedDate) < 0)
                    : (date.compareTo(comparedDate) < 0);
        }
        return result;
    }

    /**
     * 比较时间,date是否不晚于comparedDate
     *
     * @param date  基准date
     * @param allDay 只比较日期时间, 不比较时分秒
     * @return date <= compare返回true
     */
    public static boolean beforeOrEq(Calendar date, Calendar comparedDate, boolean allDay) {
        boolean result;
        if (comparedDate == null || date == null) {
            result = false;
        } else {
            result = allDay
                    ? (diffDay(date, comparedDate) <= 0)
                    : (date.compareTo(comparedDate) <= 0);
        }
        return result;
    }

    /**
     * 比较时间,date是否晚于comparedDate
     *
     * @param date  基准date
     * @param comparedDate  比较date
     * @param allDay 只比较日期时间, 不比较时分秒
     * @return date > compare返回true
     */
    public static boolean after(Calendar date, Calendar comparedDate, boolean allDay) {
        boolean result;
        if ((comparedDate == null || date == null)) {
            result = false;
        } else {
            result = allDay
                    ? (diffDay(date, comparedDate) > 0)
                    : (date.compareTo(comparedDate) > 0);
        }
        return result;
    }

    /**
     * 比较时间,date是否不早于comparedDate
     *
     * @param date  基准date
     * @param comparedDate  比较date
     * @param allDay 只比较日期时间, 不比较时分秒
     * @return date >= compare返回true
     */
    public static boolean afterOrEq(Calendar date, Calendar comparedDate, boolean allDay) {
        boolean result;
        if (comparedDate == null || date == null) {
            result = false;
        } else {
            result = allDay
                    ? (diffDay(date, comparedDate) >= 0)
                    : (date.compareTo(comparedDate) >= 0);
        }
        return result;
    }

    /**
     * 比较时间,date是否在两边之间
     *
     * @param date       基准date
     * @param minDate    最小时间
     * @param maxDate    最大时间
     * @param allDay 只比较日期时间, 不比较时分秒
     * @return minCal <= date <= maxCal返回true
     */
    public static boolean between(Calendar date, Calendar minDate, Calendar maxDate, boolean allDay) {
        // A null bound leaves that side open. Because before and after return false for a null
        // date, a null date is also counted as between any bounds.
        return (minDate == null || !before(date, minDate, allDay)) && (maxDate == null || !after(date, maxDate, allDay));
    }

    /**
     * 按自然日比较日期
     * 例:
     * 2014-08-01 与 2014-08-01,返回0
     * 2014-08-11 与 2014-08-01,返回10
     * 2014-07-01 与 2014-08-01,返回-31
     *
     * @param date1 待比较的date
     * @param date2 比较date
     * @return 相差的Day
     */
    public static int diffDay(Calendar date1, Calendar date2) {
        // If either date is null the result is 0, the same as the same day.
        int result = 0;
        if (date1 != null && date2 != null) {

            // 夏令时会使当天零点的毫秒数偏移, 需补回偏移量

            Calendar a = Calendar.getInstance();
            a.setTimeInMillis(date1.getTimeInMillis());
            startOfDate(a);
            int saveTime1 = 0;
            if (TimeZone.getDefault().inDaylightTime(a.getTime())) {
                saveTime1 = TimeZone.getDefault().getDSTSavings();
            }

            Calendar b = Calendar.getInstance();
            b.setTimeInMillis(date2.getTimeInMillis());
            startOfDate(b);
            int saveTime2 = 0;
            if (TimeZone.getDefault().inDaylightTime(b.getTime())) {
                saveTime2 = TimeZone.getDefault().getDSTSavings();
            }

            // The DST correction makes the difference of two midnights a whole number of days. If
            // b is the day before a one-hour DST start and a the day after, the midnights are
            // 82,800,000 ms apart. Adding 3,600,000 gives 86,400,000, so the result is 1 instead
            // of the 0 that integer division would give.
            result = (int) ((a.getTimeInMillis() - b.getTimeInMillis() + (saveTime1 - saveTime2)) / 86400000L);
        }
        return result;
    }

    /**
     * 自然周比较日期
     *
     * @param date1 待比较的date
     * @param date2 比较date
     * @return 相差的周
     */
    public static int diffWeek(Calendar date1, Calendar date2) {
        // Both dates are first moved to the start of their own week, so the day difference is a
        // whole number of weeks. Both dates must be non-null here, even though diffDay accepts
        // null.
        return diffDay(getDoitStartOfThisWeek(date1), getDoitStartOfThisWeek(date2)) / 7;
    }

    /**
     * 自然月比较日期
     *
     * @param date1 待比较的date
     * @param date2 比较date
     * @return 相差的月份
     */
    public static int diffMonth(Calendar date1, Calendar date2) {
        int result;
        // Only year and month fields are used, so the day is ignored: 2014-08-31 against
        // 2014-09-01 gives 12*0 + (7-8) = -1. MONTH is zero-based, but that cancels in the
        // difference. Null arguments throw NullPointerException.
        int year1 = date1.get(Calendar.YEAR);
        int year2 = date2.get(Calendar.YEAR);
        int month1 = date1.get(Calendar.MONTH);
        int month2 = date2.get(Calendar.MONTH);
        int yearI = year1 - year2;
        int monthI = month1 - month2;
        result = 12 * yearI + monthI;
        return result;
    }

    /**
     * 比较年份差
     *
     * @param date1 基准date
     * @param date2 比较date
     * @return 相差年份
     */
    public static int diffYear(Calendar date1, Calendar date2) {
        // Only the year field counts: Dec 31 against Jan 1 of the next year gives -1.
        int year1 = date1.get(Calendar.YEAR);
        int year2 = date2.get(Calendar.YEAR);
        return year1 - year2;
    }

    /**
     * 比较小时差
     *
     * @param date1 基准date
     * @param date2 比较date
     * @return 相差小时
     */
    public static int diffHour(Calendar date1, Calendar date2) {
        // Minutes are ignored. With date1 Tuesday 01:50 and date2 Monday 23:10 this gives 1*24 +
        // (1-23) = 2. Both dates must be non-null, because diffDay returns 0 for null but the next
        // lines would throw.
        int daysI = diffDay(date1, date2);
        int hour1 = date1.get(Calendar.HOUR_OF_DAY);
        int hour2 = date2.get(Calendar.HOUR_OF_DAY);
        int hourI = hour1 - hour2;
        return daysI * 24 + hourI;
    }

    /**
     * 比较分钟差
     *
     * @param date1 基准date
     * @param date2 比较date
     * @return 相差分钟
     */
    public static int diffMinute(Calendar date1, Calendar date2) {
        return Math.round((date1.getTimeInMillis() - date2.getTimeInMillis()) / (60 * 1000));
    }

    /**
     * 获取cal1基于当前时间推移h小时后时间
     * 如当前时间15:30, 推移6小时, 目标时间为21:30
     * isClearMinute: 是否清除分钟数
     * 如当前时间15:30, 推移6小时, 清除分钟数后推移的时间为21:00
     * 如果推移超过了当天, 则停在当天23:59; 如果推移到前一天, 则停在当天00:00
     *
     * @param cal         基准date
     * @param delayHour   推移的小时数(支持负数)
     * @param isClearMinute 是否清除分钟数
     */
    public static void addCurrentDateHour(Calendar cal, int delayHour, boolean isClearMinute) {
        Calendar d = Calendar.getInstance();
        // The shift is tried on a copy first, so cal is only changed once the branch is chosen.
        d.setTimeInMillis(cal.getTimeInMillis());
        d.add(Calendar.HOUR_OF_DAY, delayHour);
        //如果推移后的时间为明天
        if (diffDay(d, cal) > 0) {
            // The shift would pass midnight, so the time is clamped to 23:59 on cal's own day.
            // From 20:30 with +6 this gives 23:59, or 23:00 when isClearMinute is set.
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
        } else if (diffDay(d, cal) < 0) {//推移后前面天
            // The shift would go back into the previous day, so the time is clamped to 00:00 of
            // cal's day, e.g. 02:00 with -3.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
        } else {//推移后为date本天
            // Stays within the day: 15:30 with +6 becomes 21:30 on cal itself.
            cal.add(Calendar.HOUR_OF_DAY, delayHour);
        }
        if (isClearMinute) {
            cal.set(Calendar.MINUTE, 0);
        }
        // Every branch ends with seconds and milliseconds cleared. The result is given only by
        // changing cal, since nothing is returned.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 将使用long型value转换成date对象
     *
     * @param millis 时间mills
     * @return 参数对应的date对象
     */
    public static Calendar convertToDate(long millis) {
        Calendar result;
        // Zero maps to null, the reverse of convertToLong mapping null to 0.
        if (millis == 0) {
            result = null;
        } else {
            result = Calendar.getInstance();
            result.setTimeInMillis(millis);
        }
        return result;
    }

    /**
     * 将使用date对象转换成long型
     *
     * @param date 日期date
     * @return 参数对应的毫秒数
     */
    public static long convertToLong(Calendar date) {
        return date == null ? 0 : date.getTimeInMillis();
    }

    /**
     * 判断参数cal对应时间是否位于本周之内
     *
     * @param cal 基准时间
     * @return cal位于本周返回true, 否则返回false
     */
    public static Boolean isThisWeek(Calendar cal) {
        Boolean result;
        if (cal == null) {
            result = false;
        } else {
            //clone一份新的日期
            Calendar newDate = Calendar.getInstance();
            newDate.setTimeInMillis(cal.getTimeInMillis());
            // The week bounds keep the current time of day, but both checks use allDay, so only
            // the days matter.
            Calendar weekStart = getWeekStart(Calendar.getInstance());
            Calendar weekEnd = thisWeekEnd(Calendar.getInstance());
            result = afterOrEq(newDate, weekStart, true) && beforeOrEq(newDate, weekEnd, true);
        }
        return result;
    }

    /**
     * 获取本周开始日期
     */
    public static Calendar getWeekStart(Calendar cal) {
        Calendar weekStart = Calendar.getInstance();
        // A null cal falls back to the current time.
        if (cal != null) {
            weekStart.setTimeInMillis(cal.getTimeInMillis());
        }
        int doitWeekStart = UserUtils.getDayOfWeekStart();
        // index is the number of days since the user's week start. If the week starts on Monday
        // (2) and today is Sunday (1), -1 wraps to 6 and the date moves back six days. The time of
        // day is not cleared.
        int index = weekStart.get(Calendar.DAY_OF_WEEK) - doitWeekStart;
        if (index < 0) {
            index = index + 7;
        }
        weekStart.add(Calendar.DAY_OF_MONTH, -index);
        return weekStart;
    }

    /**
     * 获取本周结束时间
     */
    public static Calendar thisWeekEnd(Calendar cal) {
        Calendar weekEnd = getWeekStart(cal);
        // Six days after the week start, then pushed to 23:59:59.999, gives the last instant of
        // the week.
        weekEnd.add(Calendar.DAY_OF_MONTH, 6);
        return endOfDate(weekEnd);
    }

    /**
     * 格式化日期
     */
    public static String formatLong(long time) {
        // A time of 0 becomes a null Calendar, so the formatted result is null.
        return format(convertToDate(time), UserUtils.getDateFormat());
    }

    /**
     * 是不是下周
     *
     * @param cal 比较时间
     * @return 比较时间属于下周返回true, 否则返回false
     */
    public static Boolean isNextWeek(Calendar cal) {
        Boolean result;
        if (cal == null) {
            result = false;
        } else {
            Calendar newDate = Calendar.getInstance();
            Calendar weekStart = getWeekStart(newDate);
            Calendar weekEnd = Calendar.getInstance();
            weekEnd.setTimeInMillis(weekStart.getTimeInMillis());
            // Next week runs from seven days after this week's start to the end of day thirteen
            // after it.
            weekStart.add(Calendar.DAY_OF_MONTH, 7);
            weekEnd.add(Calendar.DAY_OF_MONTH, 13);
            weekEnd = endOfDate(weekEnd);
            result = afterOrEq(cal, weekStart, true) && beforeOrEq(cal, weekEnd, true);
        }
        return result;
    }

    /**
     * 是否是本月
     *
     * @param cal 比较时间
     * @return 比较时间属于本月返回true, 否则返回false
     */
    public static Boolean isThisMonth(Calendar cal) {
        Boolean result;
        if (cal == null) {
            result = false;
        } else {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            // Both year and month must match, so the same month of another year gives false.
            result = (year == cal.get(Calendar.YEAR) && month == (cal.get(Calendar.MONTH)));
        }
        return result;
    }

    /**
     * 是否已经到了下个月或更晚
     *
     * @param cal 基准时间
     * @return cal不早于下个月月初返回true, 否则返回false
     */
    public static Boolean isNextMonthMore(Calendar cal) {
        Boolean result;
        if (cal == null) {
            result = false;
        } else {
            Calendar newDate = Calendar.getInstance();
            newDate.setTimeInMillis(cal.getTimeInMillis());
            Calendar monthStart = Calendar.getInstance();
            // The day is set to 1 before the month is raised, so a month-end date such as Jan 31
            // cannot spill into March. The lenient Calendar turns December's month + 1 into
            // January of the next year.
            monthStart.set(Calendar.DAY_OF_MONTH, 1);
            monthStart.set(Calendar.MONTH, monthStart.get(Calendar.MONTH) + 1);
            monthStart = startOfDate(monthStart);
            result = afterOrEq(newDate, monthStart, true);
        }
        return result;
    }

    /**
     * 格式化日期<br>
     * 格式 用户设置的日期格式
     */
    public static String formatDate(Calendar date) {
        return format(date, UserUtils.getDateFormat());
    }

    /**
     * 格式化日期<br>
     * 格式 用户设置的月日格式
     */
    public static String formatMonthDate(Calendar date) {
        return format(date, UserUtils.getMonthDayFormat());
    }

    /**
     * 格式化日期<br>
     * 格式 日期 + 时分
     */
    public static String formatDateHourMinute(Calendar date) {
        return format(date, LocalSettings.getFormatDateHourMinute());
    }

    /**
     * 格式化日期<br>
     * 格式 日期 + 时间
     */
    public static String formatDateTime(Calendar date) {
        return format(date, LocalSettings.getFormatDateTime());
    }

    /**
     * 格式化日期<br>
     * 格式 日期 [时分]
     */
    public static String format(Calendar date, boolean allDay) {
        // allDay picks the date-only pattern; otherwise the hour and minute are added.
        return allDay ? formatDate(date) : format(date, LocalSettings.getFormatDateHourMinute());
    }

    /**
     * 格式化日期<br>
     * 格式 时分
     */
    public static String formatHourMinute(Calendar date) {
        return format(date, LocalSettings.getFormatHourMinute());
    }

    /**
     * 将分钟数转化成00:00
     */
    public static String formatMinuteToHM(int minute) {
        String result;
        // Zero or negative minutes give null, not "00:00".
        if (minute <= 0) {
            result = null;
        } else {
            StringBuilder strBuilder = new StringBuilder();
            // Hours are padded to at least two digits and do not wrap at 24: 45 gives "00:45", 125
            // gives "02:05" and 1500 gives "25:00".
            if (minute >= 60) {
                int hour = minute / 60;
                if (hour < 10) {
                    strBuilder.append("0");
                }
                strBuilder.append(hour);
            } else {
                strBuilder.append("00");
            }
            strBuilder.append(":");
            minute = minute % 60;
            if (minute < 10) {
                strBuilder.append("0");
            }
            strBuilder.append(minute);
            result = strBuilder.toString();
        }
        return result;
    }

    /**
     * 格式化日期<br>
     * 格式 星期 月日
     */
    public static String formatMonthDayWeekday(Calendar date) {
        // EEE is the abbreviated weekday name in the default locale, because this calls the
        // two-argument format.
        return format(date, "EEE " + UserUtils.getMonthDayFormat());
    }

    /**
     * 格式化日期<br>
     * 格式 月日 星期
     */
    public static String formatWeekdayMonthDay(Calendar date) {
        return format(date, UserUtils.getMonthDayFormat() + " EEE");
    }

    /**
     * 格式化日期<br>
     * 格式 星期 日期
     */
    public static String formatWeekdayDate(Calendar date) {
        return format(date, "EEE " + UserUtils.getDateFormat());
    }

    /**
     * 格式化日期<br>
     * 比如：6月4日 HH:mm
     */
    public static String formatMonthDateHourMinute(Calendar date) {
        return format(date, UserUtils.getMonthDayFormat() + " " + LocalSettings.getFormatHourMinute());
    }

    /**
     * 获取盒子起始时间
     *
     * @param boxName 盒子名称
     * @return 盒子起始时间
     */
    public static Calendar getBoxStartAt(String boxName) {
        // A null or unknown name that is not a two-part range leaves startAt null.
        // startOfDate(null) then returns null, so the method returns null.
        Calendar startAt = null;
        if ("today".equals(boxName)) {
            startAt = DateUtils.startOfToday();
        } else if ("tomorrow".equals(boxName)) {
            startAt = DateUtils.startOfTomorrow();
        } else if ("this_week".equals(boxName)) {
            startAt = getDoitStartOfThisWeek(Calendar.getInstance());
        } else if ("next_week".equals(boxName)) {
            startAt = getDoitStartOfThisWeek(Calendar.getInstance());
            startAt.add(Calendar.DAY_OF_MONTH, 7);
        } else if ("this_workday".equals(boxName)) {
            startAt = Calendar.getInstance();
            // Setting DAY_OF_WEEK moves within the Calendar's own locale-defined week, not the
            // user's week start used by the week boxes.
            startAt.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if ("next_workday".equals(boxName)) {
            startAt = Calendar.getInstance();
            startAt.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startAt.add(Calendar.DAY_OF_MONTH, 7);
        } else if ("this_month".equals(boxName)) {
            startAt = Calendar.getInstance();
            startAt.set(Calendar.DAY_OF_MONTH, 1);
        } else if ("next_month".equals(boxName)) {
            startAt = Calendar.getInstance();
            startAt.add(Calendar.MONTH, 1);
            startAt.set(Calendar.DAY_OF_MONTH, 1);
        } else if (StringUtils.isNotEmpty(boxName)) { // range
            // A range name holds two integer day offsets from today split by a colon, e.g. "-3:7"
            // starts three days ago. Integer.parseInt throws NumberFormatException if a part is
            // not an integer.
            String[] range = boxName.split(":");
            if (range.length == 2) { // range 数据条件限制
                int begin = Integer.parseInt(range[0]);
                startAt = Calendar.getInstance();
                startAt.add(Calendar.DAY_OF_MONTH, begin);
            }
        }
        // The return value is not needed, because startOfDate sets the time to midnight on startAt
        // itself.
        DateUtils.startOfDate(startAt);
        return startAt;
    }

    /**
     * 获取盒子结束时间
     *
     * @param boxName 盒子名称
     * @return 盒子结束时间
     */
    public static Calendar getBoxEndAt(String boxName) {
        Calendar endAt = null;
        if ("today".equals(boxName)) {
            endAt = DateUtils.endOfToday();
        } else if ("tomorrow".equals(boxName)) {
            endAt = DateUtils.endOfTomorrow();
        } else if ("this_week".equals(boxName)) {
            endAt = getDoitEndOfThisWeek(Calendar.getInstance());
        } else if ("next_week".equals(boxName)) {
            endAt = getDoitEndOfThisWeek(Calendar.getInstance());
            endAt.add(Calendar.DAY_OF_MONTH, 7);
        } else if ("this_workday".equals(boxName)) {
            endAt = Calendar.getInstance();
            endAt.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        } else if ("next_workday".equals(boxName)) {
            endAt = Calendar.getInstance();
            endAt.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            endAt.add(Calendar.DAY_OF_MONTH, 7);
        } else if ("this_month".equals(boxName)) {
            endAt = Calendar.getInstance();
            // The last day of the current month, taken from the Calendar, so February and leap
            // years are handled.
            endAt.set(Calendar.DAY_OF_MONTH, endAt.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if ("next_month".equals(boxName)) {
            endAt = Calendar.getInstance();
            endAt.add(Calendar.MONTH, 1);
            endAt.set(Calendar.DAY_OF_MONTH, endAt.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (StringUtils.isNotEmpty(boxName)) {
            String[] range = boxName.split(":");
            if (range.length == 2) { // range 数据条件限制
                // The second offset is the end, so "-3:7" ends at the end of the day seven days
                // after today.
                int end = Integer.parseInt(range[1]);
                endAt = Calendar.getInstance();
                endAt.add(Calendar.DAY_OF_MONTH, end);
            }
        }
        // endOfDate changes endAt in place, so the returned Calendar already ends at 23:59:59.999.
        DateUtils.endOfDate(endAt);
        return endAt;
    }

    public static double getLocalOffset() {
        // Raw offset in hours, without DST: an offset of +5:30 gives 5.5.
        return TimeZone.getDefault().getRawOffset() / (double) (1000 * 60 * 60);
    }

    public static String getGMTOffset() {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        // The sign is taken once and hours and minutes are printed as absolute values. For -3:30
        // the offset is -12,600,000 ms, which gives 3 hours and |(-210) % 60| = 30 minutes, so
        // "GMT-03:30".
        String sign = offset >= 0 ? "+" : "-";

        // Locale.US keeps the zero-padded digits ASCII.
        String offsetString = String.format(Locale.US,
                "GMT%s%02d:%02d",
                sign,
                Math.abs(offset / (1000 * 60 * 60)),
                Math.abs((offset / (1000 * 60)) % 60)
        );

        return offsetString;
    }

    public static long changeTimeForUpload(long time) {

        long dst_time;
        // Zero keeps its "no date" meaning and is not shifted.
        if (time == 0) {
            dst_time = 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            TimeZone timeZone = TimeZone.getDefault();
            if (timeZone.inDaylightTime(calendar.getTime())) {
                int saveTime = timeZone.getDSTSavings();
                // When the instant falls in DST, the DST savings are added. changeTimeForDownload
                // subtracts the same amount.
                dst_time = time + saveTime;
            } else {
                dst_time = time;
            }
        }

        return dst_time;
    }

    public static long changeTimeForDownload(long time) {

        long dst_time;
        if (time == 0) {
            dst_time = 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            TimeZone timeZone = TimeZone.getDefault();
            if (timeZone.inDaylightTime(calendar.getTime())) {
                int saveTime = timeZone.getDSTSavings();
                dst_time = time - saveTime;
            } else {
                dst_time = time;
            }
        }

        return dst_time;
    }

    public static Calendar getDSTDate(long time) {
        // Applies the same subtraction as changeTimeForDownload but returns a Calendar, and has no
        // zero check, so 0 gives the epoch instant.
        Calendar dst_date = Calendar.getInstance();
        dst_date.setTimeInMillis(time);

        TimeZone timeZone = TimeZone.getDefault();

        if (timeZone.inDaylightTime(dst_date.getTime())) {
            int saveTime = timeZone.getDSTSavings();
            dst_date.setTimeInMillis(time - saveTime);
        } else {
            dst_date.setTimeInMillis(time);
        }

        return dst_date;
    }

    public static boolean checkTimeIntervalAboveDay(long origin) {
        // True only when origin is more than 86,400,000 ms (24 hours) before now. The product fits
        // in an int.
        return origin + 24 * 60 * 60 * 1000 < System.currentTimeMillis();
    }

    /**
     * 是否在本周,从周开始 到 当前时间后6天为止
     */
    public static boolean isBetweenDoitThisWeek(Calendar date) {
        boolean result = false;
        if (date != null) {
            // The start comes from the current week, while the end is six days after now at the
            // current time. Both bounds are exclusive.
            Calendar startOfWeek = getDoitStartOfThisWeek(Calendar.getInstance());
            Calendar endOfWeek = Calendar.getInstance();
            endOfWeek.add(Calendar.DAY_OF_MONTH, 6);
            long time = date.getTimeInMillis();
            result = time > startOfWeek.getTimeInMillis() && time < endOfWeek.getTimeInMillis();
        }
        return result;
    }

    /**
     * 获取从周开始日
     */
    public static Calendar getDoitStartOfThisWeek(Calendar date) {
        Calendar temp = Calendar.getInstance();
        // The input is copied, so it is not changed. Unlike getWeekStart, date must be non-null,
        // and the result is cleared to midnight.
        temp.setTimeInMillis(date.getTimeInMillis());
        int doitWeekStart = UserUtils.getDayOfWeekStart();
        int index = temp.get(Calendar.DAY_OF_WEEK) - doitWeekStart;
        if (index < 0) {
            index = index + 7;
        }
        temp.add(Calendar.DAY_OF_MONTH, -index);
        startOfDate(temp);
        return temp;
    }

    /**
     * 获取从周结束日
     */
    public static Calendar getDoitEndOfThisWeek(Calendar date) {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(date.getTimeInMillis());
        int doitWeekStart = UserUtils.getDayOfWeekStart();
        int index = temp.get(Calendar.DAY_OF_WEEK) - doitWeekStart;
        if (index < 0) {
            index = index + 7;
        }
        // Going back index days reaches the week start, and six more days reach its last day. If
        // today is the last day, index is 6 and the date does not move.
        temp.add(Calendar.DAY_OF_MONTH, -index + 6);
        endOfDate(temp);
        return temp;
    }


    public static Calendar copyDate(Calendar date) {
        Calendar temp;
        if (date == null) {
            temp = null;
        } else {
            temp = Calendar.getInstance();
            // Only the instant is copied; the copy takes the default time zone and locale from
            // Calendar.getInstance().
            temp.setTimeInMillis(date.getTimeInMillis());
        }
        return temp;
    }

    public static boolean isWeekend(Calendar date) {
        boolean result = false;
        if (date != null) {
            int day = date.get(Calendar.DAY_OF_WEEK);
            // Saturday and Sunday are fixed here, whatever the user's week start is.
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                result = true;
            }
        }
        return result;
    }

}
