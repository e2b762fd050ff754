package im.doit.doitim.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;

import im.doit.doitim.App;
import im.doit.doitim.ui.helper.utils.DisplayUtility;

import java.util.concurrent.TimeUnit;

/**
 * Screen sizes and units, the UI thread, and the hooks of crash and update reporting. The reports
 * themselves go to Crashlytics.
 */
public class AndroidUtilities {

    /**
     * Filled by checkDisplaySize. StartActivity may lower y on devices that report too much height.
     */
    public static Point displaySize = new Point();
    public static int statusBarHeight = 0;
    public static boolean incorrectDisplaySizeFix;

    /**
     * Posted by checkForUpdates and removed again by unregisterUpdates, so a screen paused at once
     * does not check.
     */
    private static final Runnable updateCheck = () -> {
        LocalSettings.updateCheckVersionTime(System.currentTimeMillis());
        Crashlytics.log("update check, version " + App.getVersionName() + " (" + App.getVersionCode() + ")");
    };

    /**
     * Converts dp to px, rounded up, so a positive size never becomes 0.
     */
    public static int dp(float value) {
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }

    public static void hideKeyboard(View view) {
        DisplayUtility.hideKeyboard(view);
    }

    /**
     * Reads the screen size into displaySize. The display already reports the size of the new
     * configuration.
     */
    public static void checkDisplaySize(Context context, Configuration newConfiguration) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getSize(displaySize);
    }

    public static void runOnUIThread(Runnable runnable) {
        App.applicationHandler.post(runnable);
    }

    /**
     * Chinese as the system language suggests a user in China.
     */
    public static boolean maybeChina() {
        return LocalSettings.isCn();
    }

    /**
     * Returns [0] the colour for service messages over the drawable and [1] a darker one for the
     * selected state, both from the drawable's average colour.
     */
    public static int[] calcDrawableColor(Drawable drawable) {
        int color;
        if (drawable instanceof ColorDrawable) {
            color = ((ColorDrawable) drawable).getColor();
        } else {
            // Drawn scaled down to one pixel. The bounds are put back, as the drawable is shown
            // elsewhere.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, 1, 1);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(bounds);
            color = bitmap.getPixel(0, 0);
            bitmap.recycle();
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.6f;
        int normal = Color.HSVToColor(0x66, hsv);
        hsv[2] *= 0.8f;
        return new int[]{normal, Color.HSVToColor(0x88, hsv)};
    }

    /**
     * Names this build in the crash log.
     */
    public static void setHockeyAppHash(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            Crashlytics.log(info.packageName + " " + info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Notes the resumed screen in the crash log, so a report shows where the user was.
     */
    public static void checkForCrashes(Activity activity) {
        Crashlytics.log("resumed " + activity.getClass().getSimpleName());
    }

    /**
     * At most once a day, after the screen has finished resuming.
     */
    public static void checkForUpdates(Activity activity) {
        if (System.currentTimeMillis() - LocalSettings.getLastCheckVersionTime() > TimeUnit.DAYS.toMillis(1)) {
            App.applicationHandler.post(updateCheck);
        }
    }

    public static void unregisterUpdates() {
        App.applicationHandler.removeCallbacks(updateCheck);
    }

    /**
     * Reports an error that does not stop the app, such as missing data, as a non-fatal exception.
     */
    public static void sendErrorTo(String tag, String message) {
        Crashlytics.logException(new Exception(tag + ": " + message));
    }
}
