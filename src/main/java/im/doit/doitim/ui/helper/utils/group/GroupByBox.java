/*
 * Splits a box's entities into named groups and flattens them into one list of header rows and
 * members. A single pass puts each entity into at most one bucket by fixed precedence. Each
 * non-empty bucket is then sorted with its own comparator and appended through GroupByBase.build,
 * in a group order that differs from the order the buckets are tested. Only the new bucket lists
 * are sorted, and entityList is only read.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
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
  盒子中的数据分组条件：
  废纸篓：trashed
  已完成：completed，按照 completed 排序
  归档：archived，按照 completed 排序
  task：
    重复：repeat，按照 startAt，优先级，截止时间，上次更新时间 排序
    今日：today，按照 startAt，优先级，截止时间，上次更新时间 排序
    下一步：next，按照排序
    明日：tomorrow，按照 startAt，优先级，截止时间，上次更新时间 排序
    计划：scheduled，按照 startAt，优先级，截止时间，上次更新时间 排序
    之后：someday，按照 startAt，优先级，截止时间，上次更新时间 排序
    等待：waiting，按照 startAt，优先级，截止时间，上次更新时间 排序
    收集箱：inbox，按照创建时间逆序排序
  项目：project，按照排序
  目标：goal，按照排序
 */

public class GroupByBox extends GroupByBase {

    /**
     * 根据实体类识别分组
     */
    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> entityList) {

        List<BaseEntityWithPos> inboxList = new ArrayList<>();
        List<BaseEntityWithPos> todayList = new ArrayList<>();
        List<BaseEntityWithPos> tomorrowList = new ArrayList<>();
        List<BaseEntityWithPos> nextList = new ArrayList<>();
        List<BaseEntityWithPos> scheduledList = new ArrayList<>();
        List<BaseEntityWithPos> somedayList = new ArrayList<>();

        List<BaseEntityWithPos> waitingList = new ArrayList<>();
        List<BaseEntityWithPos> repeaterList = new ArrayList<>();
        List<BaseEntityWithPos> projectList = new ArrayList<>();
        List<BaseEntityWithPos> goalList = new ArrayList<>();
        List<BaseEntityWithPos> completedList = new ArrayList<>();
        List<BaseEntityWithPos> trashedList = new ArrayList<>();
        List<BaseEntityWithPos> archivedList = new ArrayList<>();

        // A null entityList throws NullPointerException here; an empty one yields an empty result
        // with no headers.
        for (BaseEntityWithPos item : entityList) {
            // Trash outranks completion and completion outranks archiving, so an item that is both
            // trashed and completed lands only in the trash group.
            if (item.isTrashed()) {
                trashedList.add(item);
            } else if (item.isCompleted()) {
                completedList.add(item);
            } else if (item.isArchived()) {
                archivedList.add(item);
            } else if (item.isTask()) {
                Task task = (Task) item;
                // Task states are tested in this order and the first match wins: a task that
                // repeats and is also for today goes to the repeat group only.
                if (task.isRepeat()) {
                    repeaterList.add(item);
                } else if (task.isToday()) {
                    todayList.add(item);
                } else if (task.isNext()) {
                    nextList.add(item);
                } else if (task.isTomorrow()) {
                    tomorrowList.add(item);
                } else if (task.isScheduled()) {
                    scheduledList.add(item);
                } else if (task.isSomeday()) {
                    somedayList.add(item);
                } else if (task.isWaiting()) {
                    waitingList.add(item);
                } else if (task.isInbox()) {
                    // A task matching none of these states is left out of the result entirely.
                    inboxList.add(item);
                }
            } else if (item.isProject()) {
                projectList.add(item);

            } else if (item.isGoal()) {
                // An entity that is not a task, project or goal, and is neither trashed, completed
                // nor archived, is also dropped.
                goalList.add(item);
            }
        }

        List<BaseEntityWithPos> result = new ArrayList<>();

        // Each block adds a header only when its bucket has items, so empty groups never appear.
        if (CollectionUtils.isNotEmpty(inboxList)) {
            Collections.sort(inboxList, new ComparatorByCreatedDesc());
            build(R.string.inbox, inboxList, result);
        }
        if (CollectionUtils.isNotEmpty(todayList)) {
            // Today, tomorrow, scheduled, someday, waiting and repeat all share
            // ComparatorByStartAt: start time, then higher priority, end time and update time.
            Collections.sort(todayList, new ComparatorByStartAt());
            build(R.string.today, todayList, result);
        }
        if (CollectionUtils.isNotEmpty(nextList)) {
            // Next actions, projects and goals are sorted with ComparatorByPos rather than by a
            // date.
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
        // Repeating tasks are emitted after waiting ones even though they were bucketed first.
        if (CollectionUtils.isNotEmpty(repeaterList)) {
            Collections.sort(repeaterList, new ComparatorByStartAt());
            build(R.string.groupby_time_repeat, repeaterList, result);
        }

        if (CollectionUtils.isNotEmpty(projectList)) {
            Collections.sort(projectList, new ComparatorByPos());
            build(R.string.project, projectList, result);
        }
        if (CollectionUtils.isNotEmpty(goalList)) {
            Collections.sort(goalList, new ComparatorByPos());
            build(R.string.goal, goalList, result);
        }
        if (CollectionUtils.isNotEmpty(completedList)) {
            // Completed and archived groups share ComparatorByCompleted: completion date, then
            // creation date.
            Collections.sort(completedList, new ComparatorByCompleted());
            build(R.string.completed, completedList, result);
        }
        if (CollectionUtils.isNotEmpty(archivedList)) {
            Collections.sort(archivedList, new ComparatorByCompleted());
            build(R.string.archived, archivedList, result);
        }
        // Trash comes last among the groups and is ordered by trash time, then creation time.
        if (CollectionUtils.isNotEmpty(trashedList)) {
            Collections.sort(trashedList, new ComparatorByTrash());
            build(R.string.trash, trashedList, result);
        }

        // Each group contributes one header Task ahead of its members, so the list is longer than
        // the number of kept entities by the number of non-empty groups.
        return result;
    }

}
