/*
 * Groups the entities shown inside a goal into a flat list of header rows and members. It makes
 * the same pass as the box grouping, with two differences in bucketing: tomorrow and scheduled
 * tasks share one bucket, and projects are split into active and inactive groups. Every entity
 * goes into at most one bucket by fixed precedence. Each non-empty bucket is sorted by its own
 * comparator, and GroupByBase.build appends a header and the members in a fixed group order. Only
 * the new bucket lists are sorted, and entityList is only read.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByCompleted;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByCreatedDesc;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByTrash;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
目标详情分组：
trash: 废纸篓
completed: 按照 completed 排序
archive: 归档，按照 completed 排序
repeat: task 且 repeat,按照 startAt，优先级，截止时间，上次更新时间 排序
today: task 且 today,按照 startAt，优先级，截止时间，上次更新时间 排序
next: task 且 next,按照排序
scheduled: task 且 tomorrow 或 scheduled,按照 startAt，优先级，截止时间，上次更新时间 排序
someday: task 且 someday,按照 startAt，优先级，截止时间，上次更新时间 排序
waiting: task 且 waiting,按照 startAt，优先级，截止时间，上次更新时间 排序
inbox: task 且 inbox,按照创建时间逆序排序
project: 分为进行中和非进行中，按照排序
goal: 按照排序
 */


public class GroupByBoxInGoal extends GroupByBase {

    /**
     * 根据实体类识别分组
     */
    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> entityList) {

        List<BaseEntityWithPos> inboxList = new ArrayList<>();
        List<BaseEntityWithPos> todayList = new ArrayList<>();
        List<BaseEntityWithPos> nextList = new ArrayList<>();
        List<BaseEntityWithPos> tomorrowList = new ArrayList<>();
        List<BaseEntityWithPos> scheduledList = new ArrayList<>();
        List<BaseEntityWithPos> somedayList = new ArrayList<>();
        List<BaseEntityWithPos> waitingList = new ArrayList<>();
        List<BaseEntityWithPos> repeatList = new ArrayList<>();
        List<BaseEntityWithPos> activeProjectList = new ArrayList<>();
        List<BaseEntityWithPos> inactiveProjectList = new ArrayList<>();
        List<BaseEntityWithPos> goalList = new ArrayList<>();
        List<BaseEntityWithPos> completedList = new ArrayList<>();
        List<BaseEntityWithPos> trashedList = new ArrayList<>();
        List<BaseEntityWithPos> archivedList = new ArrayList<>();

        // Iterating a null list throws NullPointerException; an empty list returns an empty
        // result.
        for (BaseEntityWithPos item : entityList) {
            // Trashed wins over completed, and completed wins over archived, so each entity falls
            // only into the first state that matches.
            if (item.isTrashed()) {
                trashedList.add(item);

            } else if (item.isCompleted()) {
                completedList.add(item);

            } else if (item.isArchived()) {
                archivedList.add(item);
            } else if (item.isTask()) {
                Task task = (Task) item;
                // Among tasks the first true state decides, in the order repeat, today, next,
                // tomorrow or scheduled, someday, waiting and inbox; a task with none of them is
                // dropped.
                if (task.isRepeat()) {
                    repeatList.add(item);
                } else if (task.isToday()) {
                    todayList.add(item);
                } else if (task.isNext()) {
                    nextList.add(item);
                } else if (task.isTomorrow() || task.isScheduled()) {
                    scheduledList.add(item);
                } else if (task.isSomeday()) {
                    somedayList.add(item);
                } else if (task.isWaiting()) {
                    waitingList.add(item);
                } else if (task.isInbox()) {
                    inboxList.add(item);
                }
            } else if (item.isProject()) {
                Project project = (Project) item;
                // Any remaining project for which isActive is false goes to the inactive group.
                if (project.isActive()) {
                    activeProjectList.add(project);
                } else {
                    inactiveProjectList.add(project);
                }

            } else if (item.isGoal()) {
                // Entities of no recognised kind are not added to any bucket and do not appear.
                goalList.add(item);
            }
        }

        List<BaseEntityWithPos> result = new ArrayList<>();

        // A header is built only for a non-empty bucket, so no group shows with zero members.
        if (CollectionUtils.isNotEmpty(inboxList)) {
            Collections.sort(inboxList, new ComparatorByCreatedDesc());
            build(R.string.inbox, inboxList, result);
        }
        if (CollectionUtils.isNotEmpty(todayList)) {
            // ComparatorByStartAt orders by start time, then higher priority first, then end time
            // and update time.
            Collections.sort(todayList, new ComparatorByStartAt());
            build(R.string.today, todayList, result);
        }
        if (CollectionUtils.isNotEmpty(nextList)) {
            // Next actions keep their pos order through ComparatorByPos.
            Collections.sort(nextList, new ComparatorByPos());
            build(R.string.next, nextList, result);
        }
        if (CollectionUtils.isNotEmpty(tomorrowList)) {
            Collections.sort(tomorrowList, new ComparatorByStartAt());
            build(R.string.tomorrow, tomorrowList, result);
        }
        if (CollectionUtils.isNotEmpty(scheduledList)) {
            Collections.sort(scheduledList, new ComparatorByStartAt());
            build(R.string.scheduled, scheduledList, result);
        }
        if (CollectionUtils.isNotEmpty(somedayList)) {
            Collections.sort(somedayList, new ComparatorByStartAt());
            build(R.string.someday, somedayList, result);
        }
        if (CollectionUtils.isNotEmpty(waitingList)) {
            Collections.sort(waitingList, new ComparatorByStartAt());
            build(R.string.waiting, waitingList, result);
        }
        // Repeat tasks are tested first in the loop but emitted after waiting ones.
        if (CollectionUtils.isNotEmpty(repeatList)) {
            Collections.sort(repeatList, new ComparatorByStartAt());
            build(R.string.groupby_time_repeat, repeatList, result);
        }
        // Active projects are listed before inactive ones, each group sorted by pos.
        if (CollectionUtils.isNotEmpty(activeProjectList)) {
            Collections.sort(activeProjectList, new ComparatorByPos());
            build(R.string.groupby_active_projects, activeProjectList, result);
        }
        if (CollectionUtils.isNotEmpty(inactiveProjectList)) {
            Collections.sort(inactiveProjectList, new ComparatorByPos());
            build(R.string.groupby_inactive_projects, inactiveProjectList, result);
        }
        if (CollectionUtils.isNotEmpty(goalList)) {
            Collections.sort(goalList, new ComparatorByPos());
            build(R.string.goal, goalList, result);
        }
        // Completed and archived entries are ordered by completion date, then creation date.
        if (CollectionUtils.isNotEmpty(completedList)) {
            Collections.sort(completedList, new ComparatorByCompleted());
            build(R.string.complete, completedList, result);
        }
        if (CollectionUtils.isNotEmpty(archivedList)) {
            Collections.sort(archivedList, new ComparatorByCompleted());
            build(R.string.archived, archivedList, result);
        }
        // Trash is the final group, ordered by trash time with creation time breaking ties.
        if (CollectionUtils.isNotEmpty(trashedList)) {
            Collections.sort(trashedList, new ComparatorByTrash());
            build(R.string.trash, trashedList, result);
        }
        // The size equals the kept entities plus one header per non-empty group; for example,
        // three inbox tasks and two goals give seven rows.
        return result;
    }

}
