/*
 * Shows or removes a persistent status-bar entry that opens SmartAddActivity, depending on the
 * stored LocalSettings choice, and cancels that entry or the new-message one by fixed id. Posting
 * goes through NotificationsController's manager while cancelling uses the system
 * NotificationManager; both act on the same numeric ids, so either side can remove what the other
 * posted.
 */
package im.doit.doitim.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import im.doit.doitim.App;
import im.doit.doitim.NotificationsController;
import im.doit.doitim.R;
import im.doit.doitim.SmartAddActivity;
import im.doit.doitim.ui.helper.utils.ViewUtils;

public class NotificationUtils {
    private static final String ACTION_SMARTADD = "ACTION_SMARTADD";
    /**
     * Posting again with this id replaces the existing smart-add entry instead of adding a second
     * one.
     */
    private static final int NOTIFICATION_SMARTADD_ID = 0x15;

    private static final String ACTION_NEW_MESSAGE = "ACTION_NEW_MESSAGE";
    /**
     * Used here only for cancelling; nothing in this class posts with this id.
     */
    private static final int NOTIFICATION_NEW_MESSAGE_ID = 2;

    public static void showSmartAddOnBar() {
        if (!LocalSettings.isShowSmartaddOnNotification()) { // user select hide smartadd on bar
            cancelSmartAddOnBar();
        } else {
            // setAutoCancel(false) keeps the entry in place after it is tapped.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(App.get())
                    .setSmallIcon(R.drawable.logo_notification)
                    .setAutoCancel(false)
                    .setWhen(0)
                    .setContentTitle(ViewUtils.getText(R.string.app_name))
                    .setContentText(ViewUtils.getText(R.string.smartadd_msg_on_bar))
                    .setPriority(Notification.PRIORITY_MIN)
                    .setColor(0xFF09B7DB);

            Intent resultIntent = new Intent(App.get(), SmartAddActivity.class);
            resultIntent.setAction(ACTION_SMARTADD);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(App.get(),
                    0, resultIntent,
                    0x10400000);

            mBuilder.setContentIntent(resultPendingIntent);

            Notification mNotification = mBuilder.build();
            // Flags are assigned after build(), replacing those the builder set, so the entry is
            // ongoing and survives the clear-all action.
            mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            android.support.v4.app.NotificationManagerCompat mNotificationManager = NotificationsController.getInstance().getNotificationManager();
            mNotificationManager.notify(NOTIFICATION_SMARTADD_ID, mNotification);
        }
    }

    public static void cancelSmartAddOnBar() {
        NotificationManager mNotificationManager = (NotificationManager) App.get()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NOTIFICATION_SMARTADD_ID);
    }

    public static void cancelNewMessage() {
        NotificationManager mNotificationManager = (NotificationManager) App.get()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NOTIFICATION_NEW_MESSAGE_ID);
    }

    /**
     * Removes both fixed-id entries; any other notifications are left alone.
     */
    public static void cancelAll() {
        cancelSmartAddOnBar();
        cancelNewMessage();
    }
}
