/*
 * Lets the user turn daily-plan reminders on or off and pick a reminder time for each weekday,
 * editing the user object returned by App.user(). bindView looks up the switch and seven day rows
 * and sends every row click to showRemindTimePicker. onResume then calls initViewContent, which
 * sets up the switch, tags each row with its day index, seeds default times if none exist and
 * draws the rows. Each edit sets mRemindChanged, and the user is saved only when the action bar
 * item with id -1 is pressed while that flag is set.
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

public class DailyPlanSettingsFragment extends BaseFragment {

    /**
     * Hour and minute the picker opens at when the stored time is missing or is not a two-part
     * "HH:mm" string.
     */
    private static final int DEFAULT_HOUR = 9;
    private static final int DEFAULT_MINUTE = 0;
    private static final String DEFAULT_TIME = "09:00";

    private LabelSwitchButton mRemindSwitchBtn;
    private RelativeLayout mRemindTimesWrap;
    private LabelArrowButton mMondayRemindView;
    private LabelArrowButton mTuesdayRemindView;
    private LabelArrowButton mWednesdayRemindView;
    private LabelArrowButton mThursdayRemindView;
    private LabelArrowButton mFridayRemindView;
    private LabelArrowButton mSaturdayRemindView;
    private LabelArrowButton mSundayRemindView;

    /**
     * Set by the switch listener and the time dialog and cleared after saving, so leaving without
     * edits skips updateDailyPlan.
     */
    private boolean mRemindChanged;
    /**
     * Written each time a picker opens and read later by the dialog's done callback to choose
     * which list slot to replace.
     */
    private int mCurrentPos;

    public DailyPlanSettingsFragment() {
        mRemindChanged = false;
    }

    private void initViewContent() {
        mRemindSwitchBtn.setLabel(ViewUtils.getText(R.string.reminders_for_daily_plan));
        mRemindSwitchBtn.setChecked(App.user().isRemindDailyPlan());
        // Tags are indexes into the daily planning times list, Monday first
        mMondayRemindView.setTag(0);
        mTuesdayRemindView.setTag(1);
        mWednesdayRemindView.setTag(2);
        mThursdayRemindView.setTag(3);
        mFridayRemindView.setTag(4);
        mSaturdayRemindView.setTag(5);
        mSundayRemindView.setTag(6);

        // Seeding seven entries lets times.set in the picker callback reach indexes 0 to 6. A
        // non-empty list shorter than seven is left as it is, and getRemindTime returns null for
        // the missing positions.
        if (CollectionUtils.isEmpty(App.user().getDailyPlanningTimes())) {
            ArrayList<String> times = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                times.add(DEFAULT_TIME);
            }
            App.user().setDailyPlanningTimes(times);
        }

        setAllRemindViewContent();

        // initViewContent runs on every resume, so this listener is set again each time and
        // redraws the times block at once.
        mRemindSwitchBtn.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            mRemindChanged = true;
            App.user().setRemindDailyPlan(isChecked);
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

        // Hiding the weekend rows keeps their stored times in the list, and they reappear
        // unchanged when the weekend setting is on.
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
        // The tag is the Integer set in initViewContent, so it must be set before this runs.
        int pos = Integer.parseInt(view.getTag().toString());
        String time = getRemindTime(pos);
        view.setText(time);
    }

    private String getRemindTime(int pos) {
        List<String> times = App.user().getDailyPlanningTimes();
        // Returns null instead of throwing when the list is empty or pos is outside it.
        return !CollectionUtils.isEmpty(times) && pos >= 0 && pos < times.size() ? times.get(pos) : null;
    }

    private void setRemindTimesWrapStatus() {
        if (App.user().isRemindDailyPlan()) {
            mRemindTimesWrap.setVisibility(View.VISIBLE);
        } else {
            mRemindTimesWrap.setVisibility(View.GONE);
        }
    }

    /**
     * For example, "07:30" splits into "07" and "30", so the dialog opens at hour 7, minute 30. A
     * null or unsplittable time keeps 9:00.
     */
    final void showRemindTimePicker(View v) {
        mCurrentPos = Integer.parseInt(v.getTag().toString());
        String time = getRemindTime(mCurrentPos);
        int hourOfDay = DEFAULT_HOUR;
        int minute = DEFAULT_MINUTE;
        if (StringUtils.isNotEmpty(time)) {
            String[] arr = time.split(":");
            if (arr.length == 2) {
                hourOfDay = Integer.parseInt(arr[0]);
                minute = Integer.parseInt(arr[1]);
            }
        }
        DSetPlanReviewRemindTimeDialog dialog = new DSetPlanReviewRemindTimeDialog(
                getParentActivity());
        // Builds a zero-padded "HH:mm" string: hour 7 and minute 5 give "07:05", and hour 14 and
        // minute 30 give "14:30". It writes into the list that getDailyPlanningTimes returns and
        // then redraws every row.
        dialog.setOnRemindTimeDoneListener((hour, minute1) -> {
            mRemindChanged = true;
            List<String> times = App.user().getDailyPlanningTimes();
            String time1 = "";
            if (hour < 10) {
                time1 += "0";
            }
            time1 += hour;
            time1 += ":";
            if (minute1 < 10) {
                time1 += "0";
            }
            time1 += minute1;
            // mCurrentPos must be below the list size, or set throws.
            times.set(mCurrentPos, time1);
            setAllRemindViewContent();
        });
        dialog.showDialog(hourOfDay, minute);
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_daily_plan_settings, null);
        // The inflated layout is wrapped in a FrameLayout because fragmentView is the root this
        // fragment exposes.
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(view,
                LayoutHelper.createFrame(-1, -1.0F, Gravity.TOP | Gravity.LEFT, 0.0F, 0.0F, 0.0F, 0.0F));
        actionBar.setTitle(getString(R.string.daily_plan));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);

        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Saving happens before finishFragment, and the flag is cleared so a later back
                // press does not save again.
                if (id == -1) {
                    if (mRemindChanged) {
                        updateDailyPlan();
                        mRemindChanged = false;
                    }
                    finishFragment();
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

        // All seven rows share one handler, and the clicked row's tag decides which day is edited.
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

    private void updateDailyPlan() {
        // Sends the whole user object, including the switch state and all seven times, in one
        // update.
        DataManager.getInstance().updateUser(App.user());
    }
}
