/*
 * Shows a multi-select tag picker in a dialog and reports the chosen tag names to a listener.
 * showDialog first loads the selected names and all stored tags into shared lists, then inflates
 * the dialog and builds rows through ListAdapter, which reads those same lists. A row click
 * toggles a name in mSelectedTags, up to MAX_SELECTED, and refreshView rebuilds every row so the
 * highlights follow the list. OK hands the selection to the listener, the unset row reports null,
 * and both close the dialog. Typing a name in the add row creates, saves and, if the cap allows,
 * selects a new tag.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectTagsDialog {
    /**
     * Cap on selected names; once this many are selected, a tap on an unselected tag is ignored.
     */
    private static final int MAX_SELECTED = 5;

    private Dialog mDialog;
    private LayoutInflater mInflater;
    private TextView titleView;
    private LinearLayoutForListView listView;
    private Button cancelBtn;
    private Button okBtn;

    private Context mContext;
    /**
     * Holds tag names, not uuids; this same list object is handed to the listener on OK.
     */
    private List<String> mSelectedTags = new ArrayList<>();
    /**
     * Rows in display order: indexes 0 and 1 are null placeholders for the add row and the unset
     * row, and real tags start at index 2.
     */
    private List<Tag> mTags = new ArrayList<>();
    private ListAdapter listAdapter;

    private OnSelectTagFinishListener onSelectTagFinishListener;

    public interface OnSelectTagFinishListener {
        void finish(List<String> tags);
    }

    public void setOnSelectTagFinishListener(OnSelectTagFinishListener onSelectTagFinishListener) {
        this.onSelectTagFinishListener = onSelectTagFinishListener;
    }

    public SelectTagsDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Data must be loaded before the views are built, because the adapter reads mTags and
     * mSelectedTags as soon as it is set; the buttons exist only after initViewAndViewContent
     * inflates them, so their listeners are attached last.
     */
    public void showDialog(List<String> selectedTags) {
        initData(selectedTags);
        initViewAndViewContent();

        cancelBtn.setOnClickListener(onCancelClick);
        okBtn.setOnClickListener(onOKClick);
    }

    /**
     * Creates a new Dialog on every call, so each showDialog gets a fresh layout and adapter.
     */
    private void initViewAndViewContent() {
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(
                R.layout.dialog_with_multiple_choice_linearlayout_for_listview, null,
                false);
        titleView = (TextView) view.findViewById(R.id.title);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        titleView.setText(R.string.tag);

        listView = (LinearLayoutForListView) view.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag holds its position (set in getView), which is used here as an
                // index into mTags.
                int p = Integer.parseInt(v.getTag().toString());
                Tag tag = mTags.get(p);
                // A null entry is treated as the unset row: it clears the selection, reports null
                // rather than an empty list, and closes the dialog.
                if (tag == null) {
                    //unset
                    mSelectedTags.clear();
                    refreshView();
                    if (onSelectTagFinishListener != null) {
                        onSelectTagFinishListener.finish(null);
                    }
                    dismissDialog();
                } else {
                    // Example: with 5 names selected, tapping an unselected tag fails both tests
                    // and does nothing, while tapping a selected one removes it and leaves 4.
                    if (mSelectedTags.size() < MAX_SELECTED || mSelectedTags.contains(tag.getName())) {
                        // at most MAX_SELECTED tags; a selected tag can always be deselected
                        if (!mSelectedTags.contains(tag.getName())) {
                            mSelectedTags.add(tag.getName());
                        } else {
                            mSelectedTags.remove(tag.getName());
                        }
                        refreshView();
                    }
                }
            }
        });
        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Removes the existing row views and sets the adapter again, so every row is rebuilt from the
     * current lists and shows the current selection.
     */
    private void refreshView() {
        listView.removeAllViews();
        listView.setAdapter(listAdapter);
    }

    /**
     * Resets both lists on every call so state from an earlier showDialog does not carry over; a
     * null or empty selectedTags leaves nothing selected.
     */
    private void initData(List<String> selectedTags) {
        mSelectedTags.clear();
        if (CollectionUtils.isNotEmpty(selectedTags)) {
            mSelectedTags.addAll(selectedTags);
        }

        mTags.clear();
        mTags.add(null); // 占位置表示添加输入框
        mTags.add(null); // 占位置表示未设定
        mTags.addAll(DataManager.getInstance().findAllTags());
    }

    private View.OnClickListener onCancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };

    private View.OnClickListener onOKClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the live mSelectedTags list, which initData clears on the next showDialog.
            if (onSelectTagFinishListener != null) {
                onSelectTagFinishListener.finish(mSelectedTags);
            }
            dismissDialog();
        }
    };

    /**
     * Hides the soft keyboard of the add row's text field, if that row is present, before
     * dismissing; does nothing if no dialog was ever created.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            final View view = mDialog.findViewById(R.id.add);
            if (view != null && (view instanceof EditText)) {
                ViewUtils.hideSoftKeyboard((EditText) view);
            }
            mDialog.dismiss();
        }
    }

    /**
     * Serves mTags as rows: position 0 is the text field for a new tag, and every other position
     * is a tag row.
     */
    class ListAdapter extends BaseAdapter {
        private final int TYPE_ADD = 0;
        private final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ADD : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mTags) ? 0 : mTags.size();
        }

        @Override
        public Tag getItem(int position) {
            return mTags.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are told apart by the position stored in their tag.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int itemViewType = getItemViewType(position);
            ViewHolder holder = null;
            if (convertView == null) {
                if (itemViewType == TYPE_ADD) {
                    holder = new AddTagViewHolder(mContext);
                } else {
                    holder = new TagViewHolder(mContext);
                }
            } else {
                // The row view is itself the holder, so a recycled convertView is cast back and
                // refilled.
                holder = (ViewHolder) convertView;
            }
            // Stores the position that the item click handler parses back into an mTags index.
            holder.setTag(position);
            holder.setViewContent(position);
            return holder;
        }

        /**
         * Row base class that is its own view; subclasses inflate their layout into themselves and
         * fill it for a given position.
         */
        private abstract class ViewHolder extends RelativeLayout {

            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position);
        }

        private class TagViewHolder extends ViewHolder {

            public TextView nameTV;

            public TagViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                final Tag tag = getItem(position);
                String name;
                boolean isSelected;
                int icon;
                // The unset placeholder is highlighted only while no tag name is selected.
                if (tag == null) {
                    name = ViewUtils.getText(R.string.unset);
                    isSelected = CollectionUtils.isEmpty(mSelectedTags);
                    icon = R.drawable.icon_pop_tag_unset;
                } else {
                    name = tag.getName();
                    isSelected = mSelectedTags.contains(name);
                    icon = R.drawable.icon_pop_tag;
                }
                nameTV.setText(name);
                Drawable drawable = ViewUtils.getDrawable(icon);
                nameTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                setSelected(isSelected);
            }
        }

        class AddTagViewHolder extends ViewHolder {

            public NoEnterEditText addView;

            public AddTagViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_add_item, this);
                ImageView iconView = (ImageView) findViewById(R.id.icon);
                // The new-tag row shows no icon.
                iconView.setVisibility(View.GONE);
                addView = (NoEnterEditText) findViewById(R.id.add);
                addView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ViewUtils.getInteger(R.integer.tag_name_max_length))});
                addView.setHint(R.string.new_tag);
                addView.setOnDoneListener(new NoEnterEditText.OnDoneListener() {
                    @Override
                    public void done(EditText editText) {
                        final String name = editText.getText().toString();
                        // Only a non-empty name that ToastUtils.tagExist does not report as
                        // existing is accepted; otherwise the typed text stays in place.
                        if (StringUtils.isNotEmpty(name)
                                && !ToastUtils.tagExist(null, name)) {
                            editText.setText(null);
                            editText.clearFocus();
                            ViewUtils.hideSoftKeyboard(editText);
                            // The new tag gets a random uuid and is saved before it is added to
                            // the list.
                            final Tag tag = new Tag();
                            tag.setUuid(UUID.randomUUID().toString());
                            tag.setName(name);
                            DataManager.getInstance().saveTag(tag);
                            mTags.add(2, tag); // 紧跟着两个特殊的，一个是new，一个是unset
                            // The new tag is selected only if the cap allows; with 5 already
                            // selected it is saved and listed but left unselected.
                            if (mSelectedTags.size() < MAX_SELECTED) {
                                mSelectedTags.add(tag.getName());
                            }
                            refreshView();
                        }
                    }
                });
            }

            /**
             * Empty because the field and its listener are set up once in the constructor and
             * carry no per-position content.
             */
            @Override
            public void setViewContent(int position) {

            }
        }
    }
}
