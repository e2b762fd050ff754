package im.doit.doitim.utils;

import rx.Subscription;

public class RxUtil {

    /**
     * Accepts null, so it can run before anything was subscribed.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
