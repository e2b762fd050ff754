/*
 * Keeps process-wide state in statics reached through get(): the running instance, a main-thread
 * Handler, the current menu id, box and user, a lazily built API client, cached version data and
 * max USN, and a wallpaper drawable with colors derived from it. onCreate sets up crash reporting
 * and logging, then stores the instance, so get() returns null before it runs. postInitApplication
 * runs at most once per process to start DataManager and register the screen receiver.
 * clearDataExceptLoginInfo stops the service, cancels notifications and drops the cached state, so
 * the next doitApi() call builds a new client. Wallpaper loading runs on a background queue under
 * one shared lock.
 */
package im.doit.doitim;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import im.doit.doitim.api.model.Box;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.data.util.JsonFormat;
import im.doit.doitim.service.DoitService;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.CrashlyticsTree;
import im.doit.doitim.utils.NotificationUtils;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.Utilities;
import im.doit.ui.Widgets.WidgetAddProvider;
import im.doit.ui.Widgets.WidgetBadgeProvider;
import im.doit.ui.Widgets.WidgetCalendarProvider;
import im.doit.ui.Widgets.WidgetTaskList3x3Provider;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import timber.log.Timber;

public class App extends Application {

    /**
     * Set in onCreate and never cleared, so every static helper that goes through get() needs
     * onCreate to have run first.
     */
    private static App application;
    /**
     * Bound to the main looper in onCreate, so runnables posted to it run on the UI thread.
     */
    public static volatile Handler applicationHandler = null;
    public static volatile boolean mainInterfacePaused = true;

    /**
     * Guards postInitApplication; it is set before any work is done, so a failed DataManager start
     * is not retried on a later call.
     */
    private static volatile boolean applicationInited = false;
    public static volatile boolean isScreenOn = false;

    /**
     * Name of the private preferences file returned by pref(); the wallpaper code uses a separate
     * file, "mainconfig".
     */
    public final static String PREF_FILE_NAME = "doitim_pref_file";

    // field
    private int menuId = 0;
    /**
     * Per-instance fields reached through static helpers; clearCache sets both back to null.
     */
    private User user;
    private Box box;

    /**
     * Built on the first doitApi() call; resetDoitApi drops it so the next call reads
     * ApiConfig.getBasicAuth() again.
     */
    private static DoitApi doitApi;
    private static int _versionCode;
    private static String _versionName;
    /**
     * Zero means not loaded, so getMaxUSN rereads preferences whenever the value is 0, including
     * after updateMaxUSN(0).
     */
    private static long _maxUSN;
    private static JsonFormat _jsonFormat;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static App get() {
        return application;
    }

    public static int currentMenuId() {
        return get().menuId;
    }

    public static void setCurrentMenuId(int menuId) {
        get().menuId = menuId;
    }

    public static Box currentBox() {
        return get().box;
    }

    public static void setCurrentBox(Box box) {
        get().box = box;
    }

    public static JsonFormat json(){
        // Builds the formatter on first use and reuses it until clearCache sets it back to null.
        return _jsonFormat != null ? _jsonFormat : (_jsonFormat = new JsonFormat());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Setup Hockey app
        AndroidUtilities.setHockeyAppHash(this);

        //Setup Fabric
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        // Crash reporting is started before the instance is stored and before the Timber tree is
        // planted on the next lines.
        Fabric.with(this, new Crashlytics.Builder().core(core).build());

        application = this;
        //Setup Timber
        Timber.plant(new CrashlyticsTree());

        applicationHandler = new Handler(application.getMainLooper());
    }

    public static void postInitApplication() {
        // A second call returns here and does nothing.
        if (applicationInited) {
            return;
        }

        applicationInited = true;
        try {
            // A failure is only logged, and receiver registration below still goes ahead.
            DataManager.getInstance();
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }

        try {
            // One filter covers both screen-on and screen-off broadcasts, so a single receiver
            // sees both.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            BroadcastReceiver mReceiver = new ScreenReceiver();
            // Registered on the application context; nothing in this class unregisters it.
            application.registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Recomputes display metrics whenever the configuration changes, for example on
            // rotation; errors are only printed.
            AndroidUtilities.checkDisplaySize(application, newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DoitApi doitApi() {
        if (doitApi == null) {
            // The credentials are read once, when the client is built; later changes take effect
            // only after resetDoitApi.
            doitApi = DoitApi.Builder.createService(ApiConfig.getBasicAuth());
        }
        return doitApi;
    }

    public static void resetDoitApi() {
        doitApi = null;
    }

    public static long getMaxUSN() {
        if (_maxUSN == 0) {
            _maxUSN = PrefUtils.getMaxUSN();
        }

        return _maxUSN;
    }

    /**
     * Changes only the in-memory value; nothing here writes it back to preferences.
     */
    public static void updateMaxUSN(long max_usn) {
        _maxUSN = max_usn;
    }

    public static User user() {
        return get().user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Being logged in here means only that a User object is held in memory.
     */
    public static boolean isLogin() {
        return App.user() != null;
    }

    /**
     * Get SharedPreferences.
     */
    public static SharedPreferences pref() {
        return App.get().getSharedPreferences(
                PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Get application versionCode.
     */
    public static int getVersionCode() {
        // Zero marks the value as not yet read; if the lookup throws it stays 0, and the next call
        // tries again.
        if (_versionCode == 0) {
            try {
                PackageManager packageManager = application.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                _versionCode = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _versionCode;
    }

    /**
     * Get application versionName.
     */
    public static String getVersionName() {
        // Null marks the value as not yet read; a failed lookup leaves it null, so the next call
        // tries again.
        if (_versionName == null) {
            try {
                PackageManager packageManager = application.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                _versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _versionName;
    }

    /**
     * Stops background work (alarm, service, notifications) before the in-memory caches are
     * cleared.
     */
    public static void clearDataExceptLoginInfo() {
        clearAlarm();
        application.stopService(new Intent(application, DoitService.class));
        NotificationUtils.cancelAll();
        clearCache();
    }

    /**
     * After this, getMaxUSN reads preferences again, user() returns null, so isLogin() is false,
     * and doitApi() builds a new client.
     */
    private static void clearCache() {
        setCurrentBox(null);
        _maxUSN = 0;
        get().setUser(null);
        im.doit.doitim.data.remote.ApiConfig.resetCredentials();
        resetDoitApi();
        _jsonFormat = null;
    }

    private static void clearAlarm() {
        // TODO: Clear alarm
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time onCreate uses them.
        MultiDex.install(this);
   }

    /**
     * Lock for cachedWallpaper and the two service colors; the background load holds it for its
     * whole run.
     */
    private static final Object sync = new Object();
    private static Drawable cachedWallpaper;
    private static boolean isCustomTheme;
    private static int serviceMessageColor;
    private static int serviceSelectedMessageColor;

    public static boolean isCustomTheme() {
        return isCustomTheme;
    }

    /**
     * Reading under the lock makes a caller wait while a load is in progress.
     */
    public static Drawable getCachedWallpaper() {
        Drawable toReturn;
        synchronized (sync) {
            toReturn = cachedWallpaper;
        }
        return toReturn;
    }

    public static void loadWallpaper() {
        // This check is made without the lock, so a wallpaper that is already cached is returned
        // without queuing another load.
        if (cachedWallpaper != null) return;
        Utilities.searchQueue.postRunnable(() -> {
            synchronized (sync) {
                int selectedColor = 0;
                try {
                    SharedPreferences preferences = App.get().getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
                    // With selectedColor 0 and the default selectedBackground, the bundled
                    // background is used; with any other background, wallpaper.jpg in the files
                    // directory is used if it exists, otherwise the bundled one.
                    int selectedBackground = preferences.getInt("selectedBackground", 1000001);
                    selectedColor = preferences.getInt("selectedColor", 0);
                    serviceMessageColor = preferences.getInt("serviceMessageColor", 0);
                    serviceSelectedMessageColor = preferences.getInt("serviceSelectedMessageColor", 0);
                    // A non-zero selectedColor skips the drawable branch, so cachedWallpaper stays
                    // null and the fallback below builds a ColorDrawable of that color.
                    if (selectedColor == 0) {
                        if (selectedBackground == 1000001) {
                            cachedWallpaper = application.getResources().getDrawable(R.drawable.background_hd);
                            isCustomTheme = false;
                        } else {
                            File toFile = new File(getFilesDirFixed(), "wallpaper.jpg");
                            if (toFile.exists()) {
                                cachedWallpaper = Drawable.createFromPath(toFile.getAbsolutePath());
                                isCustomTheme = true;
                            } else {
                                cachedWallpaper = application.getResources().getDrawable(R.drawable.background_hd);
                                isCustomTheme = false;
                            }
                        }
                    }
                } catch (Throwable ignore) {

                }
                // Also covers a failure above: the wallpaper becomes a plain color, and a
                // selectedColor of 0 is replaced by a fixed default.
                if (cachedWallpaper == null) {
                    if (selectedColor == 0) {
                        selectedColor = -2693905;
                    }
                    cachedWallpaper = new ColorDrawable(selectedColor);
                }
                // A stored serviceMessageColor of 0 means the colors were never worked out, so
                // they are derived from the new wallpaper and saved.
                if (serviceMessageColor == 0) {
                    calcBackgroundColor();
                }
                AndroidUtilities.runOnUIThread(() -> {
                });
            }
        });
    }

    /**
     * Clearing the cache and the stored color under the lock makes loadWallpaper neither return
     * early nor reuse the old colors.
     */
    public static void reloadWallpaper() {
        synchronized (sync) {
            cachedWallpaper = null;
            serviceMessageColor = 0;
            get().getSharedPreferences("mainconfig", Context.MODE_PRIVATE).edit().remove("serviceMessageColor").apply();
        }
        loadWallpaper();
    }

    private static void calcBackgroundColor() {
        // The two values returned from the drawable become the normal and selected service colors,
        // and apply() saves both without blocking.
        int[] result = AndroidUtilities.calcDrawableColor(cachedWallpaper);
        serviceMessageColor = result[0];
        serviceSelectedMessageColor = result[1];
        SharedPreferences preferences = get().getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
        preferences.edit().putInt("serviceMessageColor", serviceMessageColor).putInt("serviceSelectedMessageColor", serviceSelectedMessageColor).apply();
    }

    public static File getFilesDirFixed() {
        // Tries getFilesDir up to ten times, returning the first non-null result.
        for (int a = 0; a < 10; a++) {
            File path = get().getFilesDir();
            if (path != null) {
                return path;
            }
        }
        try {
            // Falls back to a "files" folder under the app's data directory and creates it if it
            // is missing.
            ApplicationInfo info = get().getApplicationInfo();
            File path = new File(info.dataDir, "files");
            path.mkdirs();
            return path;
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        // Last resort when even reading the application info throws.
        return new File("/data/data/im.doit.doitim/files");
    }

    public static int getServiceMessageColor() {
        return serviceMessageColor;
    }

    public static int getServiceSelectedMessageColor() {
        return serviceSelectedMessageColor;
    }

    /**
     * Each provider is named explicitly, so only these classes receive the shared refresh action.
     */
    public static void refreshWidget() {
        // Each intent names its provider class, so the broadcast reaches only that component, and
        // all four receivers get the same action string.
        App.get().sendBroadcast(new Intent(App.get(), WidgetTaskList3x3Provider.class)
                .setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));

        App.get().sendBroadcast(new Intent(App.get(), WidgetCalendarProvider.class)
                .setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));

        App.get().sendBroadcast(new Intent(App.get(), WidgetAddProvider.class)
                .setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));

        App.get().sendBroadcast(new Intent(App.get(), WidgetBadgeProvider.class)
                .setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));
    }
}
