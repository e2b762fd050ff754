/*
 * Android started service that drives data sync through the shared RxEventBus. onStartCommand
 * first checks the network and the login state. It then keeps one bus subscription that turns
 * PullEvent, CheckoutEvent, SyncEvent, GCalSyncEvent, LogoutEvent and UpdateCacheEvent into
 * DataManager calls. Pull and checkout results go to PullSubscriber, which posts PullEvent
 * CONTINUE back to this same subscription until the server reports NO_MORE. So the subscription
 * must exist before the start extra posts its first event, and it lives until onDestroy releases
 * it.
 */
package im.doit.doitim.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import im.doit.doitim.App;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CheckoutEvent;
import im.doit.doitim.event.GCalSyncEvent;
import im.doit.doitim.event.GotoLoginViewEvent;
import im.doit.doitim.event.LogoutEvent;
import im.doit.doitim.event.PullEvent;
import im.doit.doitim.event.ShowProcessDialogEvent;
import im.doit.doitim.event.SyncEvent;
import im.doit.doitim.event.UpdateCacheEvent;
import im.doit.doitim.event.UpdateTaskCountEvent;
import im.doit.doitim.receiver.SyncOnConnectionAvailable;
import im.doit.doitim.utils.AndroidComponentUtil;
import im.doit.doitim.utils.NetworkUtil;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.RxUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DoitService extends Service {

    /**
     * Extra read in onStartCommand. TYPE_CHECKOUT or TYPE_PULL selects the first event to post,
     * and any other value or no extra posts nothing.
     */
    public static final String EXTRA_TYPE = "im.doit.extra.type";

    public static final String TYPE_CHECKOUT = "im.doit.type.checkout";
    public static final String TYPE_PULL = "im.doit.type.pull";

    /**
     * The only bus subscription. It is replaced on each accepted start and released in onDestroy.
     */
    private Subscription mSubscription;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DoitService.class);
    }

    public static Intent getStartIntentWithExtra(Context context, String type) {
        Intent intent = new Intent(context, DoitService.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    /**
     * Delegates to AndroidComponentUtil, which checks whether DoitService is among the running
     * services.
     */
    public static boolean isRunning(Context context) {
        return AndroidComponentUtil.isServiceRunning(context, DoitService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;

        // When offline, the service enables the SyncOnConnectionAvailable component and stops for
        // this startId. It returns START_NOT_STICKY so the system does not restart it.
        if (!NetworkUtil.isNetworkConnected(this)) {
            Timber.i("Sync canceled, connection not available");
            AndroidComponentUtil.toggleComponent(this, SyncOnConnectionAvailable.class, true);
            stopSelf(startId);
            result = START_NOT_STICKY;
        } else if (!App.isLogin()) {
            Timber.i("Sync canceled, user not login");
            stopSelf(startId);
            result = START_NOT_STICKY;
        } else {
            // make sure not to create multiple subscriptions
            RxUtil.unsubscribe(mSubscription);

            Timber.i("Starting sync...");
            // Login is checked again on every event because the subscription outlives this call
            // and a logout may happen meanwhile.
            mSubscription = RxEventBus.getInstance().subscribe(event -> {
                if (!App.isLogin()) {
                    return;
                }
                if (event instanceof PullEvent) {
                    // The sync runs on the io scheduler from App.getMaxUSN(), and results arrive
                    // on the main thread. A state other than NO_MORE makes PullSubscriber post
                    // PullEvent CONTINUE, which lands here again. That repeats until NO_MORE loads
                    // the data.
                    DataManager.getInstance().sync(App.getMaxUSN())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PullSubscriber());
                } else if (event instanceof CheckoutEvent) {
                    // The dialog event is posted before the checkout begins. PullSubscriber's
                    // LoadEvent, on NO_MORE or on error, marks the end.
                    RxEventBus.getInstance().post(new ShowProcessDialogEvent("Checkout"));
                    DataManager.getInstance().checkout()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            // Only NO_MORE ends a checkout, loading what it stored as a pull does.
                            // Any other state hands over to the pull loop.
                            .subscribe(new PullSubscriber());
                }
                else if (event instanceof SyncEvent) {
                    // The upload is started without subscribing here, so this handler never sees
                    // its outcome.
                    DataManager.getInstance().uploadData();
                } else if (event instanceof GCalSyncEvent) {
                    // No subscribeOn or observeOn is applied here, so the work runs wherever
                    // syncGCal's observable schedules it. The subscriber only logs errors.
                    DataManager.getInstance().syncGCal().subscribe(new GoogleCalendarSyncSubscriber());
                } else if (event instanceof LogoutEvent) {
                    // Data is cleared before navigating, so the login view never appears over the
                    // old user's data.
                    DataManager.getInstance().clearData();
                    RxEventBus.getInstance().post(new GotoLoginViewEvent(""));
                } else if (event instanceof UpdateTaskCountEvent) {
                    // nothing to do here
                } else if (event instanceof UpdateCacheEvent) {
                    UpdateCacheEvent updateCacheEvent = (UpdateCacheEvent) event;
                    int type = updateCacheEvent.getType();
                    // After the boxes are reloaded, the current box is swapped for the freshly
                    // cached box of the same BoxType, so App does not keep a stale instance. If
                    // the cache has no box of that type, the old one stays.
                    if (UpdateCacheEvent.BOX == type) {
                        DataManager.getInstance().loadBoxesToCache();
                        if (App.currentBox() != null) {
                            BoxType boxType = App.currentBox().getType();
                            Box box = Cache.getInstance().getBox(boxType);
                            if (box != null) {
                                App.setCurrentBox(box);
                            }
                        }
                    }
                }
            });

            // a sticky restart delivers a null intent
            String extraType = intent != null ? intent.getStringExtra(EXTRA_TYPE) : null;
            // With no extra, only the subscription is set up and no sync starts until another
            // component posts an event.
            if (extraType != null) {
                if (TYPE_CHECKOUT.equals(extraType)) {
                    RxEventBus.getInstance().post(new CheckoutEvent("DoitService"));
                } else if (TYPE_PULL.equals(extraType)) {
                    // FIRST starts a pull loop. Later steps arrive as CONTINUE from
                    // PullSubscriber.
                    RxEventBus.getInstance().post(new PullEvent(PullEvent.State.FIRST, "DoitService"));
                }
            }

            // START_STICKY lets the system restart the service with a null intent. The
            // subscription is then recreated, but no event is posted.
            result = START_STICKY;
        }

        return result;
    }

    @Override
    public void onDestroy() {
        // Releasing the subscription stops the service from reacting to later bus events,
        // including pending pull loop steps.
        RxUtil.unsubscribe(mSubscription);
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is offered.
        return null;
    }
}
