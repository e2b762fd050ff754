/*
 * Builds and shows a dialog that steps a reminder time of day by a fixed number of minutes.
 * showDialog seeds a Calendar with the given hour and minute, inflates the layout, shows the time
 * and then wires the buttons, in that order. Each step updates the label and reports the new hour
 * and minute to the listener at once, with no separate confirm. The close button only dismisses
 * the dialog.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;
import java.util.Locale;

public class DSetPlanReviewRemindTimeDialog {
    private Context mContext;
    private Dialog mDialog;
    // 时间单位分钟
    private int mGap = 30;
    private Calendar mCurrentDate;
    private TextView mTimeTV;
    private ImageButton preBtn;
    private ImageButton nextBtn;
    private Button closeBtn;
    private OnRemindTimeDoneListener mDoneListener;
    private LayoutInflater mInflater;

    public DSetPlanReviewRemindTimeDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnRemindTimeDoneListener(OnRemindTimeDoneListener l) {
        mDoneListener = l;
    }


    /**
     * Each call builds a fresh Dialog and rebinds the views and click handlers to it; mDialog
     * refers to the newest one.
     */
    public void showDialog(int hourOfDay, int minute) {
        initData(hourOfDay, minute);
        buildDialog();
        initListener();
    }

    private void initData(int hourOfDay, int minute) {
        // Starts from the current instant, so the date and seconds come from now; only HOUR_OF_DAY
        // and MINUTE are read back later.
        mCurrentDate = Calendar.getInstance();
        mCurrentDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCurrentDate.set(Calendar.MINUTE, minute);
    }

    private void buildDialog() {
        mDialog = new Dialog(mContext);
        // Inflated without a parent because setContentView supplies the layout params.
        View dialogView = mInflater.inflate(R.layout.layout_plan_review_remind_time_picker, null, false);
        initView(dialogView);
        initViewContent();
        mDialog.setContentView(dialogView);
        mDialog.show();
    }

    private void initView(View mView) {
        mTimeTV = (TextView) mView.findViewById(R.id.time);
        preBtn = (ImageButton) mView.findViewById(R.id.pre_btn);
        nextBtn = (ImageButton) mView.findViewById(R.id.next_btn);
        closeBtn = (Button) mView.findViewById(R.id.close_btn);
    }

    private void initViewContent() {
        setDateViewContent();
    }

    private void initListener() {
        preBtn.setOnClickListener(view -> {
            // pre moves the time later and next moves it earlier. Adding rolls over midnight, for
            // example 23:45 plus 30 shows 00:15 and reports hour 0, minute 15.
            mCurrentDate.add(Calendar.MINUTE, mGap);
            setDateViewContent();
            callback();
        });
        nextBtn.setOnClickListener(view -> {
            mCurrentDate.add(Calendar.MINUTE, -mGap);
            setDateViewContent();
            callback();
        });
        closeBtn.setOnClickListener(v -> dismissDialog());
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void setDateViewContent() {
        formatTime(mTimeTV, mCurrentDate);
    }

    private void formatTime(TextView mTimeTV, Calendar date) {
        // HH:mm is 24-hour time, for example 15:00 rather than 3:00.
        String timeStr = DateUtils.format(date, "HH:mm", Locale.ENGLISH);
        mTimeTV.setText(timeStr);
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void callback() {
        if (mDoneListener != null) {
            mDoneListener.done(mCurrentDate.get(Calendar.HOUR_OF_DAY)
                    , mCurrentDate.get(Calendar.MINUTE));
        }
    }

    public interface OnRemindTimeDoneListener {
        void done(int hourOfDay, int minute);
    }
}
