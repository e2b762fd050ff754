package im.doit.doitim.alerts;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import im.doit.doitim.App;
import im.doit.doitim.NotificationsController;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.TaskUiHelper;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PlayReminderPopRingtone;

/**
 * Receives the alarm AlarmScheduler sets. With a reminder in the extras it rings, posts the
 * notification when the settings ask for one and opens ReminderActivity, then sets the next
 * alarm. Without one a new day has begun and its reminders are planned.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The process may have been started for this alarm, before any screen loaded the user.
        if (App.user() == null) {
            App.get().setUser(DataManager.getInstance().loadUser());
        }
        if (!App.isLogin()) {
            return;
        }
        // The alarm manager adds an extra of its own, so the day's alarm is the one without a uuid.
        if (intent.getStringExtra("uuid") == null) {
            AlarmScheduler.scheduleAlarm();
            return;
        }
        ReminderMessage message = new ReminderMessage(context, intent.getExtras());
        // A repeat instance was only built in memory for the plan; it is stored now, so the
        // popup's buttons find it.
        if (message.getCheckTime() != 0) {
            DataManager.getInstance().buildAndSaveRepeatInstances(message.getUuid(), message.getCheckTime());
        }
        Task task = DataManager.getInstance().loadTask(message.getUuid(), message.getRepeatNo());
        if (task != null && task.isNotDead()) {
            PlayReminderPopRingtone.getInstance(App.get()).play();
            if (LocalSettings.isReminderShowInNotification()) {
                showNotification(context, message);
            }
            context.startActivity(ReminderActivity.getStartIntent(context, message));
        }
        AlarmScheduler.scheduleNextAlarm();
    }

    /**
     * Tapping the notification opens the task; the popup's buttons remove it.
     */
    private static void showNotification(Context context, ReminderMessage message) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo_notification)
                .setContentTitle(message.getTitle())
                .setContentText(TaskUiHelper.formatReminderForNotice(message.getStartAt(),
                        message.getEndAt(), message.isAllDay()))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, message.getId(),
                        ReminderActivity.getViewIntent(context, message), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        NotificationsController.getInstance().getNotificationManager().notify(message.getId(), notification);
    }
}
