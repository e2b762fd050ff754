/*
 * Static lookups the widgets use to fetch and count entries for a box, project, goal, context or
 * calendar day, all through the DataManager singleton. Each method ending in ForWidget chains the
 * same three steps: a raw findDatasBy query, grouping by the container's default group-by through
 * DoitListViewGrouper, then getDatasWithoutGrouper to drop header rows. The widget thus gets the
 * grouped order without headers. Projects and goals choose completed, trashed or normal queries by
 * their state, and the box methods throw RuntimeException for box types outside the eight they
 * check.
 */
package im.doit.ui.Widgets;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.BoxUtils;
import im.doit.doitim.ui.helper.utils.ListUiHelper;
import im.doit.doitim.ui.helper.utils.group.GroupByStartAtForWidgetCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryUtils {

    /**
     * Returns the calendar grouper's output as is. Unlike the ForWidget methods, it does not
     * filter out header rows here.
     */
    public static List<BaseEntityWithPos> findDatasForWidgetCalendar(Calendar date) {
        ArrayList<BaseEntityWithPos> dataSource = new ArrayList<BaseEntityWithPos>();
        dataSource.addAll(DataManager.getInstance().findByStartAt(date));

        return GroupByStartAtForWidgetCalendar.group(dataSource);
    }

    /**
     * Adds project and task counts for the goal's state; for example, 2 projects and 5 tasks give
     * 7. Completed is tested before trashed, so a goal flagged both is counted as completed.
     */
    public static int getTotalCount(Goal goal) {
        int totalCount = 0;
        if (goal.isCompleted()) {
            totalCount += DataManager.getInstance().countCompletedProjectByGoal(goal.getUuid());
            totalCount += DataManager.getInstance().countCompletedByGoal(goal.getUuid());
        } else if (goal.isTrashed()) {
            totalCount += DataManager.getInstance().countTrashedProjectByGoal(goal.getUuid());
            totalCount += DataManager.getInstance().countTrashedByGoal(goal.getUuid());
        } else {
            totalCount += DataManager.getInstance().countProjectByGoal(goal.getUuid());
            totalCount += DataManager.getInstance().countByGoal(goal.getUuid());
        }
        return totalCount;
    }

    /**
     * Counts only tasks, with the same completed-before-trashed precedence as the goal version.
     */
    public static int getTotalCount(Project project) {
        return project.isCompleted() ? DataManager.getInstance().countCompletedByProject(project.getUuid())
                : (project.isTrashed() ? DataManager.getInstance().countTrashedByProject(project.getUuid())
                : DataManager.getInstance().countByProject(project.getUuid()));
    }

    public static int getTotalCount(TaskContext taskContext) {
        return DataManager.getInstance().countByTaskContext(taskContext.getUuid());
    }

    /**
     * Checks run in this order, and the first matching box type decides; a box matching none of
     * them throws.
     */
    public static int getTotalCount(Box box) {
        int count;
        if (box.isInbox()) {
            count = DataManager.getInstance().countInboxTask();
        } else if (box.isToday()) {
            count = DataManager.getInstance().countTodayTask();
        } else if (box.isNext()) {
            count = DataManager.getInstance().countNextTask();
        } else if (box.isTomorrow()) {
            count = DataManager.getInstance().countTomorrowTask();
        } else if (box.isScheduled()) {
            count = DataManager.getInstance().countScheduledTask();
        } else if (box.isSomeday()) {
            count = DataManager.getInstance().countSomedayTask();
        } else if (box.isWaiting()) {
            count = DataManager.getInstance().countWaitingTask();
        } else if (box.isDoitNow()) {
            count = DataManager.getInstance().countDoitNowTask();
        } else {
            throw new RuntimeException("getTotalCount box type error.");
        }
        return count;
    }


    /**
     * For the tomorrow and scheduled boxes, projects are added before tasks, so projects lead in
     * the ungrouped order. The other six types return tasks only.
     */
    public static List<BaseEntityWithPos> findDatasByBox(Box box) {
        List<BaseEntityWithPos> entities = new ArrayList<>();
        if (box.isInbox()) {
            //inbox：只查询Task数据
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.inbox));
        } else if (box.isToday()) {
            //today：只查询Task数据
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.today));
        } else if (box.isNext()) {
            //next： 只查询Task数据
            entities.addAll(DataManager.getInstance().findTasksInNext());
        } else if (box.isTomorrow()) {
            //tomorrow： 查询Project,Task数据
            entities.addAll(DataManager.getInstance().findTomorrowProjects());
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.tomorrow));
        } else if (box.isScheduled()) {
            //scheduled： 查询Project,Task数据
            entities.addAll(DataManager.getInstance().findScheduledProjects());
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.scheduled));
        } else if (box.isSomeday()) {
            //someday：只查询Task数据
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.someday));
        } else if (box.isWaiting()) {
            //waiting：只查询Task数据
            entities.addAll(DataManager.getInstance().loadTasks(BoxType.waiting));
        } else if (box.isDoitNow()) {
            List<Task> tasks = DataManager.getInstance().loadDoitNowTasks();
            entities.addAll(tasks);

        } else {
            throw new RuntimeException("findTasksByBox box type error.");
        }
        return entities;
    }

    /**
     * setGroupBy mutates the caller's Box, which keeps the default group-by after the call. It
     * must run before group(box, ...), which reads box.getGroupBy().
     */
    public static List<BaseEntityWithPos> findDatasByBoxForWidget(Box box){
        List<BaseEntityWithPos> dataSource = QueryUtils.findDatasByBox(box);
        DoitListViewGrouper grouper = new DoitListViewGrouper();
        box.setGroupBy(BoxUtils.getDefaultGroupBy(box));
        List<BaseEntityWithPos> result = grouper.group(box, dataSource);
        return getDatasWithoutGrouper(result);
    }

    public static List<BaseEntityWithPos> findDatasByProjectForWidget(Project project) {
        List<BaseEntityWithPos> dataSource = QueryUtils.findDatasByProject(project);
        DoitListViewGrouper grouper = new DoitListViewGrouper();
        List<BaseEntityWithPos> result = grouper.group(BoxUtils.getDefaultGroupBy(project), dataSource);
        return getDatasWithoutGrouper(result);
    }

    /**
     * The project's state picks the task query. Completed is tested first, as in
     * getTotalCount(Project).
     */
    public static List<BaseEntityWithPos> findDatasByProject(Project project) {
        ArrayList<BaseEntityWithPos> entities = new ArrayList<BaseEntityWithPos>();
        if (project.isCompleted()) {//已完成的
            entities.addAll(DataManager.getInstance().findCompletedTasksByProject(project.getUuid()));
        } else if (project.isTrashed()) {//垃圾箱
            entities.addAll(DataManager.getInstance().findTrashedTasksByProject(project.getUuid()));
        } else {//普通
            entities.addAll(DataManager.getInstance().findTasksByProject(project.getUuid()));
        }
        return entities;
    }

    /**
     * Keeps entries whose isGroup is false, in their grouped order, so headers are dropped but the
     * grouping order remains.
     */
    private static List<BaseEntityWithPos> getDatasWithoutGrouper(List<BaseEntityWithPos> result) {
        List<BaseEntityWithPos> entities = new ArrayList<>();
        for (BaseEntityWithPos entityWithPos : result) {
            if (!entityWithPos.isGroup()) {
                entities.add(entityWithPos);
            }
        }
        return entities;
    }

    public static List<BaseEntityWithPos> findDatasByTaskContextForWidget(TaskContext taskContext) {
        List<BaseEntityWithPos> dataSource = QueryUtils.findDatasByTaskContext(taskContext);
        DoitListViewGrouper grouper = new DoitListViewGrouper();
        List<BaseEntityWithPos> result = grouper.group(BoxUtils.getDefaultGroupBy(taskContext), dataSource);
        return getDatasWithoutGrouper(result);
    }

    /**
     * Fetches tasks only, with no completed or trashed split, unlike the project and goal queries.
     */
    public static ArrayList<BaseEntityWithPos> findDatasByTaskContext(TaskContext taskContext) {
        ArrayList<BaseEntityWithPos> entities = new ArrayList<BaseEntityWithPos>();
        entities.addAll(DataManager.getInstance().findTasksByTaskContext(taskContext.getUuid()));
        return entities;
    }

    /**
     * The goal's state picks both queries; the two lists are combined by
     * ListUiHelper.mergeListData, with null passed as its first argument.
     */
    public static List<BaseEntityWithPos> findDatasByGoal(Goal goal){
        List<BaseEntityWithPos> entities = new ArrayList<>();
        List<Project> projects = null;
        List<Task> tasks = null;
        if (goal.isCompleted()) {
            projects = DataManager.getInstance().findCompletedProjectsByGoal(goal.getUuid());
            tasks = DataManager.getInstance().findCompletedTasksByGoal(goal.getUuid());
        } else if (goal.isTrashed()) {
            projects = DataManager.getInstance().findTrashedProjectsByGoal(goal.getUuid());
            tasks = DataManager.getInstance().findTrashedTasksByGoal(goal.getUuid());
        } else {
            projects = DataManager.getInstance().findProjectsByGoal(goal.getUuid());
            tasks = DataManager.getInstance().findTasksByGoal(goal.getUuid());
        }
        entities.addAll(ListUiHelper.mergeListData(null, projects, tasks));

        return entities;
    }

    public static List<BaseEntityWithPos> findDatasByGoalForWidget(Goal goal) {
        List<BaseEntityWithPos> dataSource = QueryUtils.findDatasByGoal(goal);
        DoitListViewGrouper grouper = new DoitListViewGrouper();
        List<BaseEntityWithPos> result = grouper.group(BoxUtils.getDefaultGroupBy(goal), dataSource);
        return getDatasWithoutGrouper(result);
    }
}
