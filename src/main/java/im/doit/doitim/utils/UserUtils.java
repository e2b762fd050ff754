/*
 * Reads the current App.user() preferences and payment dates and turns them into values the rest
 * of the app can use: Java date patterns, a 12/24-hour choice, a language code, a time zone id,
 * and week start and end as Calendar day constants. Membership is layered. isPro holds whenever
 * the user has a pay end date. isValidPro also requires the current UTC time to lie between the
 * pay start and end dates. isNotPro, isOverduePro, isStandardAccount and the reminder checks
 * combine these two. Most lookups fall back to a default when there is no logged-in user.
 */
package im.doit.doitim.utils;

import im.doit.doitim.App;
import im.doit.doitim.Constants;

import java.util.Calendar;
import java.util.TimeZone;

public class UserUtils {

    /**
     * 获得用户的日期格式
     * @return
     */
    public static String getDateFormat() {

        String dateFormat = null;

        if (App.user() != null) {
            dateFormat = App.user().getDateFormat();
        }
        // The stored value writes months as lowercase mm, which in SimpleDateFormat-style patterns
        // means minutes, so each known value is rewritten with MM. A null value (no user) or an
        // unknown value gives yyyy-MM-dd.
        if ("yyyy-mm-dd".equals(dateFormat)) {

            dateFormat = "yyyy-MM-dd";

        } else if ("mm/dd/yyyy".equals(dateFormat)) {

            dateFormat = "MM/dd/yyyy";

        } else if ("dd/mm/yyyy".equals(dateFormat)) {

            dateFormat = "dd/MM/yyyy";

        } else {
            dateFormat = "yyyy-MM-dd";
        }

        return dateFormat;
    }

    public static String getMonthDayFormat() {

        String dateFormat = null;

        if (App.user() != null) {
            dateFormat = App.user().getDateFormat();
        }

        String monthDayFormat;

        // Keeps the day/month order of the user's full date format but drops the year. For example
        // "dd/mm/yyyy" gives "dd/MM", and anything unrecognised gives "MM-dd".
        if ("yyyy-mm-dd".equals(dateFormat)) {

            monthDayFormat = "MM-dd";

        } else if ("mm/dd/yyyy".equals(dateFormat)) {

            monthDayFormat = "MM/dd";

        } else if ("dd/mm/yyyy".equals(dateFormat)) {

            monthDayFormat = "dd/MM";

        } else {
            monthDayFormat = "MM-dd";
        }

        return monthDayFormat;
    }

    /**
     * 首选项，获取用户的 时间格式
     * @return
     */
    public static int getTimeFormat() {
        // Expects a logged-in user, since App.user() is read here without a null check.
        int timeFormat = App.user().getTimeFormat();
        // Zero is taken as "not set" and replaced by HOUR_TIME_DEFAULT.
        if (timeFormat == 0) {
            timeFormat = Constants.HOUR_TIME_DEFAULT;
        }
        return timeFormat;
    }

    /**
     * 判断 timeformat 是否是12
     * @return
     */
    public static boolean is12Hour() {
        // is12Hour and is24Hour both go through getTimeFormat, so an unset value of 0 is judged by
        // HOUR_TIME_DEFAULT.
        return Constants.HOUR_TIME_12 == getTimeFormat();
    }

    /**
     * 判断 timeformat 是否是 24
     * @return
     */
    public static boolean is24Hour() {
        return Constants.HOUR_TIME_24 == getTimeFormat();
    }

    /**
     * 是否是英文
     * @param doitLang
     * @return
     */
    public static boolean isEn(String doitLang) {
        // equals is called on the literal, so a null language gives false rather than throwing.
        // Matching is exact and case-sensitive.
        return "en".equals(doitLang);
    }

    /**
     * 是否是简体中文 cn
     * @param doitLang
     * @return
     */
    public static boolean isCn(String doitLang) {
        return "cn".equals(doitLang);
    }

    /**
     * 是否是繁体中文 tw
     * @param doitLang
     * @return
     */
    public static boolean isTw(String doitLang) {
        return "tw".equals(doitLang);
    }

    /**
     * 是否是日文
     * @param doitLang
     * @return
     */
    public static boolean isJa(String doitLang) {
        return "ja".equals(doitLang);
    }

    /**
     * 获得Doit应用的语言
     * en cn tw ja
     * 默认 返回 en 英语
     * @return
     */
    public static String getDoitLanguage() {

        //默认英文
        String language = "en";

        //获得当前本地语言
        String localLanguage = LocalSettings.getLocalLang();

        //如果是中文
        if (LocalSettings.isCn()) {

            // The simplified Chinese check runs first, so it wins over traditional Chinese. Only
            // the Japanese check is handed localLanguage; the two Chinese checks consult
            // LocalSettings themselves.
            language = "cn";

        } else if (LocalSettings.isTw()) {  //若果是繁体中文

            language = "tw";
        } else if (LocalSettings.isJa(localLanguage)) {  //日文

            language = "ja";
        }

        return language;
    }

    /**
     * 是否未开启每日计划提醒
     * @return
     */
    public static boolean isNotReminderDailyPlan() {
        // Reminders count as off for anyone who is not a currently valid member, whatever the
        // stored flag says. The flag is read only when isNotPro is false, which needs a user to
        // exist.
        return isNotPro() || !App.user().isRemindDailyPlan();
    }

    /**
     * 是否未开启 每日回顾提醒
     * @return
     */
    public static boolean isNotReminderDailyReview() {
        return isNotPro() || !App.user().isRemindDailyReview();
    }

    /**
     * 是否不是 会员
     * @return
     */
    public static boolean isNotPro() {
        // True for no user, for a user with no pay end date, and for a member whose dates do not
        // cover the current time.
        return !isPro() || !isValidPro();
    }


    /**
     * 是否是标准用户
     * @return
     */
    public static boolean isStandardAccount() {
        // Standard means no pay end date at all. An expired member is therefore not standard but
        // is overdue (see isOverduePro).
        return !isPro();
    }


    /**
     * 是否是过期会员
     * @return
     */
    public static boolean isOverduePro() {
        // Example: payEndAt yesterday gives isPro true and isValidPro false, so this returns true.
        return isPro() && !isValidPro();
    }

    /**
     * 判断会员是否有效
     * @return
     */
    public static boolean isValidPro() {

        boolean valid = true;

        if (isPro()) {

            //会员开始时间
            Calendar payStartAt = App.user().getPayStartAt();
            //会员结束时间
            Calendar payEndAt = App.user().getPayEndAt();
            //获得时区
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

            //如果当前时间晚于、等于会员开始时间，
            // 并且当前时间早于、等于 会员结束时间，
            // 可以使用会员功能
            if (!DateUtils.afterOrEq(now, payStartAt, true)
                    || !DateUtils.beforeOrEq(now, payEndAt, true)) {
                // Either bound failing ends the check at once. valid stays true only when both
                // DateUtils checks pass.
                return false;
            }

        } else { //不是会员，不能使用会员功能
            valid = false;
        }

        return valid;
    }

    /**
     * 判断是否是收费用户
     * @return
     */
    private static boolean isPro() {

        boolean pro = false;

        if (App.user()!= null) {

            Calendar payEndAt = App.user().getPayEndAt();

            //判断收费用户的逻辑：如果收费结束日志不为空，就是收费用户
            if (payEndAt != null) {
                // Membership is inferred only from a non-null payEndAt; payStartAt is not
                // consulted here.
                pro = true;
            }
        }
        return pro;
    }

    /**
     * 获取用户的时区，使用用户保存时区的信息
     * @return
     */
    public static String getTimeZone() {

        String timeZone = null;

        if (App.user() == null) {

        } else {
            timeZone = App.user().getTimezone();

            // The stored text carries the zone id inside parentheses, and the part between the
            // first "(" and the first ")" is returned. For example, "GMT+01:00 (Europe/Paris)"
            // yields "Europe/Paris". With no user or an empty value, null is returned.
            if (StringUtils.isNotEmpty(timeZone)) {
                //这里取出（）里面的内容
                timeZone = timeZone.substring(timeZone.indexOf("(") + 1, timeZone.indexOf(")"));
            } else {
                Logger.e("get user timezone is null.");
            }
        }

        return timeZone;
    }

    /**
     * 获取用户的Google token
     * @return
     */
    public static String getGoogleToken() {

        String googleToken = null;

        if (App.user() == null) {

        } else {

        }

        return googleToken;
    }

    /**
     * 获得周数，Monday（周一），Sunday（周日），Saturday（周六）
     * @return
     */
    public static String getUserWeekStart() {

        String weekStart = null;

        if (App.user() != null) {
            weekStart = App.user().getWeekStart();
        }

        // A null (no user) or empty setting falls back to "Monday".
        if (StringUtils.isEmpty(weekStart)) {
            weekStart = "Monday";
        }

        return weekStart;
    }

    /**
     * 获得每个星期第一天是，周数
     * @return
     */
    public static int getDayOfWeekStart() {

        String weekStart = getUserWeekStart();

        int start = Calendar.SUNDAY;

        // Only these three exact English names are recognised. Any other non-empty value keeps the
        // initial Calendar.SUNDAY.
        if ("Sunday".equals(weekStart)) {

            start = Calendar.SUNDAY;

        } else if ("Monday".equals(weekStart)) {

            start = Calendar.MONDAY;

        } else if ("Saturday".equals(weekStart)) {

            start = Calendar.SATURDAY;
        }

        return start;
    }


    public static int getDayOfWeekEnd(int dayOfWeekStart) {

        // Steps back one day within Calendar's 1–7 numbering. For example, SUNDAY (1) gives 6 % 7
        // + 1 = 7, SATURDAY.
        return (dayOfWeekStart + 5) % 7 + 1;
    }

    /**
     * 获得每个星期的最后一天
     * @return
     */
    public static int getWeekEnd() {
        // Calendar numbers days SUNDAY=1 to SATURDAY=7. MONDAY (2) gives 7 % 7 + 1 = 1, SUNDAY.
        // SATURDAY (7) gives 12 % 7 + 1 = 6, FRIDAY.
        return (getDayOfWeekStart() + 5) % 7 + 1;
    }

}
