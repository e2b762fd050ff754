package im.doit.doitim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps App.isScreenOn current. App registers it in code for screen on and screen off only.
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        App.isScreenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
    }
}
