/*
 * Shows an Android dialog for editing a monthly repeat rule: the month interval, an optional end
 * date, and either a day of the month or a week of the month plus a weekday. showDialog prepares a
 * working Repeater, inflates the layout, binds the views, fills them and attaches click listeners,
 * in that order, because each step reads fields the step before it set. Each step button changes
 * one value in mRepeater and then redraws the view that shows it, wrapping at the ends of its
 * range. Switching between the date form and the week form converts one into the other using the
 * start date's month. OK hands the working Repeater to the registered listener and then closes the
 * dialog.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.RepeaterMonthly;
import im.doit.doitim.api.model.RepeaterMonthlyDate;
import im.doit.doitim.api.model.RepeaterMonthlyWeek;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RepeaterUtils;

import java.util.Calendar;

/**
 * One instance can show the dialog more than once; each showDialog call builds a new Dialog and
 * rebinds every view field.
 */
public class SelectRepeaterMonthlyDialog {

    private Context mContext;
    private LayoutInflater mInflater;
    private Dialog mDialog;

    private TextView mCycleTV;
    private TextView mUnitTV;
    private Button mUntilBtn;
    private ImageButton mUpMonthBtn;
    private ImageButton mDownMonthBtn;
    private Button mCancelBtn;
    private Button mOKBtn;
    private TextView mMonthlyModeTV;
    private LinearLayout mMonthlyDateWrap;
    private TextView mMonthlyDateTV;
    private ImageButton mUpDateBtn;
    private ImageButton mDownDateBtn;
    private LinearLayout mMonthlyWeekWrap;
    private TextView mMonthlyWeekTV;
    private TextView mMonthlyDayOfWeekTV;
    private ImageButton mUpWeekBtn;
    private ImageButton mDownWeekBtn;
    private ImageButton mUpDayOfWeekBtn;
    private ImageButton mDownDayOfWeekBtn;

    /**
     * The rule being edited; every listener reads and writes it directly, and OK hands out this
     * same object.
     */
    private Repeater mRepeater;
    /**
     * Reference date whose month turns stored date and week values into concrete days, both for
     * display and when switching forms.
     */
    private Calendar mStartAT;
    private int maxDayOfMonth;

    private OnSelectMonthlyFinishListener mOnSelectMonthlyFinishListener;
    /**
     * Interval range in months for the cycle buttons.
     */
    private static final int MAX_CYCLE = 11;
    private static final int MIN_CYCLE = 1;
    /**
     * Week of month is -1 or 1 to 4; the week buttons skip 0.
     */
    private static final int MIN_WEEK = -1;
    private static final int MAX_WEEK = 4;
    /**
     * Weekday bounds, which are also the valid indices into Constants.DAY_OF_WEEK_FORMAT.
     */
    private static final int MIN_DAY_OF_WEEK = 0;
    private static final int MAX_DAY_OF_WEEK = 6;

    /**
     * Optional; without a listener, OK only closes the dialog.
     */
    public void setOnSelectMonthlyFinishListener(OnSelectMonthlyFinishListener onSelectMonthlyFinishListener) {
        this.mOnSelectMonthlyFinishListener = onSelectMonthlyFinishListener;
    }

    public SelectRepeaterMonthlyDialog(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Must be called before any listener can fire, because it creates mDialog and mRepeater.
     * repeater may be null or use another mode.
     */
    public void showDialog(Repeater repeater, Calendar startAT) {
        initData(repeater, startAT);
        mDialog = new Dialog(this.mContext);
        View contentView = this.mInflater.inflate(R.layout.dialog_with_repeater_monthly, null, false);
        this.mDialog.setContentView(contentView);
        initView(contentView);
        initViewContent(contentView);
        initListener();
        this.mDialog.show();
    }

    private void initData(Repeater repeater, Calendar startAT) {
        this.mStartAT = DateUtils.copyDate(startAT);
        // Top of the plain day range for the date buttons: the start month's length minus three,
        // e.g. 31 → 28, or 25 for a 28-day February. It is fixed for as long as the dialog is
        // open.
        this.maxDayOfMonth = mStartAT.getActualMaximum(Calendar.DAY_OF_MONTH) - 3;
        // A monthly repeater passed in is kept by reference, so every edit acts on the caller's
        // object.
        this.mRepeater = repeater;
        // Null or non-monthly input is replaced by a one-month rule in date form on the start
        // date's day, and the argument is not used further.
        if (null == mRepeater || !Repeater.RepeaterMode.monthly.equals(mRepeater.getMode())) {
            this.mRepeater = new Repeater();
            this.mRepeater.setMode(Repeater.RepeaterMode.monthly);
            RepeaterMonthly monthly = new RepeaterMonthly();
            //默认间隔一个月,默认日期，否则需要选择最大日期最小日期等
            monthly.setCycle(MIN_CYCLE);
            RepeaterMonthlyDate repeaterMonthlyDate = new RepeaterMonthlyDate();
            repeaterMonthlyDate.setDayOfMonth(RepeaterUtils.convert2RepeaterDate(this.mStartAT));
            monthly.setDate(repeaterMonthlyDate);
            this.mRepeater.setMonthly(monthly);
        }
    }

    /**
     * Must run after setContentView and before initViewContent and initListener, which use these
     * fields without null checks.
     */
    private void initView(View contentView) {
        this.mCycleTV = (TextView) contentView.findViewById(R.id.cycle);
        this.mUnitTV = (TextView) contentView.findViewById(R.id.unit);
        this.mCancelBtn = (Button) contentView.findViewById(R.id.cancel_btn);
        this.mOKBtn = (Button) contentView.findViewById(R.id.ok_btn);
        this.mUntilBtn = (Button) contentView.findViewById(R.id.until_btn);
        this.mUpMonthBtn = (ImageButton) contentView.findViewById(R.id.up_btn);
        this.mDownMonthBtn = (ImageButton) contentView.findViewById(R.id.down_btn);
        this.mMonthlyModeTV = (TextView) contentView.findViewById(R.id.monthly_mode);
        this.mMonthlyDateWrap = (LinearLayout) contentView.findViewById(R.id.monthly_date_wrap);
        this.mMonthlyDateTV = (TextView) contentView.findViewById(R.id.monthly_date);
        this.mUpDateBtn = (ImageButton) contentView.findViewById(R.id.up_date_btn);
        this.mDownDateBtn = (ImageButton) contentView.findViewById(R.id.down_date_btn);
        this.mMonthlyWeekWrap = (LinearLayout) contentView.findViewById(R.id.monthly_week_wrap);
        this.mMonthlyWeekTV = (TextView) contentView.findViewById(R.id.monthly_week);
        this.mMonthlyDayOfWeekTV = (TextView) contentView.findViewById(R.id.monthly_day_of_week);
        this.mUpWeekBtn = (ImageButton) contentView.findViewById(R.id.up_week_btn);
        this.mDownWeekBtn = (ImageButton) contentView.findViewById(R.id.down_week_btn);
        this.mUpDayOfWeekBtn = (ImageButton) contentView.findViewById(R.id.up_day_of_week_btn);
        this.mDownDayOfWeekBtn = (ImageButton) contentView.findViewById(R.id.down_day_of_week_btn);
    }

    private void initViewContent(View contentView) {
        TextView titleTV = (TextView) contentView.findViewById(R.id.title);
        titleTV.setText(R.string.repeat);
        this.mUnitTV.setText(R.string.unit_month);

        setCycleViewContent();
        setUntilViewContent();
        setMonthlyModeViewContent();
    }

    private void setCycleViewContent() {
        // Concatenating with an empty string turns the int into text; setText(int) would treat the
        // number as a string resource id.
        this.mCycleTV.setText("" + this.mRepeater.getMonthly().getCycle());
    }

    private void setUntilViewContent() {
        String text = ViewUtils.getText(R.string.until);
        // The end date is optional; with none set, the button shows only the label.
        if (null != mRepeater.getEndsOn()) {
            text += " " + DateUtils.formatDate(mRepeater.getEndsOn());
        }
        this.mUntilBtn.setText(text);
    }

    private void setMonthlyModeViewContent() {
        this.mMonthlyModeTV.setSelected(true);
        // The two forms are exclusive. A non-null date selects the date form; otherwise the week
        // form is assumed, and its RepeaterMonthlyWeek must be present.
        if (null != this.mRepeater.getMonthly().getDate()) {
            this.mMonthlyModeTV.setText(R.string.day_of_the_month);
            this.mMonthlyDateWrap.setVisibility(View.VISIBLE);
            this.mMonthlyWeekWrap.setVisibility(View.GONE);
            this.setMonthlyDateViewContent();
        } else {//根据Week处理
            this.mMonthlyModeTV.setText(R.string.day_of_the_week);
            this.mMonthlyDateWrap.setVisibility(View.GONE);
            this.mMonthlyWeekWrap.setVisibility(View.VISIBLE);
            this.setMonthlyWeekViewContent();
            this.setMonthlyDayOfWeekViewContent();
        }
    }

    /**
     * Shows the day number that RepeaterUtils.getDayOfMonthByRepeater resolves from the start date
     * and the stored value, not the stored value itself.
     */
    private void setMonthlyDateViewContent() {
        //根据重复设置计算显示具体日期
        this.mMonthlyDateTV.setText("" + RepeaterUtils.getDayOfMonthByRepeater(this.mStartAT, this.mRepeater.getMonthly().getDate().getDayOfMonth()));
    }

    private void setMonthlyWeekViewContent() {
        int repeaterWeek = this.mRepeater.getMonthly().getWeek().getWeek();
        // Week is -1 (last) or 1 to 4; the label of the last week is at index 0.
        if (repeaterWeek < 0) {
            repeaterWeek = 0;
        }
        // For weeks 1 to 4 the index equals the week, so the label array is read at indices 0 to
        // 4.
        this.mMonthlyWeekTV.setText(Constants.REPEATER_MONTHLY_WEEKS[repeaterWeek]);
    }

    private void setMonthlyDayOfWeekViewContent() {
        int repeaterDayOfWeek = this.mRepeater.getMonthly().getWeek().getDayOfWeek();
        // The weekday buttons keep dayOfWeek within 0 to 6, so it indexes the format array
        // directly.
        this.mMonthlyDayOfWeekTV.setText(Constants.DAY_OF_WEEK_FORMAT[repeaterDayOfWeek]);
    }

    /**
     * Each form's buttons sit inside a wrap that is GONE while the other form is active. So only
     * the visible form's listeners can run, and each assumes its own data is present.
     */
    private void initListener() {
        //间隔点击
        this.mUpMonthBtn.setOnClickListener(new OnUpClickListener());
        this.mDownMonthBtn.setOnClickListener(new OnDownClickListener());

        //取消
        this.mCancelBtn.setOnClickListener(new OnCancelClickListener());
        //完成
        this.mOKBtn.setOnClickListener(new OnOKClickListener());

        //到期
        this.mUntilBtn.setOnClickListener(new OnUntilClickListener());

        //切换模式
        this.mMonthlyModeTV.setOnClickListener(new OnMonthlyModeClickListener());

        //日期
        this.mUpDateBtn.setOnClickListener(new OnUpDateClickListener());
        this.mDownDateBtn.setOnClickListener(new OnDownDateClickListener());

        //周
        this.mUpWeekBtn.setOnClickListener(new OnUpWeekClickListener());
        this.mDownWeekBtn.setOnClickListener(new OnDownWeekClickListener());

        //星期
        this.mUpDayOfWeekBtn.setOnClickListener(new OnUpDayOfWeekClickListener());
        // The down button gets this listener, which decrements.
        this.mDownDayOfWeekBtn.setOnClickListener(new OnNextDayOfWeekClickListener());
    }

    /**
     * Steps the weekday back by one, wrapping 0 to 6.
     */
    private class OnNextDayOfWeekClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int week = mRepeater.getMonthly().getWeek().getDayOfWeek();
            if (week <= MIN_DAY_OF_WEEK) {
                week = MAX_DAY_OF_WEEK;
            } else {
                week -= 1;
            }
            mRepeater.getMonthly().getWeek().setDayOfWeek(week);
            setMonthlyDayOfWeekViewContent();
        }
    }

    /**
     * Steps the weekday forward by one, wrapping 6 to 0.
     */
    private class OnUpDayOfWeekClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int week = mRepeater.getMonthly().getWeek().getDayOfWeek();
            if (week >= MAX_DAY_OF_WEEK) {
                week = MIN_DAY_OF_WEEK;
            } else {
                week += 1;
            }
            mRepeater.getMonthly().getWeek().setDayOfWeek(week);
            setMonthlyDayOfWeekViewContent();
        }
    }

    /**
     * This steps the week down, from 1 to -1 and wrapping -1 to 4.
     */
    private class OnDownWeekClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int week = mRepeater.getMonthly().getWeek().getWeek();
            // Pressing down from 4 gives 4, 3, 2, 1, -1, then 4 again; 0 never appears.
            if (week <= MIN_WEEK) {
                week = MAX_WEEK;
            } else if (week == 1) {
                week = MIN_WEEK;
            } else {
                week -= 1;
            }
            mRepeater.getMonthly().getWeek().setWeek(week);
            setMonthlyWeekViewContent();
        }
    }

    /**
     * This steps the week up, wrapping 4 to -1 and from -1 to 1.
     */
    private class OnUpWeekClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int week = mRepeater.getMonthly().getWeek().getWeek();
            // Pressing up from -1 gives -1, 1, 2, 3, 4, then -1 again.
            if (week >= MAX_WEEK) {
                week = MIN_WEEK;
            } else if (week == MIN_WEEK) {
                week = 1;
            } else {
                week += 1;
            }
            mRepeater.getMonthly().getWeek().setWeek(week);
            setMonthlyWeekViewContent();
        }
    }

    /**
     * Down from day 1 enters the RepeaterUtils backward values at DATE_BACKWARD_FIRST, and leaves
     * them at DATE_BACKWARD_THIRD for maxDayOfMonth. The single steps in between depend on how
     * those constants are spaced.
     */
    private class OnDownDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int dayOfMonth = mRepeater.getMonthly().getDate().getDayOfMonth();
            if (dayOfMonth == 1) {
                dayOfMonth = RepeaterUtils.DATE_BACKWARD_FIRST;
            } else if (dayOfMonth == RepeaterUtils.DATE_BACKWARD_THIRD) {
                dayOfMonth = maxDayOfMonth;
            } else {
                dayOfMonth -= 1;
            }
            mRepeater.getMonthly().getDate().setDayOfMonth(dayOfMonth);
            setMonthlyDateViewContent();
        }
    }

    /**
     * Mirror of the down step. At maxDayOfMonth or above it enters the backward values at
     * DATE_BACKWARD_THIRD, and it leaves them at DATE_BACKWARD_FIRST for day 1. For example, in a
     * 31-day month, 28 steps up to DATE_BACKWARD_THIRD.
     */
    private class OnUpDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int dayOfMonth = mRepeater.getMonthly().getDate().getDayOfMonth();
            if (dayOfMonth >= maxDayOfMonth) {
                dayOfMonth = RepeaterUtils.DATE_BACKWARD_THIRD;
            } else if (dayOfMonth == RepeaterUtils.DATE_BACKWARD_FIRST) {
                dayOfMonth = 1;
            } else {
                dayOfMonth += 1;
            }
            mRepeater.getMonthly().getDate().setDayOfMonth(dayOfMonth);
            setMonthlyDateViewContent();
        }
    }

    /**
     * Converts between the two forms so the rule keeps pointing at the same concrete day in the
     * start date's month. It then redraws the whole mode section.
     */
    private class OnMonthlyModeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (null != mRepeater.getMonthly().getDate()) {//切换为周
                RepeaterMonthly monthly = mRepeater.getMonthly();
                // Resolve the stored date value to a real day, then derive that day's week of
                // month and weekday on a calendar set to it.
                int dayOfMonth = RepeaterUtils.getDayOfMonthByRepeater(mStartAT, monthly.getDate().getDayOfMonth());
                Calendar cal = DateUtils.copyDate(mStartAT);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                int week = RepeaterUtils.convert2RepeaterWeek(dayOfMonth);
                int dayOfWeek = RepeaterUtils.getDoitRepeaterDayOfWeek(cal);
                RepeaterMonthlyWeek monthlyWeek = new RepeaterMonthlyWeek();
                monthlyWeek.setWeek(week);
                monthlyWeek.setDayOfWeek(dayOfWeek);
                monthly.setWeek(monthlyWeek);
                // Date must be cleared because setMonthlyModeViewContent picks the form by
                // checking whether date is null.
                monthly.setDate(null);
            } else {
                RepeaterMonthly monthly = mRepeater.getMonthly();
                // Finds the concrete day that matches the week and weekday in the start date's
                // month, then stores it back as a date value.
                Calendar dstCal = RepeaterUtils.getDateByRepeaterMonthlyWeek(mStartAT
                        , monthly.getWeek().getWeek(), monthly.getWeek().getDayOfWeek());
                RepeaterMonthlyDate monthlyDate = new RepeaterMonthlyDate();
                monthlyDate.setDayOfMonth(RepeaterUtils.convert2RepeaterDate(dstCal));
                monthly.setWeek(null);
                monthly.setDate(monthlyDate);
            }
            setMonthlyModeViewContent();
        }
    }

    /**
     * Opens the date-time picker preset with the current end date, which may be null. A selection
     * replaces endsOn and refreshes the button label.
     */
    class OnUntilClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(mContext);
            selectDateTimeDialog.showDialog(mRepeater.getEndsOn(), true, true, true);
            selectDateTimeDialog.setOnSelectDateTimeListener(new SelectDateTimeDialog.OnSelectDateTimeListener() {
                @Override
                public void finish(Calendar time) {
                    mRepeater.setEndsOn(time);
                    setUntilViewContent();
                }
            });
        }
    }

    /**
     * Passes out the Repeater that was edited in place, then closes; the listener runs before
     * dismiss.
     */
    private class OnOKClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (null != mOnSelectMonthlyFinishListener) {
                mOnSelectMonthlyFinishListener.finish(mRepeater);
            }
            mDialog.dismiss();
        }
    }

    /**
     * Closes without notifying the listener.
     */
    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mDialog.dismiss();
        }
    }

    /**
     * Steps the interval down by one month, wrapping 1 → 11.
     */
    private class OnDownClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int cycle = mRepeater.getMonthly().getCycle();
            if (cycle <= MIN_CYCLE) {
                cycle = MAX_CYCLE;
            } else {
                cycle -= 1;
            }
            mRepeater.getMonthly().setCycle(cycle);
            setCycleViewContent();
        }
    }

    /**
     * Steps the interval up by one month, wrapping 11 → 1.
     */
    private class OnUpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int cycle = mRepeater.getMonthly().getCycle();
            if (cycle >= MAX_CYCLE) {
                cycle = MIN_CYCLE;
            } else {
                cycle += 1;
            }
            mRepeater.getMonthly().setCycle(cycle);
            setCycleViewContent();
        }
    }

    /**
     * Receives the edited Repeater when OK is pressed; it is the object mRepeater holds.
     */
    public interface OnSelectMonthlyFinishListener {

        void finish(Repeater repeater);
    }
}
