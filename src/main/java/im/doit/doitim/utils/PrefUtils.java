/*
 * Wraps three SharedPreferences stores behind static getters and setters. The store from
 * App.pref() holds server, sync, login and reminder values. A lazily opened local-setting store
 * holds download options, and a lazily opened root store holds guide flags. Every write opens an
 * editor and calls apply(), so later reads see the new value at once while the disk write finishes
 * in the background. The sync-counter and position writers only ever move their values upward.
 * clearPrefs empties the first two stores but not the root store, so the guide flags outlive it.
 */
package im.doit.doitim.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.support.annotation.Nullable;

import im.doit.doitim.App;
import im.doit.doitim.data.remote.ApiConfig;

import java.util.Calendar;

public class PrefUtils {
    public static final String SP_NAME = "im.doit";
    /**
     * Names the separate file opened by rootPrefs(); clearPrefs never clears it, so values kept
     * here outlast a reset.
     */
    public static final String SP_ROOT_NAME = "im.doit.root"; // 从SP_NAME中分离,放到另外一个文件中

    /**
     * Names the file opened by localPrefs() for the download-after-upgrade and avatar-download
     * flags.
     */
    public static final String LOCAL_SETTING = "im.doit.localsetting";

    /**
     * Cached handle to the local-setting store, filled on the first call to localPrefs().
     */
    private static SharedPreferences _localPrefs;

    /**
     * 是否第一次安装doit
     */
    public static boolean isInitInstall() {
        // Defaults to true, so a store without the key, such as one wiped by clearPrefs, reports a
        // first install until updateInitInstall(false) is written.
        return App.pref().getBoolean("init_install", true);
    }

    public static void updateInitInstall(boolean init) {
        Editor e = App.pref().edit();
        e.putBoolean("init_install", init);
        e.apply();
    }

    public static String getServer() {
        // Falls back to a built-in API address when saveServer has never stored one.
        return App.pref().getString("pref_server", "https://api.tasks.example/api/4/");
    }

    public static void saveServer(String server) {
        Editor e = App.pref().edit();
        e.putString("pref_server", server);
        e.apply();
    }

    public static long getMaxUSN() {
        return App.pref().getLong("max_usn", 0);
    }

    public static void saveMaxUSN(long usn) {
        // Compares against the value App holds in memory rather than the stored key, and updates
        // both the store and App only when the new number is not lower. For example, with 10 held,
        // 8 is ignored while 10 or 12 is written.
        long oldUsn = App.getMaxUSN();
        if (oldUsn <= usn) {
            Editor e = App.pref().edit();
            e.putLong("max_usn", usn);
            e.apply();
            App.updateMaxUSN(usn);
        }
    }

    public static void saveServerTime(long serverTime) {
        Editor e = App.pref().edit();
        e.putLong("server_time", serverTime);
        e.apply();
    }

    public static long getServerTime() {
        return App.pref().getLong("server_time", 0);
    }

    public static String getLoginUsername() {
        return App.pref().getString("login_username", null);
    }

    public static String getPassword() {
        return App.pref().getString("login_password", null);
    }

    public static void saveBasicAuth(@Nullable String loginType) {
        Editor e = App.pref().edit();
        // Copies whatever ApiConfig currently holds, so it must be set first; a null loginType
        // removes the stored login type, unlike saveLoginInfo.
        e.putString("basic_auth", ApiConfig.getBasicAuth());
        e.putString("login_type", loginType);
        e.apply();
    }

    public static String getBasicAuth() {
        return App.pref().getString("basic_auth", null);
    }

    public static void saveLoginInfo(String username, String password) {
        // Delegates with a null type, which leaves any stored login type untouched.
        saveLoginInfo(username, password, null);
    }

    public static void clearLoginInfoNotChangeServer() {
        // Removes username, password and login type in one commit, leaving the server address,
        // basic-auth value and sync counters in place.
        Editor e = App.pref().edit();
        e.putString("login_username", null);
        e.putString("login_password", null);
        e.putString("login_type", null);
        e.apply();
    }

    public static boolean saveLoginInfo(String username, String password, String loginType) {
        Editor e = App.pref().edit();
        e.putString("login_username", username);
        e.putString("login_password", password);
        // Only a non-null type overwrites the stored one, so saving new credentials without a type
        // keeps the earlier login type.
        if (loginType != null) {
            e.putString("login_type", loginType);
        }
        e.apply();
        // Always returns true; apply() reports no write failure to the caller.
        return true;
    }

    public static boolean savePassword(String password) {
        Editor e = App.pref().edit();
        e.putString("login_password", password);
        e.apply();
        return true;
    }

    /**
     * 检查整理数据库是否完成
     */
    public static boolean isCheckoutFinish() {
        // An absent key reads as finished.
        return App.pref().getBoolean("is_checkout_data_finish", true);
    }

    public static void saveCheckoutFinish(boolean finish) {
        Editor e = App.pref().edit();
        e.putBoolean("is_checkout_data_finish", finish);
        e.apply();
    }

    public static long getMaxPosition() {
        return App.pref().getLong("max_position", 0);
    }

    public static void updateMaxPosition(long position) {
        // Writes only on a strictly larger value, so the stored maximum never decreases: with 5
        // stored, a position of 3 or 5 leaves 5, and 7 stores 7.
        long maxPosition = getMaxPosition();
        if (position > maxPosition) {
            Editor e = App.pref().edit();
            e.putLong("max_position", position);
            e.apply();
        }
    }

    public static int getTooOldVersion() {
        // Only read here; no method in this class writes this key.
        return App.pref().getInt("too_old_version", 0);
    }

    public static boolean getLoginAgain() {
        return App.pref().getBoolean("login_again", false);
    }

    /**
     * 保存密码,并标记是否需要再次登录
     */
    public static void saveLoginAgain(boolean loginAgain, String password) {
        Editor e = App.pref().edit();
        // The password and the flag go out in two separate commits, the password first.
        e.putString("login_password", password);
        e.apply();
        saveLoginAgain(loginAgain);
    }

    /**
     * 标记是否需要再次登录
     */
    public static void saveLoginAgain(boolean loginAgain) {
        Editor e = App.pref().edit();
        e.putBoolean("login_again", loginAgain);
        e.apply();
    }

    public static void saveReminderIsShowInNotification(boolean isShow) {
        Editor e = App.pref().edit();
        e.putBoolean("reminder_is_show_in_notification", isShow);
        e.apply();
    }

    public static void saveReminderPopupStyle(String style) {
        Editor e = App.pref().edit();
        e.putString("reminder_popup_style", style);
        e.apply();
    }

    /**
     * 升级数据库后是否下载全部数据
     */
    public static void downloadAllAfterDBUpgrade(boolean downloadAll) {
        // Kept in the local-setting store rather than App.pref(); clearPrefs empties both.
        SharedPreferences prefs = localPrefs();
        Editor e = prefs.edit();
        e.putBoolean("pref_local_setting_download_all", downloadAll);
        e.apply();
    }

    public static boolean isDownloadAllAfterDBUpgrade() {
        SharedPreferences prefs = localPrefs();
        return prefs.getBoolean("pref_local_setting_download_all", false);
    }


    /**
     * 是否下载头像
     */
    public static void saveDownloadAvatars(boolean isDownload) {
        SharedPreferences prefs = localPrefs();
        Editor e = prefs.edit();
        // This key string is shared with isDownloadAvatars and must stay identical in both places.
        e.putBoolean("pref_local_setting_download_aratars", isDownload);
        e.apply();
    }

    public static boolean isDownloadAvatars() {
        SharedPreferences prefs = localPrefs();
        return prefs.getBoolean("pref_local_setting_download_aratars", false);
    }

    /**
     * 清除默认存储及本地设置存储
     */
    public static void clearPrefs() {
        SharedPreferences appPrefs = App.pref();
        Editor e;
        // Each store is cleared only when non-null; the root store is not cleared, so the guide
        // flags survive.
        if (appPrefs != null) {
            e = appPrefs.edit();
            e.clear();
            e.apply();
        }

        SharedPreferences localSettingPrefs = localPrefs();
        if (localSettingPrefs != null) {
            e = localSettingPrefs.edit();
            e.clear();
            e.apply();
        }
    }

    /**
     * 保存最后一次完成今日计划日期的时间
     */
    public static void saveLastDailyPlanDoneTime(Calendar date) {
        Editor e = App.pref().edit();
        // Stored as epoch milliseconds; the getter converts it back, passing 0 to
        // DateUtils.convertToDate when nothing was saved.
        e.putLong("last_daily_plan_done_time", date.getTimeInMillis());
        e.apply();
    }

    public static Calendar getLastDailyPlanDoneTime() {
        long millis = App.pref().getLong("last_daily_plan_done_time", 0);
        return DateUtils.convertToDate(millis);
    }

    /**
     * 保存最后一次完成今日回顾日期的时间
     */
    public static void saveLastDailyReviewDoneTime(Calendar date) {
        Editor e = App.pref().edit();
        e.putLong("last_daily_review_done_time", date.getTimeInMillis());
        e.apply();
    }

    public static Calendar getLastDailyReviewDoneTime() {
        long millis = App.pref().getLong("last_daily_review_done_time", 0);
        return DateUtils.convertToDate(millis);
    }

    /**
     * 是否显示印象笔记引导
     */
    public static boolean isShowEvernoteGuide() {
        // 默认值为True
        return rootPrefs().getBoolean("is_show_evernote_guide", true);
    }

    /**
     * Written to the root store, which clearPrefs leaves alone, so a dismissed guide stays
     * dismissed after clearing.
     */
    public static void saveShowEvernoteGuide(boolean show) {
        Editor e = rootPrefs().edit();
        e.putBoolean("is_show_evernote_guide", show);
        e.apply();
    }

    /**
     * DailyPlan, PlanSummary 中的引导是否显示
     */
    public static boolean isShowDailyPlanReviewGuide() {
        // 默认值为True
        return rootPrefs().getBoolean("is_show_daily_plan_review_guide", true);
    }

    public static void saveShowDailyPlanReviewGuide(boolean show) {
        Editor e = rootPrefs().edit();
        e.putBoolean("is_show_daily_plan_review_guide", show);
        e.apply();
    }

    public static boolean isShowDailyPlanOrReviewGuestureGuide() {
        // 默认值为True
        return rootPrefs().getBoolean("is_show_daily_plan_or_review_guesture_guide", true);
    }

    public static void saveShowDailyPlanOrReviewGuestureGuide(boolean show) {
        Editor e = rootPrefs().edit();
        e.putBoolean("is_show_daily_plan_or_review_guesture_guide", show);
        e.apply();
    }

    public static void saveRingtone(String urlRingtone) {
        Editor e = App.pref().edit();
        e.putString("reminder_ringtone_uri", urlRingtone);
        e.apply();
    }

    public static void saveVibrate(boolean isChecked) {
        Editor e = App.pref().edit();
        e.putBoolean("reminder_vibrate", isChecked);
        e.apply();
    }

    /**
     * Opens the local-setting file through App's context on first use and reuses it afterwards.
     */
    private static SharedPreferences localPrefs() {
        if (_localPrefs == null) {
            _localPrefs = App.get().getSharedPreferences(LOCAL_SETTING, Context.MODE_PRIVATE);
        }
        return _localPrefs;
    }

    private static SharedPreferences _rootPrefs;

    /**
     * Same lazy open-and-cache pattern as localPrefs, for the root file.
     */
    private static SharedPreferences rootPrefs() {
        if (_rootPrefs == null) {
            _rootPrefs = App.get().getSharedPreferences(SP_ROOT_NAME, Context.MODE_PRIVATE);
        }
        return _rootPrefs;
    }
}
