/*
 * Shows a single-choice picker of task contexts in a dialog and reports the chosen context's uuid,
 * or null for none, to a listener. The constructor loads the non-deleted contexts once and
 * brackets them with null placeholders, so the list stays fixed for the life of the instance.
 * showDialog builds the dialog and a ListAdapter over that list. A tap on a row, or saving a new
 * context from the last row, calls selectTaskContextDone, which notifies the listener and closes
 * the dialog at once. mDefaultTaskContext holds the uuid shown as selected.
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
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.List;
import java.util.UUID;

public class SelectTaskContextDialog {
    private Dialog mDialog;
    private LayoutInflater mInflater;
    private TextView titleView;
    private LinearLayoutForListView listView;
    private Button cancelBtn;

    private Context mContext;
    /**
     * Uuid of the context shown as selected; null marks the unset row as selected.
     */
    private String mDefaultTaskContext;
    // 第一个position(0)位置为未设定
    // 最后一个position(count - 1)位置设定type为add
    // 中间的都是已有任务背景标签
    private List<TaskContext> mTaskContexts;

    private OnTaskContextFinishListener onTaskContextFinishListener;

    public interface OnTaskContextFinishListener {
        void finish(String taskContext);
    }

    public void setOnTaskContextFinishListener(
            OnTaskContextFinishListener onTaskContextFinishListener) {
        this.onTaskContextFinishListener = onTaskContextFinishListener;
    }

    public SelectTaskContextDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Placeholders are added here rather than in showDialog, so repeated showDialog calls
        // reuse the list without adding more nulls.
        mTaskContexts = DataManager.getInstance().findAllNotDeletedTaskContexts();
        mTaskContexts.add(0, null); // 无背景（未设定）
        mTaskContexts.add(null); // add item
    }

    /**
     * Each call builds a new Dialog and adapter over the list loaded by the constructor; with no
     * OK button, a choice takes effect on the tap.
     */
    public void showDialog(String defaultTaskContextId) {
        mDefaultTaskContext = defaultTaskContextId;
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(
                R.layout.dialog_with_single_choice_linearlayout_for_listview, null,
                false);
        titleView = (TextView) view.findViewById(R.id.title);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        listView = (LinearLayoutForListView) view.findViewById(R.id.list_view);

        listView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = Integer.parseInt(v.getTag().toString());
                TaskContext taskContext = mTaskContexts.get(p);
                // A null entry clears the choice, so the listener receives null.
                if (taskContext == null) {
                    mDefaultTaskContext = null;
                } else {
                    mDefaultTaskContext = mTaskContexts.get(p).getUuid();
                }
                v.setSelected(true);
                // Single choice: the tap itself reports the result and closes the dialog.
                selectTaskContextDone(mDefaultTaskContext);
            }
        });
        listView.setAdapter(new ListAdapter());
        titleView.setText(R.string.context);
        mDialog.setContentView(view);
        mDialog.show();
        // Attached after show; cancel closes the dialog without calling the listener.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Shared by row taps and the add row, so a newly created context is reported the same way as a
     * picked one.
     */
    private void selectTaskContextDone(String uuid) {
        if (onTaskContextFinishListener != null) {
            onTaskContextFinishListener.finish(uuid);
        }
        dismissDialog();
    }

    /**
     * Hides the add field's soft keyboard, if that row is present, before dismissing; does nothing
     * before the first showDialog.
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

    class ListAdapter extends BaseAdapter {

        private final int TYPE_ADD = 0;
        private final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            // Example: with 3 contexts the count is 5, so position 4 is the add row and positions
            // 0 to 3 use TaskContextViewHolder, with 0 being unset.
            return position == getCount() - 1 ? TYPE_ADD : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mTaskContexts) ? 0 : mTaskContexts .size();
        }

        @Override
        public TaskContext getItem(int position) {
            return mTaskContexts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler uses the position stored in each row's tag
            // instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int itemViewType = getItemViewType(position);
            ViewHolder holder = null;
            if (convertView == null) {
                if (itemViewType == TYPE_ADD) {
                    holder = new AddContextViewHolder(mContext);
                } else {
                    holder = new TaskContextViewHolder(mContext);
                }
            } else {
                holder = (ViewHolder) convertView;
            }
            // Stores the position that the item click handler parses back into an mTaskContexts
            // index.
            holder.setTag(position);
            holder.setViewContent(position);
            return holder;
        }

        private abstract class ViewHolder extends RelativeLayout {

            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position);
        }

        class AddContextViewHolder extends ViewHolder {

            public NoEnterEditText addView;

            public AddContextViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_add_item, this);
                ImageView iconView = (ImageView) findViewById(R.id.icon);
                iconView.setImageResource(R.drawable.icon_moveto_context);
                addView = (NoEnterEditText) findViewById(R.id.add);
                addView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ViewUtils.getInteger(R.integer.context_name_max_length))});
                addView.setHint(R.string.new_context);
                addView.setOnDoneListener(new NoEnterEditText.OnDoneListener() {
                    @Override
                    public void done(EditText editText) {
                        final String name = editText.getText().toString();
                        // Only a non-empty name that ToastUtils.ContextExist does not report as
                        // existing is accepted; otherwise nothing happens and the text stays.
                        if (StringUtils.isNotEmpty(name)
                                && !ToastUtils.ContextExist(null, name)) {
                            editText.setText(null);
                            editText.clearFocus();
                            final TaskContext taskContext = new TaskContext();
                            taskContext.setUuid(UUID.randomUUID().toString());
                            taskContext.setName(name);
                            // Saved before it is reported; the dialog then closes with the new
                            // uuid chosen, and the new context is not added to mTaskContexts.
                            DataManager.getInstance().saveTaskContext(taskContext);
                            selectTaskContextDone(taskContext.getUuid());
                        }
                    }
                });
            }

            /**
             * Empty because the field, icon and listener are set once in the constructor.
             */
            @Override
            public void setViewContent(int position) {

            }
        }

        private class TaskContextViewHolder extends ViewHolder {

            public TextView nameTV;

            public TaskContextViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                final TaskContext tc = getItem(position);
                boolean isSelected;
                int icon = R.drawable.icon_moveto_context;
                if (tc == null) {
                    // The unset row is highlighted only when no context uuid is selected.
                    isSelected = mDefaultTaskContext == null;
                    nameTV.setText(R.string.unset);
                    icon = R.drawable.icon_moveto_nocontext;
                } else {
                    // Calling equals on the row's uuid means a null selection never highlights a
                    // real context.
                    isSelected = tc.getUuid().equals(mDefaultTaskContext);
                    nameTV.setText(tc.getName());
                }
                Drawable drawable = ViewUtils.getDrawable(icon);
                nameTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                setSelected(isSelected);
            }
        }
    }
}
