/*
 * Shows a multiple-choice tag filter dialog whose rows are a fixed All entry, a fixed Untagged
 * entry, then the supplied tag names. showDialog first copies the current filter into selection
 * state, then builds the views and adapter, then attaches click handlers. Tapping All or Untagged
 * reports that choice and closes at once. Tapping a tag toggles it and redraws the list, and OK
 * reports the selected tags. The adapter draws each row's check mark from the selection fields
 * rather than from the ListView's own choice state.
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
import im.doit.doitim.data.model.TagFilter;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TagFilterDialog {

    private Context mContext;
    private Dialog mDialog;
    private LayoutInflater mInflater;

    private TextView titleView;
    private ListView listView;
    private ListAdapter listAdapter;
    private Button cancelBtn;
    private Button okBtn;

    private OnTagFilterFinishListener onTagFilterFinishListener;
    /**
     * Names of the currently selected tags, in the order they were tapped; OK hands this same list
     * to the listener, and the next initData clears it.
     */
    private ArrayList<String> mSelectedTags = new ArrayList<>();
    /**
     * mIsAll and mIsUntagged drive the check marks of rows 0 and 1 only.
     */
    private boolean mIsAll;
    private boolean mIsUntagged;
    /**
     * Row labels: index 0 is the All text and index 1 the Untagged text, with tags starting at
     * index 2, so list positions map straight onto this list.
     */
    private ArrayList<String> mTags = new ArrayList<>();

    public interface OnTagFilterFinishListener {
        void selectAllTags();
        void selectUntagged();
        void selectTagsComplete(ArrayList<String> tags);
    }

    public void setOnTagFilterFinishListener(OnTagFilterFinishListener onTagFilterFinishListener) {
        this.onTagFilterFinishListener = onTagFilterFinishListener;
    }

    public TagFilterDialog(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void showDialog(TagFilter selectedTags, List<String> tags) {
        // Data must be ready before the adapter is created, and the listeners need the views that
        // initViewAndViewContent assigns, so this order matters.
        initData(selectedTags, tags);
        initViewAndViewContent();

        // 注册事件
        listView.setOnItemClickListener(onItemClick);
        cancelBtn.setOnClickListener(onCancalClick);
        okBtn.setOnClickListener(onOKClick);
    }

    private void initViewAndViewContent() {
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_multiple_choice_listview, null, false);

        titleView = (TextView) view.findViewById(R.id.title);
        cancelBtn = (Button)view.findViewById(R.id.cancel_btn);
        okBtn = (Button)view.findViewById(R.id.ok_btn);

        titleView.setText(R.string.tag_filter);
        listView = (ListView) view.findViewById(R.id.list_view);
        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);

        mDialog.setContentView(view);
        mDialog.show();
    }

    private void initData(TagFilter selectedTags, List<String> tags) {
        // 初始化选中项数据
        mSelectedTags.clear();
        mIsUntagged = false;
        if (selectedTags != null) {
            if (CollectionUtils.isNotEmpty(selectedTags.getTags())) {
                mSelectedTags.addAll(selectedTags.getTags());
            }
            mIsUntagged = selectedTags.isUntagged();
        }
        // All is checked only when nothing is selected and the filter is not untagged, so a null
        // filter leaves All checked.
        mIsAll = CollectionUtils.isEmpty(mSelectedTags) && !mIsUntagged;

        // 初始化数据
        mTags.clear();
        mTags.add(ViewUtils.getText(R.string.all));
        mTags.add(ViewUtils.getText(R.string.untagged));
        // tags must not be null, since addAll throws on a null collection.
        mTags.addAll(tags);
    }

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
            if (position == 0) {
                if (onTagFilterFinishListener != null) {
                    onTagFilterFinishListener.selectAllTags();
                }
                dismissDialog();
            } else if (position == 1) {
                if (onTagFilterFinishListener != null) {
                    onTagFilterFinishListener.selectUntagged();
                }
                dismissDialog();
            } else {
                // Toggles the tapped tag. For example, with tags work and home, tapping position 2
                // adds work and clears All; tapping it again removes it, leaving the list empty so
                // All is checked again. Untagged is cleared either way.
                String tag = mTags.get(position);
                if (!mSelectedTags.contains(tag)) {
                    mSelectedTags.add(tag);
                } else {
                    mSelectedTags.remove(tag);
                }
                if (CollectionUtils.isEmpty(mSelectedTags)) {
                    mIsAll = true;
                    mIsUntagged = false;
                } else {
                    mIsAll = false;
                    mIsUntagged = false;
                }
                // Unlike rows 0 and 1, a tag tap keeps the dialog open and only redraws, so the
                // check marks follow the new selection.
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener onCancalClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };

    private View.OnClickListener onOKClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onTagFilterFinishListener != null) {
                // Passes the selection even when it is empty.
                onTagFilterFinishListener.selectTagsComplete(mSelectedTags);
            }
            dismissDialog();
        }
    };

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mTags) ? 0 : mTags.size();
        }

        @Override
        public String getItem(int position) {
            return mTags.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder view;
            // ViewHolder is itself the row view, so a recycled convertView is cast back to it and
            // reused.
            if (convertView == null) {
                view = new ViewHolder(mContext);
            } else {
                view = (ViewHolder) convertView;
            }

            String tag = getItem(position);
            boolean isCheck;
            int iconId;
            if (position == 0) {
                isCheck = mIsAll;
                iconId = R.drawable.icon_pop_tag_all;
            } else if (position == 1) {
                isCheck = mIsUntagged;
                iconId = R.drawable.icon_pop_tag_untagged;
            } else {
                isCheck = mSelectedTags.contains(tag);
                iconId = R.drawable.icon_pop_tag;
            }

            // The check state is pushed into the ListView on every bind, taken from the selection
            // fields rather than from the ListView's own choice tracking.
            listView.setItemChecked(position, isCheck);
            view.nameTV.setText(tag);
            view.nameTV.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getDrawable(iconId), null, null, null);

            return view;
        }

        private class ViewHolder extends RelativeLayout {
            public TextView nameTV;

            public ViewHolder(Context context) {
                super(context);
                // Inflates the row layout into this RelativeLayout and keeps its name TextView for
                // getView.
                inflate(context, R.layout.dialog_with_listview_item, this);

                nameTV = (TextView) findViewById(R.id.name);
            }
        }
    }
}
