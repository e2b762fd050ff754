/*
 * Provides one process-wide event bus built on a PublishSubject. post pushes an Event to every
 * current subscriber, and the three accessors expose that same subject. Subscribers only receive
 * events posted after they subscribe.
 */
package im.doit.doitim.utils;

import im.doit.doitim.event.Event;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class RxEventBus {
    private final PublishSubject<Event> mBusSubject;

    private RxEventBus() {
        mBusSubject = PublishSubject.create();
    }

    private static RxEventBus INSTANCE;

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    public static synchronized RxEventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RxEventBus();
        }
        return INSTANCE;
    }

    /**
     * Synchronized so onNext calls from different threads never overlap, since Rx subjects require
     * serialized calls.
     */
    public synchronized void post(Event event) {
        mBusSubject.onNext(event);
    }

    public Observable<Event> observable() {
        return mBusSubject;
    }

    public <T> Observable<T> filteredObservable(final Class<T> eventClass) {
        // ofType drops events that are not instances of eventClass and casts the rest.
        return mBusSubject.ofType(eventClass);
    }

    public <T> Subscription subscribe(Action1<? super Event> onNext) {
        return mBusSubject.subscribe(onNext);
    }
}
