/*
 * Holds shared constant values: string keys for box date ranges, filters, account types, reminder
 * styles, project status, login types and servers; date and time patterns; priority levels; bounds
 * for position ordering; and arrays of string resource ids indexed by weekday, month or week
 * ordinal. The Evernote session settings are private and are not exposed by this class.
 */
package im.doit.doitim;

import com.evernote.client.android.EvernoteSession;

public class Constants {
    public final static int HOUR_TIME_24 = 24;
    public final static int HOUR_TIME_12 = 12;
    /**
     * The 24-hour clock is the default.
     */
    public final static int HOUR_TIME_DEFAULT = HOUR_TIME_24;
    /**
     * Keys for box date ranges, from a single day up to the next month.
     */
    public final static String BOX_TODAY = "today";
    public final static String BOX_TOMORROW = "tomorrow";
    public final static String BOX_THIS_WORKDAY = "this_workday";
    public final static String BOX_NEXT_WORKDAY = "next_workday";
    public final static String BOX_THIS_WEEK = "this_week";
    public final static String BOX_NEXT_WEEK = "next_week";
    public final static String BOX_THIS_MONTH = "this_month";
    public final static String BOX_NEXT_MONTH = "next_month";
    /**
     * Filter values: "nin" and "in" for membership, and two completion states.
     */
    public final static String FILTER_NIN = "nin";
    public final static String FILTER_IN = "in";
    public final static String FILTER_COMPLETED = "completed";
    public final static String FITLER_UNCOMPLETD = "uncompleted";
    /**
     * Each dialog tag value is the same as its constant's name.
     */
    public static final String DIALOG_TAG_TRANSPARENT_PROGRESS = "DIALOG_TAG_TRANSPARENT_PROGRESS";
    public static final String DIALOG_TAG_EMPTY_TASKS = "DIALOG_TAG_EMPTY_TASKS";
    public static final String DIALOG_TAG_ARCHIVE_TASKS = "DIALOG_TAG_ARCHIVE_TASKS";
    public static final String DIALOG_TAG_TIMEZONE_DIFF = "DIALOG_TAG_TIMEZONE_DIFF";
    public static final String DIALOG_TAG_GCAL_RESULT = "DIALOG_TAG_GCAL_RESULT";
    public static final String DIALOG_TAG_GCAL_NOT_GOOGLE_TOKEN = "DIALOG_TAG_GCAL_NOT_GOOGLE_TOKEN";

    public final static String ACCOUNT_TYPE_STANDARD = "standard";
    public final static String ACCOUNT_TYPE_PRO = "pro";
    public final static String ACCOUNT_TYPE_TRY_PRO = "trypro";
    public final static String REMINDER_POPUP_STYLE_TITLE_POP = "title_pop";
    public final static String REMINDER_POPUP_STYLE_DETAIL_POP = "detail_pop";
    /**
     * The title-only popup is the default reminder style.
     */
    public final static String REMINDER_POPUP_STYLE_DEFAULT = REMINDER_POPUP_STYLE_TITLE_POP;

    public final static String PROJECT_STATUS_ACTIVE = "active";
    public final static String PROJECT_STATUS_INACTIVE = "inactive";

    public final static String LOGIN_TYPE_DOIT = "DOIT";
    public final static String LOGIN_TYPE_GOOGLE = "GOOGLE";

    public final static String WIDGET_BG_BLACK = "#000000";
    public final static String WIDGET_BG_WHITE = "#ffffff";

    public final static String WEEK_START_SUNDAY = "Sunday";
    public final static String WEEK_START_MONDAY = "Monday";
    public final static String WEEK_START_SATURDAY = "Saturday";
    /**
     * Weeks start on Monday unless configured otherwise.
     */
    public final static String WEEK_START_DEFAULT = WEEK_START_MONDAY;

    /**
     * The three time-of-day settings share the same 24-hour "HH:mm" pattern.
     */
    public final static String FORMAT_DAILY_PLAN = "HH:mm";
    public final static String FORMAT_WORKING_HOURS = "HH:mm";
    public final static String FORMAT_DAILY_REVIEW = "HH:mm";

    public final static String FORMAT_DATE = "yyyy/MM/dd";
    /**
     * Includes the numeric zone offset, so a parsed value keeps its time zone.
     */
    public final static String FORMAT_DATE_TIME_Z = "yyyy-MM-dd HH:mm:ss Z";
    /**
     * Eight digits with no separators, so values of this form also sort in date order as plain
     * strings.
     */
    public final static String FORMAT_REPEAT_NO = "yyyyMMdd";

    //Feedback
    public final static String FEEDBACK_TYPE_BUG = "bug";
    public final static String FEEDBACK_TYPE_FEATURE = "feature";

    //Evernote
    private static final EvernoteSession.EvernoteService EVERNOTE_SERVICE = EvernoteSession.EvernoteService.PRODUCTION;
    private static final String EVERNOTE_CONSUMER_KEY = "YOUR_EVERNOTE_CONSUMER_KEY";
    private static final String EVERNOTE_CONSUMER_SECRET = "YOUR_EVERNOTE_CONSUMER_SECRET";
    private static final boolean EVERNOTE_SUPPORT_APP_LINKED_NOTEBOOKS = true;

    //Evernote
    public final static String MEDIA_TYPE_EVERNOTE = "evernote";
    /**
     * Caps Evernote attachments at five.
     */
    public final static int EVERNOTE_MAX_COUNT = 5;

    //Pri level
    public final static int PRI_NONE = 0;
    public final static int PRI_LOW = 1;
    public final static int PRI_MEDIUM = 2;
    public final static int PRI_HIGH = 3;

    //Pos level
    public final static long MAX_POS = Long.MAX_VALUE - 1;
    public final static long MIN_POS = Long.MIN_VALUE + 2;
    /**
     * 2^20 = 1048576; Math.pow returns a double that holds this value exactly, so the cast to long
     * loses nothing.
     */
    public static final long GAP = (long) Math.pow(2, 20);
    public static final long INIT_POS = 0;
    public static final long MIN_DELTA = 20;
    public static final long MAX_DELTA = 80;
    public static final long MIN_GAP = 100;

    //Days
    public static final int[] DAY_OF_WEEK_FORMAT = {
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
    };
    /**
     * Index 0 is January, which matches the zero-based java.util.Calendar MONTH field.
     */
    public static final int[] MONTH_FORMAT = {
            R.string.jan_formatter,
            R.string.feb_formatter,
            R.string.mar_formatter,
            R.string.apr_formatter,
            R.string.may_formatter,
            R.string.jun_formatter,
            R.string.jul_formatter,
            R.string.aug_formatter,
            R.string.sep_formatter,
            R.string.oct_formatter,
            R.string.nov_formatter,
            R.string.dec_formatter,
    };

    /**
     * Index 0 is "last" and indexes 1 to 4 are first to fourth, so an ordinal of 1 to 4 indexes
     * directly.
     */
    public static final int[] RPEATER_MONTHLY_WEEK_FORMAT = {
            R.string.last_formatter,
            R.string.first_formatter,
            R.string.second_formatter,
            R.string.third_formatter,
            R.string.fourth_formatter
    };

    //Servers
    public final static String SERVER_DEFAULT = "japan";
    public final static String SERVER_JAPAN = "japan";
    public final static String SERVER_CHINA = "china";

    //Week Array
    public static int[] DAY_OF_WEEK_SHORT =  {
            R.string.sun,
            R.string.mon,
            R.string.tue,
            R.string.wed,
            R.string.thu,
            R.string.fri,
            R.string.sat
    };

    //Week Array
    public static int[] DAY_OF_WEEK_SHORT_FOR_WIDGET =  {
            R.string.sun_widget,
            R.string.mon_widget,
            R.string.tue_widget,
            R.string.wed_widget,
            R.string.thu_widget,
            R.string.fri_widget,
            R.string.sat_widget
    };

    /**
     * Three entries, in order from last1 to last3.
     */
    public static final int[] REPEATER_MONTHLY_LAST_DAYS_FORMAT = {
            R.string.last1,
            R.string.last2,
            R.string.last3,
    };
    /**
     * Same layout as RPEATER_MONTHLY_WEEK_FORMAT, with "last" at index 0.
     */
    public static final int[] REPEATER_MONTHLY_WEEKS = {
            R.string.week_last,
            R.string.week_first,
            R.string.week_second,
            R.string.week_third,
            R.string.week_fouth
    };

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
}
