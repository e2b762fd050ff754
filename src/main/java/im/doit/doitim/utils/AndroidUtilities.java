package im.doit.doitim.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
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
     * selected state, both from the colour of the drawable drawn into one pixel.
     */
    public static int[] calcDrawableColor(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(bitmap));
        float[] hsv = new float[3];
        Color.colorToHSV(bitmap.getPixel(0, 0), hsv);
        hsv[2] *= 0.6f;
        int normal = Color.HSVToColor(0x66, hsv);
        hsv[2] *= 0.8f;
        return new int[]{normal, Color.HSVToColor(0x88, hsv)};
    }

    /**
     * The crash reporter set up next in App.onCreate needs no app hash.
     */
    public static void setHockeyAppHash(Application application) {
    }

    /**
     * The crash reporter set up in App.onCreate catches and sends crashes itself.
     */
    public static void checkForCrashes(Activity activity) {
    }

    /**
     * At most once a day, notes the check time and the running version in the crash log.
     */
    public static void checkForUpdates(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - LocalSettings.getLastCheckVersionTime() > TimeUnit.DAYS.toMillis(1)) {
            LocalSettings.updateCheckVersionTime(now);
            Crashlytics.log("version " + App.getVersionName() + " (" + App.getVersionCode() + ")");
        }
    }

    /**
     * checkForUpdates leaves nothing running, so there is nothing to stop.
     */
    public static void unregisterUpdates() {
    }

    /**
     * Reports an error that does not stop the app, such as missing data, as a non-fatal exception.
     */
    public static void sendErrorTo(String tag, String message) {
        Crashlytics.logException(new Exception(tag + ": " + message));
    }
}
