/*
 * Builds date and time pattern strings from the user's 12/24-hour and date-format choices,
 * classifies the default Locale as Chinese, Taiwanese, English or Japanese, and reads and writes
 * reminder, notification, gesture-lock and widget options through App.pref(). Each getter supplies
 * its own default when the key is absent, and each saver writes with apply(), which updates memory
 * at once and persists to disk in the background.
 */
package im.doit.doitim.utils;

import android.content.SharedPreferences;

import im.doit.doitim.App;

import java.util.Locale;

public class LocalSettings {

    /**
     * UserUtils.is12Hour() picks the hour letters and the AM/PM marker together: 12-hour gives
     * "hh:mm a", 24-hour gives "HH:mm".
     */
    public static String getFormatHourMinute() {
        return (UserUtils.is12Hour() ? "hh" : "HH") + ":mm" + (UserUtils.is12Hour() ? " a" : "");
    }

    /**
     * Joins the user's date pattern and the hour-minute pattern with one space, e.g. "yyyy-MM-dd
     * HH:mm" if the date pattern were "yyyy-MM-dd" in 24-hour mode.
     */
    public static String getFormatDateHourMinute() {
        return UserUtils.getDateFormat() + " " + getFormatHourMinute();
    }

    /**
     * Like getFormatDateHourMinute but with seconds, giving "hh:mm:ss a" or "HH:mm:ss" after the
     * date.
     */
    public static String getFormatDateTime() {
        return UserUtils.getDateFormat() + " " + (UserUtils.is12Hour() ? "hh" : "HH") + ":mm:ss" + (UserUtils.is12Hour() ? " a" : "");
    }

    public static String getLocalLang() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocaleInfo() {
        return Locale.getDefault().toString();
    }

    /**
     * getLanguage() yields only the language code, e.g. "zh", which matches Locale.CHINESE; a
     * Taiwan device also reports "zh", so isTw() is checked to exclude it.
     */
    public static boolean isCn() {
        String lang = getLocalLang();
        return isCn(lang) && !isTw();
    }

    /**
     * Accepts either "zh_CN" (Locale.CHINA) or "zh" (Locale.CHINESE), so callers may pass a bare
     * language or a language_country string.
     */
    public static boolean isCn(String lang) {
        return Locale.CHINA.toString().equals(lang) || Locale.CHINESE.toString().equals(lang);
    }

    public static boolean isTw() {
        // Rebuilds a language_country string because the language alone cannot tell Taiwan apart;
        // e.g. "zh" + "_" + "TW" equals Locale.TAIWAN's "zh_TW".
        String lang = getLocalLang() + "_" + Locale.getDefault().getCountry();
        return isTw(lang);
    }

    public static boolean isTw(String lang) {
        return Locale.TAIWAN.toString().equals(lang);
    }

    public static boolean isEn() {
        String lang = getLocalLang();
        return isEn(lang);
    }

    /**
     * With a bare language such as "en" only Locale.ENGLISH matches; "en_US" and "en_GB" match
     * only when a full locale string is passed.
     */
    public static boolean isEn(String lang) {
        return Locale.ENGLISH.toString().equals(lang) || Locale.US.toString().equals(lang)
                || Locale.UK.toString().equals(lang);

    }

    public static boolean isJa() {
        String lang = getLocalLang();
        return isJa(lang);
    }

    public static boolean isJa(String lang) {
        return Locale.JAPAN.toString().equals(lang) || Locale.JAPANESE.toString().equals(lang);
    }

    public static boolean isVibrate() {
        // Vibration stays on unless the user has turned it off.
        return App.pref().getBoolean(PrefKeys.REMINDER_VIBRATE, true);
    }

    public static String getUrlRingtone() {
        // Null when no ringtone was chosen; PlayReminderPopRingtone then plays no sound.
        return App.pref().getString(PrefKeys.REMINDER_RINGTONE_URI, null);
    }

    public static int getReminderSnoozeTime() {
        // Falls back to 5 when no value has been saved.
        return App.pref().getInt(PrefKeys.REMINDER_SNOOZE_TIME, 5);
    }

    public static void saveReminderSnoozeTime(int time) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putInt(PrefKeys.REMINDER_SNOOZE_TIME, time);
        editor.apply();
    }

    public static boolean isShowSmartaddOnNotification() {
        return App.pref().getBoolean(PrefKeys.IS_SHOW_SMARTADD_ON_NOTIFICATION, true);
    }

    public static void saveShowSmartaddOnNotification(boolean isShow) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putBoolean(PrefKeys.IS_SHOW_SMARTADD_ON_NOTIFICATION, isShow);
        editor.apply();
    }

    public static long getLastCheckVersionTime() {
        // -1 marks that no check time has been stored yet; the timezone getter below uses the same
        // marker.
        return App.pref().getLong(PrefKeys.LAST_CHECK_VERSION_TIME, -1);
    }

    public static void updateCheckVersionTime(long timeMillis) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putLong(PrefKeys.LAST_CHECK_VERSION_TIME, timeMillis);
        editor.apply();
    }

    public static long getLastCheckTimezoneTime() {
        return App.pref().getLong(PrefKeys.LAST_CHECK_TIMEZONE_TIME, -1);
    }

    public static void updateCheckTimezoneTime(long timeMillis) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putLong(PrefKeys.LAST_CHECK_TIMEZONE_TIME, timeMillis);
        editor.apply();
    }

    public static boolean isReminderShowInNotification() {
        return App.pref().getBoolean(PrefKeys.REMINDER_IS_SHOW_IN_NOTIFICATION, true);
    }

    public static String getReminderPopupStyle() {
        return App.pref().getString(PrefKeys.REMINDER_POPUP_STYLE, null);
    }

    public static boolean isShowGenstureLock() {
        return App.pref().getBoolean(PrefKeys.IS_SHOW_GENSTURE_LOCK, false);
    }

    public static void saveIsShowGenstureLock(boolean isShow) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putBoolean(PrefKeys.IS_SHOW_GENSTURE_LOCK, isShow);
        editor.apply();
    }

    public static String getGenstureLockKey() {
        return App.pref().getString(PrefKeys.GENSTURE_LOCK_KEY, null);
    }

    public static void saveGenstureLockKey(String key) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putString(PrefKeys.GENSTURE_LOCK_KEY, key);
        editor.apply();
    }

    public static void saveWidgetFontScale(float scale) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putFloat(PrefKeys.WIDGET_FONT_SCALE, scale);
        editor.apply();
    }

    public static float getWidgetFontScale() {
        return App.pref().getFloat(PrefKeys.WIDGET_FONT_SCALE, 1.0f);
    }

    public static void saveWidgetBGColor(String color) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putString(PrefKeys.WIDGET_BG_COLOR, color);
        editor.apply();
    }

    public static String getWidgetBGColor() {
        return App.pref().getString(PrefKeys.WIDGET_BG_COLOR, "#000000");
    }

    public static void saveWidgetBGAlpha(int alpha) {
        SharedPreferences.Editor editor = App.pref().edit();
        editor.putInt(PrefKeys.WIDGET_BG_ALPHA, alpha);
        editor.apply();
    }

    public static int getWidgetBGAlpha() {
        return App.pref().getInt(PrefKeys.WIDGET_BG_ALPHA, 100);
    }


}
