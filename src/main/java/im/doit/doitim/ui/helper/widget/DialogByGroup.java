/*
 * Shows a single-choice dialog for picking a GroupByType. showDialog inflates the dialog layout,
 * and the ListAdapter constructor stores the current choice and the options in outer fields that
 * both the row binding and the click handler read. Tapping a row records that option, reports it
 * to the OnGroupByFinishListener if one is set, and closes the dialog. The cancel button closes it
 * without a report. A null entry in the options list stands for the no-grouping choice.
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
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;

import java.util.List;

public class DialogByGroup {

    private Context mContext;
    private LayoutInflater mInflater;

    private Dialog mDialog;
    private TextView titleView;
    private ListView listView;
    private Button cancelBtn;

    /**
     * Current choice, seeded by the ListAdapter constructor and replaced on each row tap; null
     * selects the no-grouping row.
     */
    private GroupByType mDefaultGroupBy;
    private List<GroupByType> mGroupBys;

    private OnGroupByFinishListener onGroupByFinishListener;

    public void setOnGroupByFinishListener(OnGroupByFinishListener l) {
        this.onGroupByFinishListener = l;
    }

    public DialogByGroup(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Builds a fresh Dialog on every call, and dismissDialog only closes the one most recently
     * built.
     */
    public void showDialog(GroupByType groupBy, List<GroupByType> gbs) {
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_single_choice_listview, null, false);
        titleView = (TextView) view.findViewById(R.id.title);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        listView = (ListView) view.findViewById(R.id.list_view);
        titleView.setText(R.string.group_by);

        // The adapter must be created before any row click, because its constructor fills
        // mGroupBys, which the click handler indexes by position.
        listView.setAdapter(new ListAdapter(groupBy, gbs));
        mDialog.setContentView(view);
        mDialog.show();

        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Position maps straight into the options list: with options [null, A, B], tapping row
            // 2 passes B to the listener.
            mDefaultGroupBy = mGroupBys.get(position);
            listView.setItemChecked(position, true);
            if (onGroupByFinishListener != null) {
                onGroupByFinishListener.finish(mDefaultGroupBy);
            }
            dismissDialog();
        });

        cancelBtn.setOnClickListener(view1 -> dismissDialog());
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface OnGroupByFinishListener {
        void finish(GroupByType groupBy);
    }

    private class ListAdapter extends BaseAdapter {

        public ListAdapter(GroupByType groupBy, List<GroupByType> gbs) {
            // Writes into the outer instance rather than adapter fields, so the dialog and its
            // click handler share this state.
            DialogByGroup.this.mDefaultGroupBy = groupBy;
            DialogByGroup.this.mGroupBys = gbs;
        }

        @Override
        public int getCount() {
            // Returns 0 when CollectionUtils.isEmpty reports the list empty, so size() is only
            // read otherwise.
            return CollectionUtils.isEmpty(mGroupBys) ? 0 : mGroupBys.size();
        }

        @Override
        public GroupByType getItem(int position) {
            return mGroupBys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row view is itself a ViewHolder, so a recycled convertView can be cast back and
            // reused.
            if (null == convertView) {
                holder = new ViewHolder(mContext);
            } else {
                holder = (ViewHolder) convertView;
            }
            boolean checked;
            int  resId;
            int dId;
            GroupByType gb = this.getItem(position);
            // A null option is the no-grouping row: it shows the groupby_none label with the
            // start-time icon and is checked only when no choice is stored.
            if (gb == null) {
                checked = mDefaultGroupBy == null;
                resId = R.string.groupby_none;
                dId = R.drawable.icon_groupby_starttime;
            } else {
                checked = gb.equals(mDefaultGroupBy);
                resId = gb.getName();
                dId = gb.getIcon();
            }

            // Syncs the ListView's checked state with the stored choice each time a row is bound,
            // so the current option stays marked as rows are redrawn.
            listView.setItemChecked(position,checked);
            holder.nameTV.setText(resId);
            holder.nameTV.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getDrawable(dId),
                    null, null, null);
            return holder;
        }

        private class ViewHolder extends RelativeLayout {

            public TextView nameTV;

            public ViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }
        }
    }
}
