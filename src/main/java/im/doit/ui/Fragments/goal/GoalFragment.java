/*
 * Form for creating or editing a single goal, backed by a GoalPresenter built from the "uuid"
 * argument. onFragmentCreate reads the uuid, onCreateView inflates the form and attaches the
 * presenter, and bindView wires the views and the action bar. init fills the form from
 * presenter.mGoal, creating a new Goal if none is present, and then registers listeners. Those
 * listeners copy trimmed title and notes text into the goal, and the goal's data-change callback
 * re-evaluates the done button. The back button and the done button both save through
 * presenter.saveOrUpdateGoal and close the form only when that returns true.
 */
package im.doit.ui.Fragments.goal;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.LoadGoalDetailEvent;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.DEditText;
import im.doit.doitim.ui.helper.widget.NoEnterEditText;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.doitim.utils.UserUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.ActionBarMenu;
import im.doit.ui.ActionBar.ActionBarMenuItem;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Fragments.BaseFormFragment;
import im.doit.ui.presenters.goal.GoalPresenter;

public class GoalFragment extends BaseFormFragment<GoalPresenter> {
    /**
     * Menu id of the done item; it has to differ from -1, which onItemClick treats as the back
     * arrow.
     */
    private static final int done_button = 1;
    private DEditText notesET;
    public NoEnterEditText titleET;
    private ImageView completeBtn;

    public boolean isCreate;
    private ActionBarMenuItem editDoneItem;

    /**
     * Stays null when there are no arguments or no "uuid" key; it is handed to the presenter in
     * onCreateView.
     */
    private String uuid;

    public GoalFragment(Bundle args) {
        super(args);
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
        View wrapper = View.inflate(context, R.layout.view_goal_form, null);
        // consume touches so they don't pass through the form
        wrapper.setOnTouchListener((v, event) -> true);

        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        frameLayout.addView(wrapper, LayoutHelper.createFrame(-1, -1f, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));

        // Depends on onFragmentCreate having already set uuid, so the presenter sees the goal id.
        presenter = new GoalPresenter(uuid);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        completeBtn = (ImageView) findViewById(R.id.complete_btn);
        titleET = (NoEnterEditText) findViewById(R.id.title);
        notesET = (DEditText) findViewById(R.id.notes);

        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);

        // Requests the opposite of the goal's current state; the button's selection is set only by init.
        completeBtn.setOnClickListener(v -> RxEventBus.getInstance().post(new CompleteGoalEvent("Project Form", presenter.mGoal, !presenter.mGoal.isCompleted())));

        ActionBarMenu menu = actionBar.createMenu();
        editDoneItem = menu.addItemWithWidth(done_button, R.drawable.ic_done_white_24dp, AndroidUtilities.dp(56));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Clearing the changed flag before backPressed makes it take the plain finish
                // branch, so edits are discarded instead of saved.
                if (id == -1) {
                    presenter.mGoal.setChanged(false);
                    backPressed();
                } else if (id == done_button) {
                    saveAndFinish();
                }
            }
        });
    }

    /**
     * initData must run first because every later step dereferences presenter.mGoal. The changed
     * flag is cleared after the fields are filled, so the form starts unchanged and
     * setSaveBtnStatus reflects only later edits.
     */
    public void init() {
        initData();
        initViewLengthLimit();
        initViewContent();
        initListener();
        presenter.mGoal.setChanged(false);
        setSaveBtnStatus();
    }

    /**
     * For example, a new goal with an empty title shows the done item but disabled. Typing "Run"
     * sets the name, fires the data-change listener, and enables it. An unchanged existing goal
     * hides the item.
     */
    private void setSaveBtnStatus() {
        if (presenter.mGoal.isNotEditable()) {
            editDoneItem.setEnabled(false);
            editDoneItem.setVisibility(View.GONE);
        } else if (isCreate || presenter.mGoal.isChanged()) {
            editDoneItem.setEnabled(!StringUtils.isEmpty(presenter.mGoal.getName()));
            editDoneItem.setVisibility(View.VISIBLE);
        } else {
            editDoneItem.setEnabled(false);
            editDoneItem.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        editDoneItem.setOnClickListener(v -> saveAndFinish());
        // Each setName or setNotes from the watchers below reaches here, so the done item tracks
        // every keystroke.
        presenter.mGoal.setOnDataChangeListener(isChanged -> setSaveBtnStatus());
        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a title of only spaces stores an empty name and keeps
                // the done item disabled.
                presenter.mGoal.setName(s.toString().trim());
            }
        });
        notesET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.mGoal.setNotes(s.toString().trim());
            }
        });
    }

    private void initData() {
        // With no goal on the presenter, the form switches to create mode with a fresh Goal.
        // Nothing here ever sets isCreate back to false.
        if (presenter.mGoal == null) {
            isCreate = true;
            presenter.mGoal = new Goal();
        }
    }

    private void initViewLengthLimit() {
        setNoteEditViewLengthLimit();
    }

    private void setNoteEditViewLengthLimit() {
        // Pro users get a separate, resource-defined maximum note length. setFilters replaces any
        // filters the notes field already had.
        if (UserUtils.isValidPro()) {
            notesET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    ViewUtils.getInteger(R.integer.pro_goal_note_max_length))});
        } else {
            notesET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    ViewUtils.getInteger(R.integer.goal_note_max_length))});
        }
    }

    private void initViewContent() {
        // The keyboard is raised only for a new goal; existing goals open without focus.
        if (isCreate) {
            focusOnTitle();
        }

        setCompleteBtn();

        // These setText calls run before initListener adds the watchers, so filling the fields
        // does not write back into the goal.
        titleET.setText(presenter.mGoal.getName());
        notesET.setText(presenter.mGoal.getNotes());

        if (presenter.mGoal.isNotEditable()) {
            titleET.setEditable(false);
            notesET.setEditable(false);
            // A read-only goal with no notes hides the notes field entirely instead of showing an
            // empty locked box.
            if (StringUtils.isEmpty(presenter.mGoal.getNotes())) {
                notesET.setVisibility(View.GONE);
            }
        } else {
            titleET.setEditable(true);
            notesET.setEditable(true);
        }
    }

    private void setCompleteBtn() {
        // A new goal has no completion button, so both fields get the left inset instead. An
        // existing goal shows the button and uses zero left padding.
        if (isCreate) {
            completeBtn.setVisibility(View.GONE);
            titleET.setPadding((int) ViewUtils.getDimens(R.dimen.task_detail_left_space),
                               titleET.getPaddingTop(), titleET.getPaddingRight(),
                               titleET.getPaddingBottom());
            notesET.setPadding((int) ViewUtils.getDimens(R.dimen.task_detail_left_space),
                               notesET.getPaddingTop(), notesET.getPaddingRight(),
                               notesET.getPaddingBottom());
        } else {
            ViewUtils.setCompleteViewContent(presenter.mGoal, completeBtn);
            titleET.setPadding(0, titleET.getPaddingTop(), titleET.getPaddingRight(),
                               titleET.getPaddingBottom());
            notesET.setPadding(0, notesET.getPaddingTop(), notesET.getPaddingRight(),
                               notesET.getPaddingBottom());
        }

        // The button stays visible but unclickable for goals that are not editable.
        completeBtn.setEnabled(presenter.mGoal.isEditable());
    }

    public void focusOnTitle() {
        // The keyboard is requested 100 ms later through the title view's message queue rather
        // than immediately.
        titleET.postDelayed(() -> ViewUtils.showSoftKeyboard(titleET), 100);
    }

    /**
     * The keyboard is hidden before the save attempt. If saveOrUpdateGoal returns false, the
     * fragment stays open with the edits intact.
     */
    public void backPressed() {
        AndroidUtilities.hideKeyboard(getFragmentView());
        if (presenter.mGoal.isChanged()) {
            boolean result = presenter.saveOrUpdateGoal();
            if (result) {
                finishFragment();
            }
        } else {
            finishFragment();
        }
    }


    /**
     * Saves without checking the changed flag. The keyboard is hidden only once the save succeeds.
     */
    private void saveAndFinish() {
        if (presenter.saveOrUpdateGoal()) {
            AndroidUtilities.hideKeyboard(getFragmentView());
            finishFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so goal details are requested again each time
        // the form returns to the foreground.
        RxEventBus.getInstance().post(new LoadGoalDetailEvent("GoalFormPresenter->onLoad"));
    }
}
