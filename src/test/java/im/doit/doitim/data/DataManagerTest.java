package im.doit.doitim.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.OpLog.OpType;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.DateUtils;

/** The data jobs through DataManager and DatabaseHelper on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private DataManager dm;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
    }

    @Test
    public void savingTaskWithSubtasksWritesRowsAndCreateLogs() {
        Task task = task("Buy milk", null);
        SubTask a = subTask(task, "a"), b = subTask(task, "b");
        dm.saveTask(task, Arrays.asList(a, b));
        assertEquals("Buy milk", dm.loadTask(task.getUuid(), null).getTitle());
        assertEquals(2, dm.loadSubTasks(task.getUuid(), null).size());
        assertEquals(1, dm.countInboxTask());
        assertEquals(logs("task create " + task.getUuid() + " null", "subtask create " + a.getUuid() + " null",
                "subtask create " + b.getUuid() + " null"), logs());
    }

    @Test
    public void completingAndReopeningTaskIsStoredAndLogged() {
        Task task = saved("Call");
        dm.completeTask(task.getUuid(), null);
        assertTrue(dm.loadTask(task.getUuid(), null).isCompleted());
        assertEquals(1, dm.loadTasks(BoxType.completed).size());
        assertEquals(0, dm.countInboxTask());
        dm.uncompleteTask(dm.loadTask(task.getUuid(), null));
        assertFalse(dm.loadTask(task.getUuid(), null).isCompleted());
        assertEquals(logs("task create " + task.getUuid() + " null", "task complete " + task.getUuid() + " null",
                "task uncomplete " + task.getUuid() + " null"), logs());
    }

    /** Completing a task, project or goal that is not stored writes nothing. */
    @Test
    public void completingMissingItemsWritesNothing() {
        dm.completeTask("missing", null);
        dm.completeProject(dm.loadProject("missing"));
        dm.completeGoal(dm.loadGoal(null));
        assertEquals("", logs());
    }

    @Test
    public void trashingTaskMovesItToTrash() {
        Task task = saved("Old");
        task.setTrashed(Calendar.getInstance());
        dm.updateTask(task, OpType.trash);
        assertEquals(1, dm.loadTasks(BoxType.trash).size());
        assertEquals(0, dm.countInboxTask());
        assertTrue(logs().endsWith("task trash " + task.getUuid() + " null"));
    }

    @Test
    public void editingTaskKeepsOneUpdateLog() {
        Task task = saved("Draft");
        task.setTitle("Final");
        task.setAttribute(Attribute.next);
        dm.updateTask(task, OpType.update);
        task.setNotes("twice");
        dm.updateTask(task, OpType.update);
        assertEquals("Final", dm.loadTask(task.getUuid(), null).getTitle());
        assertEquals(1, dm.countNextTask());
        assertEquals(logs("task create " + task.getUuid() + " null", "task update " + task.getUuid() + " null"), logs());
    }

    @Test
    public void datedTasksFallIntoTodayTomorrowAndScheduled() {
        Calendar later = DateUtils.startOfToday();
        later.add(Calendar.DAY_OF_MONTH, 5);
        for (Calendar start : Arrays.asList(DateUtils.startOfToday(), DateUtils.startOfTomorrow(), later)) {
            dm.saveTask(task("dated", start), null);
        }
        assertEquals(1, dm.countTodayTask());
        assertEquals(1, dm.countTomorrowTask());
        assertEquals(1, dm.countScheduledTask());
        assertEquals(0, dm.countInboxTask());
    }

    @Test
    public void savingAndUpdatingProject() {
        Project project = new Project();
        project.setUuid(UUID.randomUUID().toString());
        project.setName("Home");
        dm.saveProject(project);
        Project stored = dm.loadProject(project.getUuid());
        stored.setName("House");
        dm.updateProject(stored, OpType.update);
        assertEquals("House", dm.loadProject(project.getUuid()).getName());
        dm.completeProject(stored);
        assertTrue(dm.findAllNotDeadProjects().isEmpty());
        String id = " " + project.getUuid() + " null";
        assertEquals(logs("project create" + id, "project update" + id, "project complete" + id), logs());
    }

    @Test
    public void savingAndUpdatingGoal() {
        Goal goal = new Goal();
        goal.setUuid(UUID.randomUUID().toString());
        goal.setName("Fit");
        dm.saveGoal(goal);
        Goal stored = dm.loadGoal(goal.getUuid());
        stored.setName("Fitter");
        dm.updateGoal(stored, OpType.update);
        assertEquals("Fitter", dm.loadGoal(goal.getUuid()).getName());
        dm.completeGoal(stored);
        assertTrue(dm.findAllNotDeadGoals().isEmpty());
        String id = " " + goal.getUuid() + " null";
        assertEquals(logs("goal create" + id, "goal update" + id, "goal complete" + id), logs());
    }

    @Test
    public void savingAndUpdatingContext() {
        TaskContext context = context("home");
        context.setName("house");
        dm.updateTaskContext(context, OpType.update);
        assertEquals("house", dm.loadTaskContext(context.getUuid()).getName());
        assertEquals(context.getUuid(), dm.findContextByName("house").getUuid());
        String id = " " + context.getUuid() + " null";
        assertEquals(logs("context create" + id, "context update" + id), logs());
    }

    /** Its tasks lose a deleted context, and the change to each task is queued for upload. */
    @Test
    public void deletingContextUnlinksItsTasks() {
        TaskContext context = context("office");
        Task task = task("Print", null);
        task.setContext(context.getUuid());
        dm.saveTask(task, null);
        dm.deleteTaskContext(dm.loadTaskContext(context.getUuid()));
        assertNull(dm.loadTask(task.getUuid(), null).getContext());
        assertTrue(dm.findAllNotDeletedTaskContexts().isEmpty());
        assertTrue(logs().contains("task update " + task.getUuid() + " null"));
        assertTrue(logs().endsWith("context delete " + context.getUuid() + " null"));
    }

    /** New items go one gap after the last position handed out, so they sort after it. */
    @Test
    public void newItemsGoAfterTheLastPosition() {
        Task first = task("1", null), second = task("2", null);
        first.initPos();
        dm.saveTask(first, null);
        second.initPos();
        assertTrue(second.getPos() > first.getPos());
        TaskContext a = context("a"), b = context("b");
        assertTrue(dm.loadTaskContext(b.getUuid()).getPos() > dm.loadTaskContext(a.getUuid()).getPos());
    }

    @Test
    public void repeatingTaskBuildsItsNextInstanceOnce() {
        Task master = repeating("{\"mode\":\"daily\",\"daily\":{\"cycle\":1}}");
        Calendar tomorrow = DateUtils.startOfTomorrow();
        String no = DateUtils.formatRepeatNo(tomorrow);
        Task instance = dm.buildAndSaveRepeatInstances(master.getUuid(), tomorrow.getTimeInMillis());
        assertEquals(no, instance.getRepeatNo());
        Task stored = dm.loadTask(master.getUuid(), no);
        assertEquals("Run", stored.getTitle());
        assertEquals(0, DateUtils.diffDay(tomorrow, stored.getStartAt()));
        assertTrue(logs().endsWith("task create " + master.getUuid() + " " + no));
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), tomorrow.getTimeInMillis()));
    }

    /** No instance on a day the rule skips, on a past day, or for an unknown task. */
    @Test
    public void repeatingTaskBuildsNoInstanceOffItsRule() {
        Task master = repeating("{\"mode\":\"daily\",\"daily\":{\"cycle\":2}}");
        Calendar yesterday = DateUtils.startOfToday();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), DateUtils.startOfTomorrow().getTimeInMillis()));
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), yesterday.getTimeInMillis()));
        assertNull(dm.buildAndSaveRepeatInstances("missing", System.currentTimeMillis()));
        Calendar dayAfter = DateUtils.startOfTomorrow();
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DateUtils.formatRepeatNo(dayAfter),
                dm.buildAndSaveRepeatInstances(master.getUuid(), dayAfter.getTimeInMillis()).getRepeatNo());
    }

    private Task task(String title, Calendar start) {
        Task task = TaskUtils.createTask(null, null, null, null);
        task.setTitle(title);
        if (start != null) {
            task.setAttribute(Attribute.plan);
            task.setStartAt(start);
        }
        return task;
    }

    private Task saved(String title) {
        Task task = task(title, null);
        dm.saveTask(task, null);
        return dm.loadTask(task.getUuid(), null);
    }

    private Task repeating(String repeater) {
        Task master = task("Run", DateUtils.startOfToday());
        master.setRepeater(App.json().deserialize(repeater, Repeater.class));
        dm.saveTask(master, null);
        return master;
    }

    private static SubTask subTask(Task task, String title) {
        SubTask subTask = new SubTask(task.getUuid(), null);
        subTask.setUuid(UUID.randomUUID().toString());
        subTask.setTitle(title);
        return subTask;
    }

    private TaskContext context(String name) {
        TaskContext context = new TaskContext();
        context.setUuid(UUID.randomUUID().toString());
        context.setName(name);
        dm.saveTaskContext(context);
        return dm.loadTaskContext(context.getUuid());
    }

    /** The pending op logs as "type op item extra" lines, oldest first. */
    private static String logs() {
        StringBuilder sb = new StringBuilder();
        for (OpLog log : Fixtures.opLogs()) {
            sb.append(sb.length() > 0 ? "\n" : "").append(log.getItemType()).append(' ').append(log.getOpType())
                    .append(' ').append(log.getItemId()).append(' ').append(log.getExtraId());
        }
        return sb.toString();
    }

    private static String logs(String... lines) {
        return String.join("\n", lines);
    }
}
