package im.doit.doitim.service;

import im.doit.doitim.App;
import im.doit.doitim.alerts.AlarmScheduler;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.PullEvent;
import im.doit.doitim.utils.RxEventBus;

import rx.Subscriber;

import timber.log.Timber;

public class PullSubscriber extends Subscriber<DoitApi.SyncState> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // On failure, alarms, the widget and the screens are still refreshed from the local data
        // already stored; the load also ends the progress of a checkout.
        Timber.tag(PullSubscriber.class.getSimpleName()).e(e);
        AlarmScheduler.scheduleAlarm();
        App.refreshWidget();
        RxEventBus.getInstance().post(new LoadEvent("mDataManager.sync failed"));
    }

    @Override
    public void onNext(DoitApi.SyncState syncState) {
        // Any state other than NO_MORE means the server has more, so another pull round is
        // requested.
        if (syncState.equals(DoitApi.SyncState.NO_MORE)) {
            User user = DataManager.getInstance().loadUser();
            App.get().setUser(user);
            // if get more item, go on sync, if not load all data to cache
            DataManager.getInstance().loadAllData();
            // Defaults to the today box only when none is chosen. It stays null if the cache has
            // no such entry.
            if (App.currentBox() == null) {
                App.setCurrentBox(Cache.getInstance().getBoxMap().get(BoxType.today.name()));
            }
            RxEventBus.getInstance().post(new LoadEvent("mDataManager.sync completed"));
            AlarmScheduler.scheduleAlarm();
            // refresh widget
            App.refreshWidget();
        } else {
            RxEventBus.getInstance().post(new PullEvent(PullEvent.State.CONTINUE,
                    "Subscription call mDataManager.sync"));
        }
    }
}
