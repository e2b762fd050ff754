package im.doit.ui.Fragments.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.ui.Fragments.task.TaskFragment;

import java.util.Calendar;

/**
 * Projects, opened from the bottom navigation (2002): Garden is active with one open task, Attic
 * inactive, Shed completed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        dm.saveProject(project("p1", "Garden", "active"));
        dm.saveProject(project("p2", "Attic", "inactive"));
        Project shed = project("p3", "Shed", "active");
        shed.setCompleted(Calendar.getInstance());
        dm.saveProject(shed);
        Fixtures.saveTasks("\"title\":\"Dig\",\"attribute\":\"next\",\"project\":\"p1\"");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tab(activity, 2002);
    }

    private static Project project(String uuid, String name, String status) {
        Project project = new Project();
        project.setUuid(uuid);
        project.setName(name);
        project.setStatus(status);
        return project;
    }

    private ProjectListFragment list() {
        return (ProjectListFragment) Screens.top(activity);
    }

    /** The project's row; the group header sits above it. */
    private View row() {
        return Screens.row(list().recyclerView, 1);
    }

    private void openForm() {
        row().findViewById(R.id.smContentView).performClick();
        Screens.top(activity).findViewById(R.id.taskContextItem).performClick();
    }

    @Test
    public void listShowsLiveProjectsGroupedByStatus() {
        // the active group with Garden, the inactive group with Attic; Shed is completed
        assertEquals(4, list().adapter.getItemCount());
    }

    @Test
    public void createRefusesEmptyAndExistingNamesAndEditRenames() {
        openForm();
        ProjectFragment form = (ProjectFragment) Screens.top(activity);
        assertEquals("Garden", form.titleET.getText().toString());
        form.titleET.setText("Backyard");
        Screens.done(activity);
        assertEquals("Backyard", dm.loadProject("p1").getName());
        Screens.back(activity);

        Screens.add(activity);
        form = (ProjectFragment) Screens.top(activity);
        form.titleET.setText("x");
        form.titleET.setText(" ");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("Backyard");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("House");
        Screens.done(activity);
        assertNotNull(dm.findProjectByName("House"));
        assertEquals(5, list().adapter.getItemCount());
    }

    @Test
    public void completeFromTheRowTrashesOpenTasksWhenAsked() {
        ((ViewGroup) row().findViewById(R.id.smContentView)).getChildAt(0).performClick();
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dm.loadProject("p1").isCompleted());
        assertEquals(1, dm.countTrashedTasksByProject("p1"));
        assertEquals(2, list().adapter.getItemCount());
    }

    @Test
    public void completeInTheFormCompletesOpenTasksAndReopens() {
        openForm();
        View complete = Screens.top(activity).findViewById(R.id.complete_btn);
        complete.performClick();
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadProject("p1").isCompleted());
        assertEquals(1, dm.countCompletedByProject("p1"));
        complete.performClick();
        assertFalse(dm.loadProject("p1").isCompleted());
    }

    @Test
    public void swipeDeleteTrashesProjectAndItsOpenTasks() {
        row().findViewById(R.id.btDelete).performClick();
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadProject("p1").isTrashed());
        assertEquals(1, dm.countTrashedTasksByProject("p1"));
        assertEquals(2, list().adapter.getItemCount());
    }

    @Test
    public void detailListsTasksAndAddsOneToTheProject() {
        row().findViewById(R.id.smContentView).performClick();
        // a group header and the task
        assertEquals(2, ((ProjectDetailFragment) Screens.top(activity)).adapter.getItemCount());
        assertEquals("Garden", ((TextView) Screens.top(activity).findViewById(R.id.taskcontext_title)).getText().toString());
        Screens.add(activity);
        ((TaskFragment) Screens.top(activity)).mTitleET.setText("Plant");
        Screens.done(activity);
        assertEquals(2, dm.findTasksByProject("p1").size());
    }
}
