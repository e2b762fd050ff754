/*
 * Turns stored user settings (date format, time format code, week start day) into display text.
 * The arrays are parallel: index i of DateFormat pairs with DateFormatForView and index i of
 * WeekStartsOn with WeekStartsOnForView, so entries must be added or reordered in both.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.Constants;
import im.doit.doitim.R;

public class UserUIHelper {
    public static final String[] DateFormatForView = { "mm/dd/yyyy", "dd/mm/yyyy", "yyyy-mm-dd" };
    public static final String[] DateFormat = { "mm/dd/yyyy", "dd/mm/yyyy", "yyyy-mm-dd" };

    public static final int[] WeekStartsOnForView = { R.string.saturday, R.string.sunday, R.string.monday };
    public static final String[] WeekStartsOn = { "Saturday", "Sunday", "Monday" };

    /**
     * Returns null for any value not in DateFormat, null included.
     */
    public static String getDateFormatForView(String dateFormat) {
        for (int i = 0; i < DateFormat.length; i++) {
            if (DateFormat[i].equals(dateFormat)) {
                return DateFormatForView[i];
            }
        }
        return null;
    }

    public static String getTimeFormatForView(int timeFormat) {
        // Any code other than HOUR_TIME_12 shows the 24-hour label.
        return Constants.HOUR_TIME_12 == timeFormat ? ViewUtils.getText(R.string.hour_time_12) : ViewUtils.getText(R.string.hour_time_24);
    }


    /**
     * Unknown or null values fall back to index 1, the Sunday string. The loop has no early exit,
     * but the values are distinct, so at most one matches.
     */
    public static String getWeekStartsOnForView(String weekStartsOn) {
        int resId = WeekStartsOnForView[1];
        for (int i = 0; i < WeekStartsOn.length; i++) {
            if (WeekStartsOn[i].equals(weekStartsOn)) {
                resId = WeekStartsOnForView[i];
            }
        }
        return ViewUtils.getText(resId);
    }
}
