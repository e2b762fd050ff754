/*
 * Form for creating or renaming a task context. The uuid from the arguments goes to the presenter,
 * whose mTaskContext is the entity being edited. init prepares the form in a fixed order: a null
 * entity means create mode with a new TaskContext, the field is filled, and then listeners are
 * attached. The changed flag is then reset and the done button updated, so filling the field does
 * not count as an edit. Each later name change refreshes the done button through the entity's
 * change listener. Leaving by the back arrow discards changes; the done button saves and closes
 * only if saving succeeds.
 */
package im.doit.ui.Fragments.context;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntity;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.event.LoadTaskContextDetailEvent;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.NoEnterEditText;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.ActionBarMenu;
import im.doit.ui.ActionBar.ActionBarMenuItem;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Fragments.BaseFormFragment;
import im.doit.ui.presenters.context.TaskContextPresenter;

public class TaskContextFragment extends BaseFormFragment<TaskContextPresenter> {
    private final static int done_button = 1;
    public NoEnterEditText titleET;
    private ActionBarMenuItem editDoneItem;
    private String uuid;
    public boolean isCreate;

    public TaskContextFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        if (getArguments() != null) {
            this.uuid = getArguments().getString("uuid");
        }
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_taskcontext_form, null);
        // swallow touches so they don't reach views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1.0F, Gravity.LEFT | Gravity.TOP, 0.0F, 0.0F, 0.0F, 0.0F));
        presenter = new TaskContextPresenter(uuid);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        titleET = (NoEnterEditText) findViewById(R.id.title);
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        ActionBarMenu menu = actionBar.createMenu();
        // The done item uses id done_button (1) and is 56dp wide; onItemClick tells it apart from
        // the back id -1.
        editDoneItem = menu.addItemWithWidth(done_button, R.drawable.ic_done_white_24dp, AndroidUtilities.dp(56));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    // Clearing the changed flag first makes backPressed skip its save branch, so
                    // the back arrow discards edits.
                    presenter.mTaskContext.setChanged(false);
                    backPressed();
                } else if (id == done_button) {
                    saveAndFinish();
                }
            }
        });
    }

    /**
     * With unsaved changes this saves first and closes only if the save returns true, so a failed
     * save leaves the form open.
     */
    public void backPressed() {
        AndroidUtilities.hideKeyboard(getFragmentView());
        if (presenter.mTaskContext.isChanged()) {
            boolean result = presenter.saveOrUpdateTaskContext();
            if (result) {
                finishFragment();
            }
        } else {
            finishFragment();
        }
    }

    private void saveAndFinish() {
        // The keyboard is hidden and the form closed only on a successful save.
        boolean result = presenter.saveOrUpdateTaskContext();
        if (result) {
            AndroidUtilities.hideKeyboard(getFragmentView());
            finishFragment();
        }
    }

    public void init() {
        initData();
        initViewContent();
        initListener();
        presenter.mTaskContext.setChanged(false);
        setSaveBtnStatus();
    }

    private void setSaveBtnStatus() {
        // When editing with no changes the button is hidden. In create mode, or after a change, it
        // is shown and enabled only for a non-empty name. A new context with an empty name
        // therefore shows a disabled button.
        if (!isCreate && presenter.mTaskContext.isChanged() == false) {
            editDoneItem.setEnabled(false);
            editDoneItem.setVisibility(View.GONE);
        } else {
            editDoneItem.setEnabled(!StringUtils.isEmpty(presenter.mTaskContext.getName()));
            editDoneItem.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        presenter.mTaskContext.setOnDataChangeListener(new BaseEntity.OnPropertyChangeListener() {
            @Override
            public void onChange(boolean isChanged) {
                setSaveBtnStatus();
            }
        });
        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is stored trimmed, e.g. "  Home " becomes "Home", so a whitespace-only
                // entry is stored as an empty name.
                presenter.mTaskContext.setName(s.toString().trim());
            }
        });
    }

    private void initData() {
        // A null entity means no existing context was loaded, so the form switches to create mode
        // with a fresh TaskContext.
        if (presenter.mTaskContext == null) {
            isCreate = true;
            presenter.mTaskContext = new TaskContext();
        }
    }

    private void initViewContent() {
        if (isCreate)
            focusOnTitle();
        // The text is set before initListener attaches the watcher, so loading the stored name
        // does not call setName.
        titleET.setText(presenter.mTaskContext.getName());
    }

    public void focusOnTitle() {
        // The keyboard request is delayed by 100 ms so the field has time to be attached and
        // focusable first.
        titleET.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftKeyboard(titleET);
            }
        }, 100L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted after super.onResume, so the request to load the context goes out only once the
        // presenter is subscribed.
        RxEventBus.getInstance().post(new LoadTaskContextDetailEvent("TaskContextFormPresenter->onLoad"));
    }
}
