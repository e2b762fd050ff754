/*
 * Shows and edits the reminder preferences: ringtone, snooze time, showing reminders in the
 * notification, and weekend reminders for the daily plan and review. onCreateView builds the
 * container and action bar, and bindView links the rows to sub-screens and the snooze dialog.
 * onResume then fills every row from LocalSettings and the current App.user() and attaches the
 * switch listeners. Because of this, values changed in the ringtone, daily plan or daily review
 * screens show up on return. The weekend switch saves to the user through DataManager, except for
 * non-Pro users, whose toggle is put back.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.LabelArrowButton;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.ui.helper.widget.ReminderSnoozeTimeDialog;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.RingtoneUtils;
import im.doit.doitim.utils.UserUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

public class ReminderSettingsFragment extends BaseFragment {

    private LabelArrowButton reminderRingtoneView;
    private LabelArrowButton reminderSnoozeTimeView;
    private LabelSwitchButton reminderIsShowInNotificationView;
    private LabelSwitchButton mRemindMeOnWeekendsView;
    /**
     * True only while the weekend switch is reset from code, so its listener ignores that change
     * instead of treating it as a user toggle.
     */
    private boolean isSystemChanged = false;

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_reminder_settings, null);
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        actionBar.setTitle(getString(R.string.reminder));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 closes the screen; any other item id is ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        reminderRingtoneView = (LabelArrowButton) findViewById(R.id.reminder_ringtone);
        reminderSnoozeTimeView = (LabelArrowButton) findViewById(R.id.reminder_snooze_time);
        reminderIsShowInNotificationView = (LabelSwitchButton) findViewById(R.id.reminder_is_show_in_notification);
        LabelArrowButton mDailyPlanView = (LabelArrowButton) findViewById(R.id.daily_plan);
        LabelArrowButton mDailyReviewView = (LabelArrowButton) findViewById(R.id.daily_review);
        mRemindMeOnWeekendsView = (LabelSwitchButton) findViewById(R.id.remind_me_on_weekends);
        reminderRingtoneView.setOnClickListener(v -> presentFragment(new ReminderRingtoneFragment()));
        reminderSnoozeTimeView.setOnClickListener(v -> {
                     ReminderSnoozeTimeDialog dialog =   new ReminderSnoozeTimeDialog(getParentActivity());
                     dialog.showDialog();
                     // The listener ignores the passed time and re-reads LocalSettings, so the row
                     // shows whatever value the dialog stored.
                     dialog.setOnSetReminderSnoozeTimeFinishListener(time -> setReminderSnoozeTimeViewContent());
                }

        );
        mDailyPlanView.setOnClickListener(v -> presentFragment(new DailyPlanSettingsFragment()));
        mDailyReviewView.setOnClickListener(v -> presentFragment(new DailyReviewSettingsFragment()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so rows reflect settings changed in the screens
        // opened from here.
        initViewContent();
    }

    private void initViewContent() {
        setReminderRingtoneViewContent();
        setReminderSnoozeTimeViewContent();
        setReminderIsShowInNotificationViewContent();
        setRemindMeOnWeekends();
        ViewUtils.setChildBackground((RelativeLayout) findViewById(R.id.block_2));


        reminderIsShowInNotificationView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            // Saves first and then re-reads, so the switch ends up matching the stored value.
            PrefUtils.saveReminderIsShowInNotification(isChecked);
            setReminderIsShowInNotificationViewContent();
        });

        mRemindMeOnWeekendsView.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
           if(!isSystemChanged){
               // Non-Pro users cannot change this setting, so the switch is put back to the user's
               // stored value.
               if(UserUtils.isNotPro()){
                   // Revert the switch to the stored value without reacting to the change
                   buttonView.post(() -> {
                       isSystemChanged = true;
                       setRemindMeOnWeekends();
                       isSystemChanged = false;
                   });
               }else{
                   // Updates the in-memory user first, then passes that same object to DataManager
                   // to persist.
                   App.user().setPlanReviewRemindOnWeekends(isChecked);
                   DataManager.getInstance().updateUser(App.user());
               }
           }
        });

    }

    private void setReminderRingtoneViewContent() {
        boolean isVibrate = LocalSettings.isVibrate();
        // With vibrate on, the label reads the vibrate text, " + ", then the ringtone title. With
        // vibrate off, it shows only the title.
        String prefix = isVibrate ? ViewUtils.getText(R.string.vibrate) + " + " : "";
        reminderRingtoneView.setText(
                prefix + RingtoneUtils.getSelectedRingtoneTitle(getParentActivity()));
    }

    private void setReminderSnoozeTimeViewContent() {
        int snoozeTime = LocalSettings.getReminderSnoozeTime();
        // The stored minutes, such as 10, are passed as the single argument to the minute
        // formatter string.
        reminderSnoozeTimeView.setText(ViewUtils.
                format(ViewUtils.getText(R.string.n_min_formatter), new Object[]{snoozeTime}));
    }

    private void setReminderIsShowInNotificationViewContent() {
        reminderIsShowInNotificationView.setChecked(LocalSettings.isReminderShowInNotification());
    }

    private void setRemindMeOnWeekends(){
        User user = App.user();
        mRemindMeOnWeekendsView.setChecked(user.isPlanReviewRemindOnWeekends());
        // The weekend option only qualifies the daily plan and review reminders, so it is disabled
        // when both are off. Its checked state still shows the stored value.
        if(!user.isRemindDailyPlan() && !user.isRemindDailyReview()){
            mRemindMeOnWeekendsView.setEnabled(false);
        }else{
            mRemindMeOnWeekendsView.setEnabled(true);
        }
    }
}
