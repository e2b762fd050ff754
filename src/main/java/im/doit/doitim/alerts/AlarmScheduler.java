package im.doit.doitim.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.AlarmManagerCompat;

import im.doit.doitim.App;
import im.doit.doitim.cache.Store;
import im.doit.doitim.utils.DateUtils;

/**
 * Keeps one alarm set: the next popup reminder of today from the Store queue or, when none is
 * left, the start of tomorrow, when AlarmReceiver plans that day.
 */
public class AlarmScheduler {

    /**
     * Plans again from the stored tasks, which may have changed.
     */
    public static void scheduleAlarm() {
        Store.getInstance().clearReminderQueue();
        scheduleNextAlarm();
    }

    /**
     * Takes the next reminder off the queue. The alarm replaces the one set before, because the
     * PendingIntent is the same.
     */
    static void scheduleNextAlarm() {
        Context context = App.get();
        ReminderMessage message = Store.getInstance().getLastReminder();
        Intent intent = new Intent(context, AlarmReceiver.class);
        long time;
        if (message != null) {
            intent.putExtras(message.toBundle());
            time = message.getReminderTime();
        } else {
            time = DateUtils.startOfTomorrow().getTimeInMillis();
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 19 a plain set() may deliver late; a reminder must come on time.
        AlarmManagerCompat.setExact((AlarmManager) context.getSystemService(Context.ALARM_SERVICE),
                AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }
}
