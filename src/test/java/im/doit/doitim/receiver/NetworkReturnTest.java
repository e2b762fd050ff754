/*
 * Follows a sync request across a lost connection. StartActivity is started offline, and the
 * DoitService start it queues is run by hand. That run leaves the SyncOnConnectionAvailable
 * receiver enabled. Once the network is back, a connectivity broadcast leads to a pull start of
 * DoitService and turns the receiver off again. Each step is checked through the receiver's
 * enabled state in the package manager.
 */
package im.doit.doitim.receiver;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import im.doit.doitim.Fixtures;
import im.doit.doitim.StartActivity;
import im.doit.doitim.service.DoitService;

@RunWith(RobolectricTestRunner.class)
public class NetworkReturnTest {

    @Test
    public void goingOfflineAndBackStartsSync() {
        Fixtures.reset();
        Fixtures.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves Robolectric's default network so that it can be restored after the offline phase.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ComponentName receiver = new ComponentName(app, SyncOnConnectionAvailable.class);

        // Started offline, the sync DoitService was asked for waits for the network.
        Robolectric.buildActivity(StartActivity.class).setup();
        // Robolectric only records service starts, so the intent StartActivity queued is run here
        // through create and startCommand.
        Robolectric.buildService(DoitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));

        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The receiver's reaction is a DoitService start whose type extra is TYPE_PULL.
        assertEquals(DoitService.TYPE_PULL, shadowOf(app).getNextStartedService().getStringExtra(DoitService.EXTRA_TYPE));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
    }
}
