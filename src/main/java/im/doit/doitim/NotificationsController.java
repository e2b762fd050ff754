/*
 * Lazily creates one shared holder for a NotificationManagerCompat bound to the application, using
 * double-checked locking on a volatile field. App.get() must already return the instance, since
 * the constructor passes it to NotificationManagerCompat.from.
 */
package im.doit.doitim;

import android.support.v4.app.NotificationManagerCompat;

public class NotificationsController {
    private static volatile NotificationsController Instance = null;

    private NotificationManagerCompat notificationManager = null;

    public NotificationsController() {
        notificationManager = NotificationManagerCompat.from(App.get());
    }

    public static NotificationsController getInstance() {
        // Copies the volatile field once, so the usual path after creation costs a single volatile
        // read.
        NotificationsController localInstance = Instance;
        if (localInstance == null) {
            synchronized (NotificationsController.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new NotificationsController();
                }
            }
        }
        return localInstance;
    }

    public NotificationManagerCompat getNotificationManager() {
        return notificationManager;
    }
}
