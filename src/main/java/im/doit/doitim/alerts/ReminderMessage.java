package im.doit.doitim.alerts;

import android.content.Context;
import android.os.Bundle;

import im.doit.doitim.api.model.Task;

import java.util.Calendar;

/**
 * One popup reminder of a task, as DataManager.findAllValidReminder plans it. It travels as a
 * Bundle: in the alarm's intent, in the ReminderPopupView arguments and, with its uuid and
 * repeatNo keys, in StartActivity's REMINDER_ALERT intent.
 */
public class ReminderMessage {
    private String uuid;
    private String repeatNo;
    private String title;
    private long startAt;
    private long endAt;
    private boolean allDay;
    private long reminderTime;
    /**
     * The day of the repeat instance to save when the alarm fires; 0 for a task that does not
     * repeat.
     */
    private long checkTime;
    /**
     * Also the id of the reminder's notification.
     */
    private int id;

    /**
     * checkTime is null for a task that does not repeat.
     */
    public ReminderMessage(Task task, Calendar checkTime, long reminderTimeMillis, int id) {
        uuid = task.getUuid();
        repeatNo = task.getRepeatNo();
        title = task.getTitle();
        startAt = task.getStartAt() != null ? task.getStartAt().getTimeInMillis() : 0;
        endAt = task.getEndAt() != null ? task.getEndAt().getTimeInMillis() : 0;
        allDay = task.isAllDay();
        this.checkTime = checkTime != null ? checkTime.getTimeInMillis() : 0;
        reminderTime = reminderTimeMillis;
        this.id = id;
    }

    /**
     * Rebuilds the message from toBundle().
     */
    public ReminderMessage(Context context, Bundle bundle) {
        uuid = bundle.getString("uuid");
        repeatNo = bundle.getString("repeatNo");
        title = bundle.getString("title");
        startAt = bundle.getLong("startAt");
        endAt = bundle.getLong("endAt");
        allDay = bundle.getBoolean("allDay");
        checkTime = bundle.getLong("checkTime");
        reminderTime = bundle.getLong("reminderTime");
        id = bundle.getInt("id");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("repeatNo", repeatNo);
        bundle.putString("title", title);
        bundle.putLong("startAt", startAt);
        bundle.putLong("endAt", endAt);
        bundle.putBoolean("allDay", allDay);
        bundle.putLong("checkTime", checkTime);
        bundle.putLong("reminderTime", reminderTime);
        bundle.putInt("id", id);
        return bundle;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public String getTitle() {
        return title;
    }

    public long getStartAt() {
        return startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public int getId() {
        return id;
    }
}
