/*
 * Shows a single-choice list of repeat options and turns the tapped row into a Repeater for the
 * caller. showDialog copies the caller's repeater into mRepeater, and the list rows read that copy
 * to decide which row starts checked. Tapping "unset" or "weekday" reports a result at once.
 * Tapping daily, weekly, monthly or yearly hands the copy to a follow-up chooser dialog, and that
 * chooser's callback forwards its result to onSelectFinishListener. Every row tap dismisses this
 * list, so the follow-up chooser outlives it.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.GsonUtil;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.RepeaterWeekly;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectRepeatDialog {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Working copy of the repeater. It is set to null by "unset" and replaced by "weekday", and
     * ListAdapter reads it to check the matching row.
     */
    private Repeater mRepeater;
    /**
     * Start date passed only to the monthly and yearly choosers. It falls back to the current time
     * when the caller passes null.
     */
    private Calendar mStartAt;
    private Dialog mDialog;
    private Button cancelBtn;
    private ListView listView;
    private ListAdapter listAdapter;
    /**
     * Rows in display order. Two rows share the weekly mode, so they are told apart by their
     * string resource id.
     */
    private List<ListItemData> datas = new ArrayList<>();

    /**
     * Receives the chosen repeater, or null for "unset". Cancel never calls it.
     */
    private OnSelectFinishListener onSelectFinishListener;
    public interface OnSelectFinishListener {
        void finish(Repeater repeater);
    }
    public void setOnSelectFinishListener(OnSelectFinishListener listener) {
        onSelectFinishListener = listener;
    }

    /**
     * Rows are built once here and reused by every later showDialog call, which creates a new
     * Dialog each time.
     */
    public SelectRepeatDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        datas.add(new ListItemData(R.string.unset, null));
        datas.add(new ListItemData(R.string.daily, Repeater.RepeaterMode.daily));
        datas.add(new ListItemData(R.string.weekday, Repeater.RepeaterMode.weekly));
        datas.add(new ListItemData(R.string.weekly, Repeater.RepeaterMode.weekly));
        datas.add(new ListItemData(R.string.monthly, Repeater.RepeaterMode.monthly));
        datas.add(new ListItemData(R.string.yearly, Repeater.RepeaterMode.yearly));
    }

    public void showDialog(Repeater repeater, Calendar startAt) {
        // The choosers edit a copy, so Cancel leaves the caller's repeater as it was.
        this.mRepeater = (Repeater) GsonUtil.toObject(GsonUtil.toJson(repeater), Repeater.class);
        this.mStartAt = startAt;
        if (this.mStartAt == null) {
            this.mStartAt = Calendar.getInstance();
        }

        mDialog = new Dialog(mContext);
        View parent = mInflater.inflate(R.layout.dialog_with_single_choice_listview, null, false);
        cancelBtn = (Button)parent.findViewById(R.id.cancel_btn);
        listView = (ListView)parent.findViewById(R.id.list_view);
        listView.setItemsCanFocus(true);
        TextView titleTV = (TextView)parent.findViewById(R.id.title);
        titleTV.setText(R.string.repeat);

        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);
        mDialog.setContentView(parent);

        mDialog.show();

        // Picks the handler from the row's mode. The "weekly" and "weekday" rows share a mode, so
        // onWeeklyClick sorts them out by name.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {

            // 设置选中状态
            listView.setItemChecked(position, true);

            ListItemData itemData = listAdapter.getItem(position);
            Repeater.RepeaterMode mode = itemData.mode;
            // The constant is on the left of each equals, so the "unset" row's null mode falls
            // through to the else branch without a NullPointerException.
            if (Repeater.RepeaterMode.daily.equals(mode)) {
                // 每天
                onDailyClick();
            } else if (Repeater.RepeaterMode.weekly.equals(mode)) {
                // 每周
                onWeeklyClick(itemData);
            } else if (Repeater.RepeaterMode.monthly.equals(mode)) {
                // 每月
                onMonthlyClick();
            } else if (Repeater.RepeaterMode.yearly.equals(mode)) {
                // 每年
                onYearlyClick();
            } else {
                // 未设置
                mRepeater = null;
                if (onSelectFinishListener != null) {
                    onSelectFinishListener.finish(null);
                }
            }

            // Runs for every row, including those that open a follow-up chooser. Those choosers
            // report through their own listener lambdas, which still reach onSelectFinishListener
            // after this dialog is gone.
            dismissDialog();
        });


        // Closes without calling the listener, so the caller gets no result at all.
        cancelBtn.setOnClickListener((View v) -> dismissDialog());
    }

    private void dismissDialog() {
        // Guards against a dismiss before showDialog has ever created the dialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void onDailyClick() {
        // The daily chooser keeps the copy only if its mode is already daily. Otherwise it starts
        // from a new daily repeater with a cycle of 1.
        SelectRepeaterDailyDialog dailyDialog = new SelectRepeaterDailyDialog(mContext);
        dailyDialog.showDialog(mRepeater);
        dailyDialog.setOnSelectDailyFinishListener(repeater -> {
            if (onSelectFinishListener != null) {
                onSelectFinishListener.finish(repeater);
            }
        });
    }

    private void onWeeklyClick(ListItemData itemData) {
        // Resource ids are compared because both weekly rows carry the same mode.
        if (R.string.weekday == itemData.name) {

            // 工作日
            mRepeater = new Repeater();
            mRepeater.setMode(Repeater.RepeaterMode.weekly);
            RepeaterWeekly weekly = new RepeaterWeekly();
            weekly.setCycle(1);
            weekly.setDays(RepeaterWeekly.WORK_DAYS);
            mRepeater.setWeekly(weekly);

            if (onSelectFinishListener != null) {
                onSelectFinishListener.finish(mRepeater);
            }

        } else {

            // 每周
            SelectRepeaterWeeklyDialog weeklyDialog = new SelectRepeaterWeeklyDialog(mContext);
            weeklyDialog.showDialog(mRepeater);
            weeklyDialog.setOnSelectWeeklyFinishListener(repeater -> {
                if (onSelectFinishListener != null) {
                    onSelectFinishListener.finish(repeater);
                }
            });

        }
    }

    private void onMonthlyClick() {
        SelectRepeaterMonthlyDialog monthlyDialog = new SelectRepeaterMonthlyDialog(mContext);
        // Monthly and yearly choosers also get the start date. Daily and weekly choosers get only
        // the repeater.
        monthlyDialog.showDialog(mRepeater, mStartAt);
        monthlyDialog.setOnSelectMonthlyFinishListener(repeater -> {
            if (onSelectFinishListener != null) {
                onSelectFinishListener.finish(repeater);
            }
        });
    }

    private void onYearlyClick() {
        SelectRepeaterYearlyDialog yearlyDailog = new SelectRepeaterYearlyDialog(mContext);
        yearlyDailog.showDialog(mRepeater, mStartAt);
        yearlyDailog.setOnSelectYearlyFinishListener(repeater -> {
            if (onSelectFinishListener != null) {
                onSelectFinishListener.finish(repeater);
            }
        });
    }


    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 when the row list is empty.
            return CollectionUtils.isEmpty(datas) ? 0 : datas.size();
        }
        @Override
        public ListItemData getItem(int position) {
            return datas.get(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row is already a ViewHolder, because getView returns the holder itself as
            // the row view.
            if (convertView == null) {
                viewHolder = new RepeatViewHolder(mContext);
            } else {
                viewHolder = (ViewHolder)convertView;
            }

            viewHolder.setViewContent(position);
            return viewHolder;
        }

        /**
         * The row layout and its holder are one object, a RelativeLayout subclass, so no separate
         * tag lookup is needed.
         */
        private abstract class ViewHolder extends RelativeLayout {
            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position);
        }
        private class RepeatViewHolder extends ViewHolder {
            public TextView nameTV;

            public RepeatViewHolder(Context context) {
                super(context);
                // Inflates the item layout into this view, which is why findViewById on this finds
                // the name TextView.
                inflate(context, R.layout.dialog_with_listview_item, this);
                setBackgroundResource(R.drawable.clickable_normal_bg);

                nameTV = (TextView)findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                ListItemData itemData = getItem(position);

                boolean isSelected = false;
                // With no repeater or mode, no row is checked. The unset row's mode is null and a
                // mode never equals null, so that row is never checked here.
                if (mRepeater != null && mRepeater.getMode() != null) {
                    isSelected = mRepeater.getMode().equals(itemData.mode);

                    // Example: with a weekly repeater whose weekly part is a workday set,
                    // "weekday" is checked and "weekly" is not. Other weekly day sets invert this.
                    if (Repeater.RepeaterMode.weekly.equals(mRepeater.getMode())) {
                        // 工作日 和 每周
                        if (R.string.weekday == itemData.name) {
                            isSelected = mRepeater.getWeekly().isWorkday();
                        } else if (R.string.weekly == itemData.name) {
                            isSelected = !mRepeater.getWeekly().isWorkday();
                        }
                    }
                }
                nameTV.setText(itemData.name);

                // 设置选中状态
                listView.setItemChecked(position, isSelected);
            }
        }
    }


    /**
     * name holds a string resource id, not text. mode is null only for the "unset" row.
     */
    private class ListItemData {
        public int name;
        public Repeater.RepeaterMode mode;
        public ListItemData(int name, Repeater.RepeaterMode mode) {
            this.name = name;
            this.mode = mode;
        }
    }
}
