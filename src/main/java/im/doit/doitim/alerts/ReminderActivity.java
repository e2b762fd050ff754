package im.doit.doitim.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import im.doit.doitim.App;
import im.doit.doitim.NotificationsController;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.utils.PlayReminderPopRingtone;

/**
 * Hosts the ReminderPopupView of the reminder AlarmReceiver brought and carries out its buttons.
 * A single instance: a later reminder replaces the one shown.
 */
public class ReminderActivity extends AppCompatActivity
        implements ReminderPopupView.ReminderPopupViewButtonsListener {

    private ReminderMessage message;

    static Intent getStartIntent(Context context, ReminderMessage message) {
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtras(message.toBundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the task in StartActivity, which reads uuid and repeatNo for REMINDER_ALERT.
     */
    static Intent getViewIntent(Context context, ReminderMessage message) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.setAction("REMINDER_ALERT");
        intent.putExtras(message.toBundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = new ReminderMessage(this, getIntent().getExtras());
        // A re-created activity gets its fragment back from the system.
        if (savedInstanceState == null) {
            showMessage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        message = new ReminderMessage(this, intent.getExtras());
        showMessage();
    }

    private void showMessage() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ReminderPopupView.newInstance(message))
                .commit();
    }

    @Override
    public void onCompleteClick() {
        DataManager.getInstance().completeTask(message.getUuid(), message.getRepeatNo());
        App.refreshWidget();
        close();
    }

    @Override
    public void onSnoozeClick() {
        Task task = DataManager.getInstance().loadTask(message.getUuid(), message.getRepeatNo());
        if (task != null) {
            DataManager.getInstance().snoozeReminder(task);
            // The new reminder joins the plan.
            AlarmScheduler.scheduleAlarm();
        }
        close();
    }

    @Override
    public void onCancelClick() {
        close();
    }

    @Override
    public void onViewClick() {
        startActivity(getViewIntent(this, message));
        close();
    }

    private void close() {
        NotificationsController.getInstance().getNotificationManager().cancel(message.getId());
        finish();
    }

    /**
     * Back and a touch outside the popup end here too, so the sound never outlives it.
     */
    @Override
    public void finish() {
        PlayReminderPopRingtone.getInstance(App.get()).stop();
        super.finish();
    }
}
