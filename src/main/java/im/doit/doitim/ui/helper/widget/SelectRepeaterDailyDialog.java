/*
 * Edits a daily repeat rule: how many days apart it repeats, plus an optional end date. showDialog
 * prepares the repeater, inflates the layout, binds views, fills them and wires the buttons, in
 * that order. Up and down step the cycle through 1 to 60 with wraparound. "Until" picks an end
 * date, and OK passes the edited repeater to the listener. All edits go straight onto mRepeater,
 * and Cancel only closes the dialog.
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
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.RepeaterDaily;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class SelectRepeaterDailyDialog {
    /**
     * Cycle range is 1 to 60 days. Up and down wrap at both ends.
     */
    private static final int MIN_CYCLE = 1;
    private static final int MAX_CYCLE = 60;

    private Dialog mDialog;
    /**
     * Repeater being edited, shared with the caller when it was already daily.
     */
    private Repeater mRepeater;

    private Context mContext;
    private LayoutInflater mInflater;
// cycle
    private TextView mCycleTV;
    private TextView mUnitTV;
    private ImageButton mUpBtn;
    private ImageButton mDownBtn;
//cancel ok btn...
    private Button mCancelBtn;
    private Button mOKBtn;
    private Button mUntilBtn;

    /**
     * Read only when OK is tapped, so it may be set after showDialog.
     */
    private OnSelectDailyFinishListener mOnSelectDailyFinishListener;
    public void setOnSelectDailyFinishListener(OnSelectDailyFinishListener listener) {
        this.mOnSelectDailyFinishListener = listener;
    }
    public interface OnSelectDailyFinishListener {
        public void finish(Repeater repeater);
    }

    public SelectRepeaterDailyDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void showDialog(Repeater repeater) {
        // Must come first, because initViewContent reads mRepeater.getDaily(). initView must also
        // run before initViewContent and initListener, which use the bound fields.
        initData(repeater);

        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_repeater_daily, null, false);

        mDialog.setContentView(view);

        initView(view);
        initViewContent(view);
        initListener();

        mDialog.show();
    }

    private void initData(Repeater repeater) {
        // A daily repeater is edited in place. SelectRepeatDialog hands over a copy, so Cancel
        // leaves the task's repeater as it was.
        mRepeater = repeater;

        // Any non-daily or null input is replaced by a daily repeater with cycle 1 and no end
        // date. A daily one keeps its cycle and end date.
        if (mRepeater == null || !Repeater.RepeaterMode.daily.equals(mRepeater.getMode())) {
            mRepeater = new Repeater();
            mRepeater.setMode(Repeater.RepeaterMode.daily);
            RepeaterDaily daily = new RepeaterDaily();
            daily.setCycle(MIN_CYCLE);
            mRepeater.setDaily(daily);
        }
    }

    private void initView(View view) {
        mCycleTV = (TextView)view.findViewById(R.id.cycle);
        mUnitTV = (TextView) view.findViewById(R.id.unit);
        mUpBtn = (ImageButton)view.findViewById(R.id.up_btn);
        mDownBtn = (ImageButton)view.findViewById(R.id.down_btn);
        mCancelBtn = (Button)view.findViewById(R.id.cancel_btn);
        mOKBtn = (Button)view.findViewById(R.id.ok_btn);
        mUntilBtn = (Button)view.findViewById(R.id.until_btn);
    }

    private void initViewContent(View view) {
        TextView title = (TextView)view.findViewById(R.id.title);
        title.setText(R.string.repeat);
        mUnitTV.setText(R.string.unit_day);

        setCycleViewContent();
        setUntilViewContent();
    }

    private void setCycleViewContent() {
        mCycleTV.setText(mRepeater.getDaily().getCycle() + "");
    }


    private void setUntilViewContent() {
        String text = ViewUtils.getText(R.string.until);
        // With no end date the button shows only the "until" label. Otherwise the formatted date
        // is appended after a space.
        if (mRepeater.getEndsOn() != null) {
            text = text + " " + DateUtils.formatDate(mRepeater.getEndsOn());
        }
        mUntilBtn.setText(text);
    }

    private void initListener() {
        mUpBtn.setOnClickListener(new OnUpClickListener());
        mDownBtn.setOnClickListener(new OnDownClickListener());
        mCancelBtn.setOnClickListener(new OnCancelClickListener());
        mOKBtn.setOnClickListener(new OnOKClickListener());
        mUntilBtn.setOnClickListener(new OnUntilClickListener());
    }


    private class OnUpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int cycle = mRepeater.getDaily().getCycle();
            // Example: 5 becomes 6, and 60 wraps to 1.
            cycle = cycle >= MAX_CYCLE ? MIN_CYCLE : cycle + 1;
            mRepeater.getDaily().setCycle(cycle);

            setCycleViewContent();
        }
    }

    private class OnDownClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int cycle = mRepeater.getDaily().getCycle();
            // Example: 6 becomes 5, and 1 wraps to 60.
            cycle = cycle <= MIN_CYCLE ? MAX_CYCLE : cycle - 1;
            mRepeater.getDaily().setCycle(cycle);

            setCycleViewContent();
        }
    }

    class OnUntilClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SelectDateTimeDialog dateTimeDialog = new SelectDateTimeDialog(mContext);
            // The current end date, possibly null, is passed as the picker's starting value.
            dateTimeDialog.showDialog(mRepeater.getEndsOn(), true, true, true);
            dateTimeDialog.setOnSelectDateTimeListener(((Calendar cal) -> {
                // The end date is stored right away, before OK, and the button label is refreshed
                // to show it.
                mRepeater.setEndsOn(cal);
                setUntilViewContent();
            }));
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Edits already made stay on mRepeater, but no listener is told.
            mDialog.dismiss();
        }
    }

    private class OnOKClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the same mRepeater object that the buttons edited, including any end date
            // chosen.
            if (mOnSelectDailyFinishListener != null) {
                mOnSelectDailyFinishListener.finish(mRepeater);
            }
            mDialog.dismiss();
        }
    }
}
