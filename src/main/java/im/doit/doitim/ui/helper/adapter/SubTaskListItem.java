/*
 * Shows one subtask as a row: a completion button, an editable title and a delete button, all
 * inflated into this layout. The four-argument constructor stores the task, subtask and position,
 * then init inflates, finds the child views, fills them from the subtask and registers listeners.
 * The one-argument constructor does none of this, so the child view fields stay null. User actions
 * are passed to the optional save, focus, complete and delete callbacks, each getting the view
 * whose tag holds the row position. A separate completed flag drives a custom drawable state.
 */
package im.doit.doitim.ui.helper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.utils.AlertDialogUtils;
import im.doit.doitim.ui.helper.widget.SubTaskTitleView;
import im.doit.doitim.utils.UserUtils;

public class SubTaskListItem extends LinearLayout {
    private Context mContext;
    public SubTaskTitleView titleEditText;
    public ImageView completeBtn;
    public ImageView deleteBtn;
    private Task mTask;
    private SubTask mSubTask;
    private int mPosition;

    private onSubTaskSaveListener mSaveListener;
    private onSubTaskFocusListener mFocusListener;
    private onSubTaskCompleteListener mCompleteListener;
    private onSubTaskDeleteListener mDeleteListener;


    public interface onSubTaskSaveListener {
        void save(EditText view);
    }

    public interface onSubTaskFocusListener {
        void focus(EditText view, boolean hasFocus);
    }

    public interface onSubTaskCompleteListener {
        void complete(View view, boolean isCompleted);
    }

    public interface onSubTaskDeleteListener {
        void delete(View view);
    }

    public SubTaskListItem(Context context)
    {
        super(context);
    }

    /**
     * The position is later set as the tag of all three child views, so callbacks can map a view
     * back to its list index.
     */
    public SubTaskListItem(Context context,Task task, SubTask subTask, final int position) {
        super(context);
        mContext = context;
        mTask = task;
        mSubTask = subTask;
        mPosition = position;
        init();
    }

    /**
     * Stores the flag that onCreateDrawableState reads and rebuilds the drawable state.
     */
    public void setCompleted(boolean isCompleted)
    {
        mIsCompleted = isCompleted;
        refreshDrawableState();
    }

    /**
     * Reports only the flag set through setCompleted, which is separate from
     * mSubTask.isCompleted() used to select the complete button.
     */
    public boolean isCompleted()
    {
        return mIsCompleted;
    }
    public void setOnSubTaskSaveListener(onSubTaskSaveListener listener) {
        mSaveListener = listener;
    }

    public void setOnSubTaskCompleteListener(onSubTaskCompleteListener listener) {
        mCompleteListener = listener;
    }

    public void setOnSubTaskDeleteListener(onSubTaskDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setOnSubTaskFocusListener(onSubTaskFocusListener listener) {
        mFocusListener = listener;
    }

    /**
     * State set added to this view's drawable state while mIsCompleted is true, so drawables can
     * react to the completed attribute.
     */
    private final int[] COMPLETED = {
            R.attr.completed
    };

    private boolean mIsCompleted = false;
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserve room for the custom "completed" state
        extraSpace++;
        final int[] drawableState = super.onCreateDrawableState(extraSpace);
        if (mIsCompleted) {
            // Fills the slot reserved above; without that extra slot the returned array would have
            // no room for the completed state.
            mergeDrawableStates(drawableState, COMPLETED);
        }
        return drawableState;
    }

    private void init() {
        // Passing this as root attaches the inflated views as children of this row.
        inflate(mContext, R.layout.layout_listview_subtask_item, this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // initView must run first because setViewContent and registerListener both use the child
        // view fields it assigns.
        initView();
        setViewContent();
        registerListener();
    }

    private void initView() {
        completeBtn =(ImageView) this.findViewById(R.id.subtask_complete_btn);
        titleEditText = (SubTaskTitleView) this.findViewById(R.id.subtask_edit_title);
        deleteBtn = (ImageView) this.findViewById(R.id.subtask_delete_btn);
    }

    private void setViewContent() {
        setCompleteViewContent();
        setTitleViewContent();
        setDeleteViewContent();
    }

    private void setCompleteViewContent() {
        completeBtn.setTag(mPosition);
        // The selected state mirrors the subtask's completion, and the click handler reports the
        // inverse of it as the requested new state.
        completeBtn.setSelected(mSubTask.isCompleted());
    }

    private void setTitleViewContent() {
        titleEditText.setVisibility(VISIBLE);
        titleEditText.setTag(mPosition);
        titleEditText.setText(mSubTask.getTitle());
        titleEditText.setComplete(mSubTask.isCompleted());
    }

    // Set while a delete is in progress so focus changes are ignored
    private boolean isDeleting = false;

    private void setDeleteViewContent() {
        deleteBtn.setTag(mPosition);
    }

    private void registerListener() {
        // A read-only task disables the title and complete button. For non-pro users the title is
        // only made unfocusable and stays clickable, so a tap can show the pro dialog. Pro users
        // get both views enabled.
        if (!mTask.isEditable()) {
            setViewEnable(titleEditText, false);
            setViewEnable(completeBtn, false);
        } else {
            if (UserUtils.isNotPro()) {
                setViewFocus(titleEditText, false);
            } else {
                setViewEnable(titleEditText, true);
                setViewEnable(completeBtn, true);
            }
        }

        titleEditText.setOnDoneListener((text) -> {
            save(text);
        });
        // Focus changes are skipped while a delete is running, so focus loss on the row being
        // removed does not trigger a save.
        titleEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (isDeleting) {
                return;
            }

            if (mFocusListener != null) {
                mFocusListener.focus((EditText)view, hasFocus);
            }

            // The delete button is shown only while the title has focus, and losing focus both
            // hides it and saves the edited text.
            if (hasFocus) {
                deleteBtn.setVisibility(VISIBLE);
            } else {
                deleteBtn.setVisibility(GONE);
                save((EditText) view);
            }
        });

        titleEditText.setOnClickListener((view) -> {
            if (UserUtils.isNotPro()) {
                view.clearFocus();
                AlertDialogUtils.showJustForProDialog(mContext);
            }
        });

        completeBtn.setOnClickListener((view)-> {
            if (mCompleteListener != null) {
                // The button's selected state is not changed here, so the listener must update it,
                // or the same request repeats on the next click.
                mCompleteListener.complete(view, !view.isSelected());
            }
        });



        deleteBtn.setOnClickListener((view)-> {
            // Only the pro path clears the flag again, after the delete callback returns.
            isDeleting = true;
            if (UserUtils.isNotPro()) {
                AlertDialogUtils.showJustForProDialog(mContext);
            } else {
                if (mDeleteListener != null) {
                    mDeleteListener.delete(view);
                }
                isDeleting = false;
            }
        });
    }

    /**
     * Returns true only when a save listener was registered and received the view.
     */
    private boolean save(EditText v) {
        if (mSaveListener != null) {
            mSaveListener.save(v);
            return true;
        }
        return false;
    }

    private void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * Turning off both focus modes stops a touch from starting to edit the title.
     */
    private void setViewFocus(View view, boolean focusable) {
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
    }
}
