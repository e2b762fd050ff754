package im.doit.ui.Fragments.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.ui.Fragments.task.TaskFragment;

import java.util.Calendar;

/**
 * Goals, opened from the drawer: Health has the open project Run and the open task Stretch;
 * Old is completed.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        dm.saveGoal(goal("g1", "Health"));
        Goal old = goal("g2", "Old");
        old.setCompleted(Calendar.getInstance());
        dm.saveGoal(old);
        Project run = new Project();
        run.setUuid("p1");
        run.setName("Run");
        run.setStatus("active");
        run.setGoal("g1");
        dm.saveProject(run);
        Fixtures.saveTasks("\"title\":\"Stretch\",\"attribute\":\"next\",\"goal\":\"g1\"");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.drawer(activity, BoxType.goals);
    }

    private static Goal goal(String uuid, String name) {
        Goal goal = new Goal();
        goal.setUuid(uuid);
        goal.setName(name);
        return goal;
    }

    private GoalListFragment list() {
        return (GoalListFragment) Screens.top(activity);
    }

    private View row() {
        return Screens.row(list().recyclerView, 0);
    }

    private void openForm() {
        row().findViewById(R.id.smContentView).performClick();
        Screens.top(activity).findViewById(R.id.taskContextItem).performClick();
    }

    private void assertOpenLeft(int tasks, int projects) {
        assertEquals(tasks + projects, dm.countNotCompletedTasksAndProjectByGoal("g1"));
    }

    @Test
    public void listShowsLiveGoals() {
        assertEquals(1, list().adapter.getItemCount());
    }

    @Test
    public void createRefusesEmptyAndExistingNamesAndEditRenames() {
        openForm();
        GoalFragment form = (GoalFragment) Screens.top(activity);
        assertEquals("Health", form.titleET.getText().toString());
        form.titleET.setText("Fitness");
        Screens.done(activity);
        assertEquals("Fitness", dm.loadGoal("g1").getName());
        Screens.back(activity);

        Screens.add(activity);
        form = (GoalFragment) Screens.top(activity);
        form.titleET.setText("x");
        form.titleET.setText(" ");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("Fitness");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("Sleep");
        Screens.done(activity);
        assertNotNull(dm.findGoalByName("Sleep"));
        assertEquals(2, list().adapter.getItemCount());
    }

    @Test
    public void completeFromTheRowCompletesOpenProjectsAndTasksWhenAsked() {
        row().findViewById(R.id.complete_btn).performClick();
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadGoal("g1").isCompleted());
        assertTrue(dm.loadProject("p1").isCompleted());
        assertOpenLeft(0, 0);
        assertEquals(0, list().adapter.getItemCount());
    }

    @Test
    public void completeInTheFormTrashesOpenProjectsAndTasksAndReopens() {
        openForm();
        View complete = Screens.top(activity).findViewById(R.id.complete_btn);
        complete.performClick();
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dm.loadGoal("g1").isCompleted());
        assertTrue(dm.loadProject("p1").isTrashed());
        assertOpenLeft(0, 0);
        complete.performClick();
        assertFalse(dm.loadGoal("g1").isCompleted());
    }

    @Test
    public void swipeDeleteTrashesGoalWithItsProjectsAndTasks() {
        row().findViewById(R.id.btDelete).performClick();
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadGoal("g1").isTrashed());
        assertTrue(dm.loadProject("p1").isTrashed());
        assertOpenLeft(0, 0);
        assertEquals(0, list().adapter.getItemCount());
    }

    @Test
    public void detailListsProjectsAndTasksAndAddsOneToTheGoal() {
        row().findViewById(R.id.smContentView).performClick();
        // Stretch under "Next", Run under "Active projects"
        assertEquals(4, ((GoalDetailFragment) Screens.top(activity)).adapter.getItemCount());
        assertEquals("Health", ((TextView) Screens.top(activity).findViewById(R.id.taskcontext_title)).getText().toString());
        Screens.add(activity);
        ((TaskFragment) Screens.top(activity)).mTitleET.setText("Walk");
        Screens.done(activity);
        assertEquals(2, dm.findTasksByGoal("g1").size());
    }
}
