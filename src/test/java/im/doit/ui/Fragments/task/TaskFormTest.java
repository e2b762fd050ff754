/*
 * Drives the task form, a TaskFragment, on a signed-in user. Each test calls start or add itself,
 * so fixtures saved beforehand are loaded at startup. addSubtask types into the subtask field and
 * submits it with the keyboard's done action. choose taps the repeat row and then a chooser row.
 * Tests read back through DataManager and Fixtures.logs() what the form stored. A new task stores
 * its subtasks only on save. An existing task stores a subtask at once.
 */
package im.doit.ui.Fragments.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.StateSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;

/** The task form, opened from the Today list's add button or one of its rows. */
@RunWith(RobolectricTestRunner.class)
public class TaskFormTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        // Shared data store, used to read back what the form wrote.
        dm = DataManager.getInstance();
    }

    /** Starts at the Today list, the user paid or not. */
    private void start(boolean paid) {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // after the start, which loads the user from the database
        if (paid) {
            Fixtures.pay();
        }
    }

    /** Starts at the Today list and taps its add button. */
    private TaskFragment add(boolean paid) {
        start(paid);
        // The add button pushes the form, so the top screen is the TaskFragment.
        Screens.add(activity);
        return (TaskFragment) Screens.top(activity);
    }

    /** Focuses the add-subtask field, types the title and taps done. */
    private void addSubtask(TaskFragment form, String title) {
        // requestFocus succeeds only when the field is focusable, which the unpaid test shows it
        // is not. This helper therefore needs a paid start.
        assertTrue(form.mAddSubtaskET.requestFocus());
        form.mAddSubtaskET.setText(title);
        form.mAddSubtaskET.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void addButtonCreatesTaskWithSubtasks() {
        TaskFragment form = add(true);
        addSubtask(form, "Passport");
        addSubtask(form, "Tickets");
        // One child view for each subtask typed so far, shown before anything is saved.
        assertEquals(2, form.mSubtaskListView.getChildCount());
        // Screens.save returns true when the save closes the form; the blank-title test gets
        // false.
        assertTrue(Screens.save(activity, "Trip"));

        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        Task task = dm.loadTasks(BoxType.today).get(0);
        assertEquals("Trip", task.getTitle());
        List<String> titles = new ArrayList<>();
        for (SubTask subTask : dm.loadSubTasks(task.getUuid(), null)) {
            titles.add(subTask.getTitle());
        }
        // Sorted, so the assertion does not depend on the order in which subtasks load.
        Collections.sort(titles);
        assertEquals("[Passport, Tickets]", titles.toString());
        // The task is logged first and its subtasks after, so subtasks of a new form are written
        // only when the task is saved.
        assertEquals("[task create, subtask create, subtask create]", Fixtures.logs());
        // Two rows: the Today group header and "Trip".
        assertEquals(2, Screens.count(activity));
    }

    @Test
    public void subtasksAreForProUsersOnly() {
        TaskFragment form = add(false);
        assertFalse(form.mAddSubtaskET.isFocusable());
        // Unpaid, the tap shows an alert dialog instead of focusing the field.
        form.mAddSubtaskET.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void emptyTitleKeepsTheFormAndBackDropsTheEdits() {
        TaskFragment form = add(false);
        // A title of only whitespace counts as empty, so the form stays open.
        assertFalse(Screens.save(activity, " "));
        assertEquals(activity.getString(R.string.title_required), form.mTitleET.getHint().toString());
        form.mTitleET.setText("Trip");
        // Once text is typed, the field's drawable state includes state_contain_content.
        assertTrue(StateSet.stateSetMatches(new int[]{R.attr.state_contain_content}, form.mTitleET.getDrawableState()));
        // Back discards the form, so nothing is stored and nothing is logged.
        Screens.back(activity);
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        assertTrue(dm.loadTasks(BoxType.today).isEmpty());
        assertEquals("[]", Fixtures.logs());
    }

    @Test
    public void editFormAddsSubtaskAtOnceAndCompletesTheTask() {
        // An all-day plan task starting now lands in Today. It is saved before start so that the
        // list shows it.
        Fixtures.saveTasks("\"title\":\"Trip\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":" + System.currentTimeMillis());
        String uuid = dm.loadTasks(BoxType.today).get(0).getUuid();
        start(true);
        // Row 1 is the task, because row 0 is the group header; an offset of 0 makes the touch a
        // tap.
        Screens.touch(activity, 1, 0);
        TaskFragment form = (TaskFragment) Screens.top(activity);
        addSubtask(form, "Passport");
        // In the edit form the subtask is stored as soon as it is submitted, with no save.
        assertEquals(1, dm.loadSubTasks(uuid, null).size());
        form.mCompleteBtn.performClick();
        assertTrue(dm.loadTask(uuid, null).isCompleted());
        assertEquals("[subtask create, task complete]", Fixtures.logs());
        Screens.back(activity);
        // The completed task leaves Today, and with it the group header, leaving no rows.
        assertEquals(0, Screens.count(activity));
    }

    /** After Up then Cancel, the weekly chooser opens again on the task's own cycle. */
    @Test
    public void cancelledRepeatChooserKeepsTheRepeater() {
        TaskFragment form = add(true);
        // OK gives the task a weekly repeater.
        weekly(form).findViewById(R.id.ok_btn).performClick();
        // Up raises the cycle in the reopened chooser; Cancel then closes that chooser. The cycle
        // reads 1 on the next opening, so the raised value was dropped.
        weekly(form).findViewById(R.id.up_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        TextView cycle = (TextView) weekly(form).findViewById(R.id.cycle);
        assertEquals("1", cycle.getText().toString());
    }

    /** In week mode, the monthly chooser's week steps up from Last to First. */
    @Test
    public void monthlyWeekStepsFromLastToFirst() {
        TaskFragment form = add(true);
        // Row 4 of the repeat list opens the monthly chooser.
        Dialog monthly = choose(form, 4);
        monthly.findViewById(R.id.monthly_mode).performClick();
        TextView week = (TextView) monthly.findViewById(R.id.monthly_week);
        String last = activity.getString(R.string.week_last);
        // Steps until the week reads Last, at most five times, so the loop ends even if Last never
        // shows; the assertion would then fail.
        for (int i = 0; i < 5 && !last.equals(week.getText().toString()); i++) {
            monthly.findViewById(R.id.up_week_btn).performClick();
        }
        // One step past Last wraps round to First.
        monthly.findViewById(R.id.up_week_btn).performClick();
        assertEquals(activity.getString(R.string.week_first), week.getText().toString());
    }

    /** Taps the repeat row, then its weekly choice. */
    private Dialog weekly(TaskFragment form) {
        return choose(form, 3);
    }

    /** Taps the repeat row, then the choice at the row. */
    private Dialog choose(TaskFragment form, int row) {
        form.mRepeatView.performClick();
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // No row view is passed; the position and the id are both the row index.
        rows.performItemClick(null, row, row);
        // The chooser opened by the click is the newest dialog.
        return ShadowDialog.getLatestDialog();
    }
}
