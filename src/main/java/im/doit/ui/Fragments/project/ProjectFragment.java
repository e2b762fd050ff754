/*
 * Drives a form screen for creating or editing a project, with a title, notes, start time,
 * deadline, context and a complete checkbox. onFragmentCreate reads the optional uuid,
 * onCreateView builds the layout and a ProjectPresenter for that uuid, and bindView finds the
 * widgets and sets up the action bar. init then fills the form from presenter.mProject and wires
 * the listeners, so it needs the views and the presenter to exist first. The project object is
 * shared state: text watchers write the trimmed title and notes into it, and its change listener
 * refreshes the done button. Back and done both save through the presenter and close the screen
 * only when the save succeeds.
 */
package im.doit.ui.Fragments.project;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.event.LoadProjectDetailEvent;
import im.doit.doitim.ui.helper.utils.ProjectUiHelper;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.DEditText;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.ui.helper.widget.NoEnterEditText;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.doitim.utils.UserUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.ActionBarMenu;
import im.doit.ui.ActionBar.ActionBarMenuItem;
import im.doit.ui.Cells.CheckBoxCell;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Fragments.BaseFormFragment;
import im.doit.ui.presenters.project.ProjectPresenter;

public class ProjectFragment extends BaseFormFragment<ProjectPresenter> {
    /**
     * Set to true only by initData when the presenter has no project; it hides the complete
     * checkbox and keeps the done button visible even before any edit.
     */
    public boolean isCreate;
    public RelativeLayout timeWrap;
    public RelativeLayout projectContextWrap;

    // deadline view
    public LabelTextView deadlineTV;

    // start at view
    public LabelTextView startTimeTV;

    // context view
    public LabelTextView contextTV;

    /**
     * Menu item id for the done button, told apart in onItemClick from the -1 id of the back
     * arrow.
     */
    private final static int done_button = 1;

    // done button
    private ActionBarMenuItem editDoneItem;

    protected CheckBoxCell completeBtn;
    public DEditText notesET;
    public NoEnterEditText titleET;
    /**
     * Comes from the "uuid" argument and is handed to the presenter; it stays null when there are
     * no arguments.
     */
    private String uuid;

    public ProjectFragment(Bundle arguments) {
        super(arguments);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        if (getArguments() != null) {
            uuid = getArguments().getString("uuid");
        }

        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        View v = View.inflate(context, R.layout.view_project_form, null);
        // swallow touches so they don't reach views underneath
        v.setOnTouchListener((v1, event) -> true);
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        frameLayout.addView(v, LayoutHelper.createFrame(-1, -1.0f, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        // The presenter exists only from this point on, and bindView and init both read
        // presenter.mProject through it.
        presenter = new ProjectPresenter(uuid);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        completeBtn = (CheckBoxCell)findViewById(R.id.complete_btn);
        titleET = (NoEnterEditText)findViewById(R.id.title);
        notesET = (DEditText)findViewById(R.id.notes);
        timeWrap = (RelativeLayout) findViewById(R.id.time_wrap);
        startTimeTV = (LabelTextView) findViewById(R.id.start_time);
        deadlineTV = (LabelTextView)findViewById(R.id.deadline);
        projectContextWrap = (RelativeLayout) findViewById(R.id.project_context_wrap);
        contextTV = (LabelTextView) findViewById(R.id.context);


        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);


        ActionBarMenu menu = actionBar.createMenu();
        editDoneItem = menu.addItemWithWidth(done_button, R.drawable.ic_done_white_24dp, AndroidUtilities.dp(56));


        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The back arrow clears the changed flag first, so backPressed closes the screen
                // without saving.
                if (id == -1) {
                    presenter.mProject.setChanged(false);
                    backPressed();
                } else if (id == done_button) {
                    saveAndFinish();
                }
            }
        });
    }

    /**
     * Saves only when the project is marked changed; if saveOrUpdateProject returns false, the
     * fragment stays open so the user can correct the input.
     */
    public void backPressed() {
        AndroidUtilities.hideKeyboard(getFragmentView());
        if (presenter.mProject.isChanged()) {
            boolean result = presenter.saveOrUpdateProject();
            if (result)
                finishFragment();
        }else {
            finishFragment();
        }
    }

    public void focusOnTitle() {
        // Showing the keyboard 100 ms later, through the view's message queue, gives the title
        // field time to be ready to take input.
        titleET.postDelayed(() -> ViewUtils.showSoftKeyboard(titleET), 100);
    }

    private void initViewLengthLimit() {
        setNoteEditViewLengthLimit();
    }

    /**
     * setFilters replaces any filters already on the notes field; pro users get the longer limit
     * from resources.
     */
    private void setNoteEditViewLengthLimit() {
        if (UserUtils.isValidPro()) {
            notesET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ViewUtils
                    .getInteger(R.integer.pro_project_note_max_length))});
        } else {
            notesET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ViewUtils
                    .getInteger(R.integer.project_note_max_length))});
        }
    }

    private void initViewContent() {
         // complete button
        setCompleteBtn();

        // title and notes
         setTitleNotes();

        setStartTime();

        setDeadline();

        setContext();

        setTimeWrap();

        setProjectContextWrap();
    }

    /**
     * In create mode the checkbox is gone, so the title and notes are indented by
     * task_detail_left_space; in edit mode the checkbox takes that space and the left padding is
     * zero.
     */
    private void setCompleteBtn() {
        if (isCreate) {
            completeBtn.setVisibility(View.GONE);
            titleET.setPadding((int) ViewUtils.getDimens(R.dimen.task_detail_left_space), titleET.getPaddingTop(),
                    titleET.getPaddingRight(), titleET.getPaddingBottom());
            notesET.setPadding((int) ViewUtils.getDimens(R.dimen.task_detail_left_space), notesET.getPaddingTop(),
                    notesET.getPaddingRight(), notesET.getPaddingBottom());
        } else {
            ViewUtils.setCompleteViewContent(presenter.mProject, completeBtn);
            titleET.setPadding(0, titleET.getPaddingTop(), titleET.getPaddingRight(), titleET.getPaddingBottom());
            notesET.setPadding(0, notesET.getPaddingTop(), notesET.getPaddingRight(), notesET.getPaddingBottom());
        }

        // The checkbox follows the project's editable state in both modes.
        completeBtn.setEnabled(presenter.mProject.isEditable());

    }

    private void setTitleNotes() {
        titleET.setText(presenter.mProject.getName());
        titleET.setHint(R.string.title);
        notesET.setText(presenter.mProject.getNotes());

        if (presenter.mProject.isNotEditable()) {
            titleET.setEditable(false);
            notesET.setEditable(false);

            // Read-only projects with no notes hide the notes field instead of showing an empty,
            // locked box.
            if (StringUtils.isEmpty(presenter.mProject.getNotes())) {
                notesET.setVisibility(View.GONE);
            }
        } else {
            titleET.setEditable(true);
            notesET.setEditable(true);
        }
    }

    public void setStartTime() {
        boolean isEditable = presenter.mProject.isEditable();

        // start at
        startTimeTV.setText(ProjectUiHelper.formatStartAtForEditView(presenter.mProject));
        startTimeTV.setEnabled(isEditable);
    }

    public void setDeadline() {
        boolean isEditable = presenter.mProject.isEditable();

        // deadline
        deadlineTV.setText(ProjectUiHelper.formatEndAt(presenter.mProject));
        deadlineTV.setEnabled(isEditable);
    }

    public void setContext() {
        // context view
        contextTV.setVisibility(View.VISIBLE);
        contextTV.setText(presenter.mProject.getContextName());
        contextTV.setEnabled(presenter.mProject.isEditable());
    }

    private void setTimeWrap() {
        ViewUtils.setDetailChildBackground(timeWrap);
    }

    private void setProjectContextWrap() {
        ViewUtils.setDetailChildBackground(projectContextWrap);
    }

    /**
     * A null project means a new one is being made; it starts with status "active".
     */
    private void initData() {
        if (presenter.mProject == null){
            isCreate = true;
            presenter.mProject = new Project();
            presenter.mProject.setStatus("active");
        }
    }

    public void init() {
        initData();
        initViewLengthLimit();
        // Views are filled before initListener runs, so these setText calls do not reach the title
        // and notes text watchers.
        initViewContent();
        initListener();
        // Clears any change flag raised while setting up, so in edit mode the done button stays
        // hidden until the user really edits something.
        presenter.mProject.setChanged(false);
        setSaveBtnStatus();
    }

    private void initListener() {
        listenTitleChange();
        listenNoteChange();
        // Each change to the project re-evaluates whether the done button is shown and enabled.
        presenter.mProject.setOnDataChangeListener((t) -> {
            setSaveBtnStatus();
        });

        completeBtn.setCheckBoxEvent(presenter.mProject);
        // A click hands the project to the checkbox cell, which updates its checked state from it.
        completeBtn.setOnClickListener((View v) ->
                completeBtn.setChecked(presenter.mProject)
        );

        // start at
        startTimeTV.setOnClickListener((view) -> {
            presenter.onClickStartAt();
        });

        // deadline
        deadlineTV.setOnClickListener((view) -> {
            presenter.onClickEndAt();
        });

        // context
        contextTV.setOnClickListener((View v) -> {
            presenter.onClickContext();
        });

    }

    /**
     * Read-only projects never show the done button; otherwise it shows while creating or after a
     * change, enabled only when there is a name. For example, a new project with an empty title
     * shows a disabled button, which becomes enabled once the name is non-empty and the button is
     * refreshed.
     */
    private void setSaveBtnStatus() {
        if (this.presenter.mProject.isNotEditable()) {
            editDoneItem.setEnabled(false);
            editDoneItem.setVisibility(View.GONE);
        } else {
            if (isCreate || presenter.mProject.isChanged()) {
                // Names are stored trimmed, so a title of only spaces is empty here and keeps the
                // button disabled.
                editDoneItem.setEnabled(!StringUtils.isEmpty(presenter.mProject.getName()));
                editDoneItem.setVisibility(View.VISIBLE);
            } else {
                editDoneItem.setEnabled(false);
                editDoneItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike backPressed, this saves even when nothing is marked changed; the keyboard is hidden
     * and the screen closed only on a successful save.
     */
    private void saveAndFinish() {
        boolean result = this.presenter.saveOrUpdateProject();
        if (result) {
            AndroidUtilities.hideKeyboard(getFragmentView());
            finishFragment();
        }
    }

    private void listenTitleChange() {
        // Pressing done on the title moves focus to the notes and puts the caret after the last
        // character.
        titleET.setOnDoneListener((EditText et) -> {
            notesET.requestFocus();
            Editable editable = notesET.getText();
            // Guards against a notes field with no text before measuring it.
            if (editable != null) {
                int length = editable.toString().length();
                Selection.setSelection(notesET.getText(), length);
            }
        });

        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Storing the trimmed text means leading or trailing spaces never reach the saved
                // name.
                presenter.mProject.setName(s.toString().trim());
            }
        });
    }

    private void listenNoteChange() {
        notesET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Notes are trimmed the same way as the title before being stored on the project.
                presenter.mProject.setNotes(s.toString().trim());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Posted on every resume, so project details are requested again each time the screen
        // comes back into view.
        RxEventBus.getInstance().post(new LoadProjectDetailEvent("ProjectFormPresenter->onLoad"));
    }
}
