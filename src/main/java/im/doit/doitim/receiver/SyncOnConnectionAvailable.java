package im.doit.doitim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.doit.doitim.App;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.service.DoitService;
import im.doit.doitim.utils.AndroidComponentUtil;
import im.doit.doitim.utils.NetworkUtil;

/**
 * Declared disabled; DoitService enables it when it finds no network. Once a connection is back
 * it starts the sync and disables itself again.
 */
public class SyncOnConnectionAvailable extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtil.isNetworkConnected(context)) {
            AndroidComponentUtil.toggleComponent(context, SyncOnConnectionAvailable.class, false);
            // DoitService syncs only for a loaded user, and the process may be new.
            if (App.user() == null) {
                App.get().setUser(DataManager.getInstance().loadUser());
            }
            context.startService(DoitService.getStartIntentWithExtra(context, DoitService.TYPE_PULL));
        }
    }
}
