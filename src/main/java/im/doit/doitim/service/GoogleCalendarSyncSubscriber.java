/*
 * Handles the result of DataManager.syncGCal for DoitService. Responses and completion are
 * ignored, and only errors are logged under this class's simple name.
 */
package im.doit.doitim.service;

import im.doit.doitim.api.model.StandardResponse;

import rx.Subscriber;

import timber.log.Timber;

public class GoogleCalendarSyncSubscriber extends Subscriber<StandardResponse> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.tag(GoogleCalendarSyncSubscriber.class.getSimpleName()).e(e);
    }

    @Override
    public void onNext(StandardResponse standardResponse) {
    }
}
