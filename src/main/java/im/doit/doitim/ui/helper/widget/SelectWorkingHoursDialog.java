/*
 * Shows a dialog for picking the user's working hours: it inflates the picker layout and fills its
 * content area with a start/end time picker seeded from the user's saved times. On a selection it
 * writes both times back to the user, saves them through DataManager, then calls the optional done
 * listener. Each showDialog call builds a fresh Dialog and picker, and the close button only
 * dismisses.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;

public class SelectWorkingHoursDialog {
    public interface OnSelectWorkingHoursDoneListener {
        void finish();
    }

    private Context mContext;
    private Dialog mDialog;
    private LayoutInflater mInflater;
    private OnSelectWorkingHoursDoneListener mDoneListener;

    private LinearLayout mContentWrap;

    public void setOnSelectWorkingHoursDoneListener(OnSelectWorkingHoursDoneListener l) {
        this.mDoneListener = l;
    }

    public SelectWorkingHoursDialog(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void showDialog() {
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.layout_working_hour_picker, null, false);
        mContentWrap = (LinearLayout) view.findViewById(R.id.content_wrap);

        Button closeBtn = (Button)view.findViewById(R.id.close_btn);

        // Empties the content area so the time picker added next is its only child.
        mContentWrap.removeAllViewsInLayout();
        addStartEndTimePicker();

        mDialog.setContentView(view);
        mDialog.show();

        closeBtn.setOnClickListener(v -> dismissDialog());
    }

    private void addStartEndTimePicker() {
        // Saved times are HH:mm strings; an empty value, or one DateUtils.parse cannot read
        // (null), keeps the default of today's midnight, so the picker opens at 00:00.
        Calendar startDate = DateUtils.startOfToday();
        if (StringUtils.isNotEmpty(App.user().getWorkingStartTime())) {
            Calendar temp = DateUtils.parse(App.user().getWorkingStartTime(), "HH:mm");
            if (temp != null)
                startDate = temp;
        }
        Calendar endDate = DateUtils.startOfToday();
        if (StringUtils.isNotEmpty(App.user().getWorkingEndTime())) {
            Calendar temp = DateUtils.parse(App.user().getWorkingEndTime(), "HH:mm");
            if (temp != null)
                endDate = temp;
        }
        DStartEndTimePicker startTimePicker = new DStartEndTimePicker(mContext, startDate, endDate);
        startTimePicker.setOnSelectStartEndTimeListener((startHour, startMinute, endHour, endMinute) -> {
            // Both results are rebuilt on today's date from the hour and minute alone, e.g.
            // startHour 9 and startMinute 30 become 09:30, then formatted back to HH:mm for
            // storage, so only the time of day is kept.
            Calendar startTime = DateUtils.startOfToday();
            Calendar endTime = DateUtils.startOfToday();
            startTime.set(Calendar.HOUR_OF_DAY, startHour);
            startTime.set(Calendar.MINUTE, startMinute);
            endTime.set(Calendar.HOUR_OF_DAY, endHour);
            endTime.set(Calendar.MINUTE, endMinute);
            App.user().setWorkingStartTime(DateUtils.format(startTime, "HH:mm"));
            App.user().setWorkingEndTime(DateUtils.format(endTime, "HH:mm"));
            // The user record is updated before the done listener fires.
            DataManager.getInstance().updateUser(App.user());

            if (mDoneListener != null) {
                mDoneListener.finish();
            }
        });
        mContentWrap.addView(startTimePicker);
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
