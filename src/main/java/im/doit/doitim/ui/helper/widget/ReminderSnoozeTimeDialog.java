/*
 * Shows a single-choice list of snooze lengths in minutes (5, 10, 15, 20) with the stored setting
 * checked. Tapping a row saves that value to LocalSettings, passes it to the optional listener and
 * closes the dialog; cancel only closes it. Each showDialog call reloads the stored value, builds
 * a new dialog and attaches the listeners. The check marks are set while rows are bound.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.LocalSettings;

import java.util.ArrayList;
import java.util.Arrays;

public class ReminderSnoozeTimeDialog {
    private TextView titleView;
    private Button cancelBtn;
    private ListView listView;
    private ListAdapter listAdapter;

    private Context mContext;
    private LayoutInflater mInflater;

    private Dialog mDialog;

    private OnSetReminderSnoozeTimeFinishListener mOnFinishListener;

    /**
     * Stays 0 until showDialog loads the stored value. If the stored value is not one of the
     * listed choices, no row is checked.
     */
    private int mSnoozeTime = 0; //minute

    /**
     * Only keeps the context and inflater; nothing is built until showDialog runs.
     */
    public ReminderSnoozeTimeDialog(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnSetReminderSnoozeTimeFinishListener(OnSetReminderSnoozeTimeFinishListener l) {
        mOnFinishListener = l;
    }

    public void showDialog(){
        mSnoozeTime = LocalSettings.getReminderSnoozeTime();
        mDialog = new Dialog(mContext);
        View layoutView = mInflater.inflate(R.layout.dialog_with_single_choice_listview, null, false);
        titleView = (TextView) layoutView.findViewById(R.id.title);
        cancelBtn = (Button) layoutView.findViewById(R.id.cancel_btn);
        listView = (ListView) layoutView.findViewById(R.id.list_view);

        titleView.setText(R.string.snooze_time);
        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);

        mDialog.setContentView(layoutView);
        mDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listAdapter.notifyDataSetChanged();
                // The minutes come from the tapped row's tag, which setViewContent sets; the
                // Integer cast relies on that tag being the boxed int.
                mSnoozeTime = (Integer) view.getTag();
                LocalSettings.saveReminderSnoozeTime(mSnoozeTime);
                if(mOnFinishListener != null) {
                    mOnFinishListener.finish(mSnoozeTime);
                }
                dismissDialog();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

    }

    private void dismissDialog() {
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    private class ListAdapter extends BaseAdapter {
        private ArrayList<Integer> snoozeTimes;

        public ListAdapter() {
            // The fixed choices in minutes; their order here is their order on screen.
            Integer[] array = new Integer[]{5, 10, 15, 20};
            snoozeTimes = new ArrayList<>(Arrays.asList(array));
        }

        @Override
        public int getCount() {
            return snoozeTimes.size();
        }

        @Override
        public Integer getItem(int position) {
            return snoozeTimes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(mContext);
            } else {
                holder = (ViewHolder) convertView;
            }
            int snoozeTime = getItem(position);
            holder.setViewContent(snoozeTime);
            // The checked state is recomputed on every bind by comparing with mSnoozeTime, so a
            // recycled row never keeps a check that belongs to another value.
            listView.setItemChecked(position, snoozeTime == mSnoozeTime);
            return holder;
        }

        private class ViewHolder extends RelativeLayout {
            private TextView nameView;

            public ViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                nameView = (TextView) findViewById(R.id.name);
            }

            /**
             * Shows the value through the n_min_formatter string and stores it as the row's tag
             * for the click handler.
             */
            public void setViewContent(int snoozeTime){
                nameView.setText(ViewUtils.format(R.string.n_min_formatter, snoozeTime));
                setTag(snoozeTime);
            }
        }

    }


    /**
     * Receives the chosen minutes after they have already been saved to LocalSettings.
     */
    public interface OnSetReminderSnoozeTimeFinishListener {
        public void finish(int snoozeTime);
    }
}
