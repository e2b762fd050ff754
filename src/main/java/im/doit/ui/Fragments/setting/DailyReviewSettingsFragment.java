/*
 * Shows and edits the user's daily review reminder: an on/off switch plus one reminder time per
 * weekday, all stored on App.user(). Each onResume runs initViewContent, which tags the seven day
 * rows with indexes 0 (Monday) to 6 (Sunday), seeds missing times with "21:00" and renders the
 * rows. The switch and the time-picker dialog change the user object directly and set
 * mRemindChanged. The change is sent through DataManager only when the back button is pressed and
 * something changed. initViewContent uses the view fields assigned in bindView.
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
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.DSetPlanReviewRemindTimeDialog;
import im.doit.doitim.ui.helper.widget.LabelArrowButton;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DailyReviewSettingsFragment extends BaseFragment {

    /**
     * Default reminder time; DEFAULT_HOUR and DEFAULT_MINUTE hold the same time for the picker
     * when a stored entry cannot be split.
     */
    private static final String DEFAULT_TIME = "21:00";
    private static final int DEFAULT_HOUR = 21;
    private static final int DEFAULT_MINUTE = 0;

    private LabelSwitchButton mRemindSwitchBtn;
    private RelativeLayout mRemindTimesWrap;
    private LabelArrowButton mMondayRemindView,
            mTuesdayRemindView,
            mWednesdayRemindView,
            mThursdayRemindView,
            mFridayRemindView,
            mSaturdayRemindView,
            mSundayRemindView;
    /**
     * Set by the switch and by the picker, and cleared after the back handler saves; it decides
     * whether updateUser is called at all.
     */
    private boolean mRemindChanged = false;
    /**
     * Index of the day whose picker is open, kept in a field so the dialog's done listener writes
     * into the right slot of the times list.
     */
    private int mCurrentPos;

    private void initViewContent() {
        mRemindSwitchBtn.setLabel(ViewUtils.getText(R.string.reminders_for_daily_review));
        mRemindSwitchBtn.setChecked(App.user().isRemindDailyReview());
        // Tags are read back with parseInt in setRemindViewContent and showRemindTimePicker, so
        // they double as indexes into getDailyReviewTimes().
        mMondayRemindView.setTag(0);
        mTuesdayRemindView.setTag(1);
        mWednesdayRemindView.setTag(2);
        mThursdayRemindView.setTag(3);
        mFridayRemindView.setTag(4);
        mSaturdayRemindView.setTag(5);
        mSundayRemindView.setTag(6);
        // A null or empty list is replaced with seven default entries. A non-empty list is kept as
        // it is, so a list with fewer than seven entries leaves later rows without a time.
        if (CollectionUtils.isEmpty(App.user().getDailyReviewTimes())) {
            List<String> times = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                times.add(DEFAULT_TIME);
            }
            App.user().setDailyReviewTimes(times);
        }
        setAllRemindViewContent();
        // The listener is attached again on every resume. Toggling updates the user flag at once
        // and only shows or hides the times block; nothing is saved until back is pressed.
        mRemindSwitchBtn.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            mRemindChanged = true;
            App.user().setRemindDailyReview(isChecked);
            setRemindTimesWrapStatus();
        });
    }

    private void setAllRemindViewContent() {
        setRemindViewContent(mMondayRemindView);
        setRemindViewContent(mTuesdayRemindView);
        setRemindViewContent(mWednesdayRemindView);
        setRemindViewContent(mThursdayRemindView);
        setRemindViewContent(mFridayRemindView);
        setRemindViewContent(mSaturdayRemindView);
        setRemindViewContent(mSundayRemindView);
        // Weekend rows are only hidden when the flag is off; their stored times stay in the list.
        if (App.user().isPlanReviewRemindOnWeekends()) {
            mSaturdayRemindView.setVisibility(View.VISIBLE);
            mSundayRemindView.setVisibility(View.VISIBLE);
        } else {
            mSaturdayRemindView.setVisibility(View.GONE);
            mSundayRemindView.setVisibility(View.GONE);
        }
        ViewUtils.setChildBackground(mRemindTimesWrap);
        setRemindTimesWrapStatus();
    }

    private void setRemindViewContent(LabelArrowButton view) {
        // The tag set in initViewContent is turned back into an int through its string form.
        int pos = Integer.parseInt(view.getTag().toString());
        view.setText(getRemindTime(pos));
    }

    private String getRemindTime(int pos) {
        List<String> times = App.user().getDailyReviewTimes();
        // Returns null for an empty list or an index outside it, so the row is given null text
        // instead of failing.
        return !CollectionUtils.isEmpty(times) && pos >= 0 && pos < times.size() ? times.get(pos) : null;
    }

    private void setRemindTimesWrapStatus() {
        if (App.user().isRemindDailyReview()) {
            mRemindTimesWrap.setVisibility(View.VISIBLE);
        } else {
            mRemindTimesWrap.setVisibility(View.GONE);
        }
    }

    final void showRemindTimePicker(View v) {
        int hourOfDay = DEFAULT_HOUR;
        int minute = DEFAULT_MINUTE;
        mCurrentPos = Integer.parseInt(v.getTag().toString());
        String time = getRemindTime(mCurrentPos);
        if (StringUtils.isNotEmpty(time)) {
            // Expects "H:M" text, for example "07:30" gives hour 7 and minute 30. Text that does
            // not split into exactly two parts keeps the 21:00 starting value.
            String[] arr = time.split(":");
            if (arr.length == 2) {
                hourOfDay = Integer.parseInt(arr[0]);
                minute = Integer.parseInt(arr[1]);
            }
        }
        DSetPlanReviewRemindTimeDialog dialog = new DSetPlanReviewRemindTimeDialog(getParentActivity());
        dialog.setOnRemindTimeDoneListener((newHour, newMinute) -> {
            mRemindChanged = true;
            List<String> times = App.user().getDailyReviewTimes();
            // Builds zero-padded "HH:mm" text, for example hour 7 and minute 5 give "07:05", and
            // hour 13 and minute 30 give "13:30".
            String newTime = "";
            if (newHour < 10) {
                newTime += "0";
            }
            newTime += newHour;
            newTime += ":";
            if (newMinute < 10) {
                newTime += "0";
            }
            newTime += newMinute;
            // Replaces the entry in the list returned by getDailyReviewTimes, then re-renders
            // every row from that list.
            times.set(mCurrentPos, newTime);
            setAllRemindViewContent();
        });
        dialog.showDialog(hourOfDay, minute);
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_daily_plan_settings, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(view, LayoutHelper.createFrame(-1, -1.0F, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        actionBar.setTitle(getString(R.string.daily_review));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(final int id) {
                // Id -1 is the back arrow. The user is pushed only if something changed, and the
                // flag is then cleared before the fragment closes.
                if (id == -1) {
                    if (mRemindChanged) {
                        updateDailyReview();
                        mRemindChanged = false;
                    }
                    DailyReviewSettingsFragment.this.finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        mRemindSwitchBtn = (LabelSwitchButton) findViewById(R.id.remind_switch);
        mRemindTimesWrap = (RelativeLayout) findViewById(R.id.remind_times);
        mMondayRemindView = (LabelArrowButton) findViewById(R.id.monday);
        mTuesdayRemindView = (LabelArrowButton) findViewById(R.id.tuesday);
        mWednesdayRemindView = (LabelArrowButton) findViewById(R.id.wednesday);
        mThursdayRemindView = (LabelArrowButton) findViewById(R.id.thursday);
        mFridayRemindView = (LabelArrowButton) findViewById(R.id.friday);
        mSaturdayRemindView = (LabelArrowButton) findViewById(R.id.saturday);
        mSundayRemindView = (LabelArrowButton) findViewById(R.id.sunday);
        mMondayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mTuesdayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mWednesdayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mThursdayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mFridayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mSaturdayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
        mSundayRemindView.setOnClickListener(view -> showRemindTimePicker(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewContent();
    }

    /**
     * Sends the whole current user object, with both the switch state and all seven times, in one
     * update.
     */
    private void updateDailyReview() {
        DataManager.getInstance().updateUser(App.user());
    }


}
