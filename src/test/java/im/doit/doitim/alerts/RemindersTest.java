/*
 * Saves one task with a popup reminder two minutes ahead, then starts StartActivity with no
 * network so that the reminder's alarm is planned. fire() checks the alarm's time, runs it, and
 * returns the activity intent that the alarm starts. notification() and click() both use that
 * intent: the first finds the notification by its "id" extra, the second opens the popup and taps
 * one button. The second test taps all four buttons on the same popup intent, so each step builds
 * on the state the earlier clicks left behind.
 */
package im.doit.doitim.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Reminder;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.cache.Store;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.PrefUtils;
import im.doit.ui.Fragments.task.TaskFragment;

/** A task's popup reminder, planned when StartActivity starts offline, fired by its alarm. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone at construction time; tearDown puts it back because setUp replaces it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Task task;
    private long time;

    @Before
    public void setUp() {
        // Only reminders due by the end of today are planned: in a zone where it is now about noon, the
        // reminder and its snooze stay within the day at whatever time the test runs.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked example: at 17:00 UTC, 12 - 17 = -5 gives "GMT-5", where it is noon; at 03:00 UTC
        // it gives "GMT+9". %+d keeps the sign, and hours 0 to 23 give offsets from +12 down to
        // -11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
        Fixtures.reset();
        Fixtures.signIn();
        task = TaskUtils.createTask(null, null, null, null);
        task.setTitle("Call Bob");
        Reminder reminder = new Reminder();
        reminder.setMode("popup");
        reminder.setTime(Calendar.getInstance());
        reminder.getTime().add(Calendar.MINUTE, 2);
        // Kept in millis so that fire() can check the alarm is set for exactly this reminder's
        // time.
        time = reminder.getTime().getTimeInMillis();
        task.setReminders(new ArrayList<>(Arrays.asList(reminder)));
        DataManager.getInstance().saveTask(task, null);
        // Removes the active network before StartActivity is built, which is the condition under
        // which the reminder gets planned.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(StartActivity.class).setup();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The reminder's notification, or null. */
    private Notification notification(Intent popup) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(popup.getExtras().getInt("id"));
    }

    /** Fires the alarm set for the reminder; returns the popup's intent. */
    private Intent fire() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The alarm must trigger at the reminder's own time, to the millisecond.
        assertEquals(time, alarm.triggerAtTime);
        // send() runs the alarm's PendingIntent; idling the main looper then lets the receiver run
        // and start the popup.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the popup and taps the button, which closes it. */
    private void click(Intent popup, int button) {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, popup).setup().get();
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dueReminderRingsAndPopsUp() throws Exception {
        Intent popup = fire();
        assertEquals(ReminderActivity.class.getName(), popup.getComponent().getClassName());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("Call Bob", notification(popup).extras.getString("android.title"));
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, popup).setup().get();
        assertEquals("Call Bob", ((TextView) activity.findViewById(R.id.task_title)).getText().toString());

        // With the setting off the reminder only pops up.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        PrefUtils.saveReminderIsShowInNotification(false);
        // Sends the same extras straight to AlarmReceiver without going through AlarmManager,
        // which reruns the alarm path with the setting changed.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtras(popup.getExtras()));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // notification() looks up the popup's "id" extra, so null means nothing was posted under
        // that id this time.
        assertNull(notification(popup));
    }

    @Test
    public void popupButtonsDoTheirJobs() throws Exception {
        Intent popup = fire();
        click(popup, R.id.positive_btn);
        // After the positive button, both the notification and the vibration are gone.
        assertNull(notification(popup));
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        click(popup, R.id.negative_btn);
        Intent view = shadowOf(app).getNextStartedActivity();
        // The negative button starts an activity with this action; handing that intent to a fresh
        // StartActivity must open the task's TaskFragment.
        assertEquals("REMINDER_ALERT", view.getAction());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, view).setup().get();
        assertTrue(Screens.top(start) instanceof TaskFragment);

        // Taken before the click; the snooze time is then compared with now plus five minutes,
        // within a tolerance of 5000 ms.
        long snoozed = System.currentTimeMillis() + 5 * 60000;
        click(popup, R.id.snooze_btn);
        // Snoozing adds a second reminder to the stored task instead of moving the first one: 1 +
        // 1 = 2.
        assertEquals(2, DataManager.getInstance().loadTask(task.getUuid(), null).getReminders().size());
        // The snoozed reminder joins the plan, after the one still ahead here.
        assertEquals(snoozed, Store.getInstance().getLastReminder().getReminderTime(), 5000);

        click(popup, R.id.complete_btn);
        // The complete button marks the stored task as completed.
        assertTrue(DataManager.getInstance().loadTask(task.getUuid(), null).isCompleted());
    }
}
