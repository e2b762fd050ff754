/*
 * Static helpers for tasks: a default end time, filtering a mixed list of positioned entities by
 * tags, a new task preset from the box, project, goal and context in view, and one dated instance
 * of a repeating task. buildRepeaterInstance always goes through isValidRepeaterTask first, and
 * that check queries DataManager so a date that already has a stored instance is not built again.
 * No state is kept between calls.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.TagFilter;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class TaskUtils {

    /**
     * Starts from the task's start: a start today or earlier moves to today's date, a later start
     * stays as is, and no start means now. Timed tasks then go through
     * DateUtils.addCurrentDateHour with one hour; all-day tasks move to the end of that day.
     */
    public static Calendar getDefaultEndAt(Task task) {
        Calendar endAt = null;
        Calendar now = Calendar.getInstance();
        if (task.getStartAt() != null) {
            endAt = DateUtils.copyDate(task.getStartAt());
            if (DateUtils.beforeOrEq(task.getStartAt(), now, task.isAllDay())) {
                // Only year, month and day are replaced, so the start's time of day survives; a
                // start three days ago at 09:00 becomes today at 09:00.
                endAt.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            }
        }
        // Falls back to the current moment when there was no start, or when the moved date is
        // still before now, as with today 09:00 checked at 14:00 for a timed task.
        if (null == endAt || DateUtils.before(endAt, now, task.isAllDay())) {
            endAt = Calendar.getInstance();
        }

        if (!task.isAllDay()) {
            DateUtils.addCurrentDateHour(endAt, 1, true);
        } else {
            DateUtils.endOfDate(endAt);
        }

        return endAt;
    }

    /**
     * A null filter returns the input untouched. In untagged mode non-task entities and tasks
     * without tags are kept. With a tag list only tasks holding every filter tag are kept and all
     * non-task entities are dropped: filter {a, b} keeps tags {a, b, c} and drops {a}.
     */
    public static List<BaseEntityWithPos> filterTasksByTags(TagFilter tagFilter, List<BaseEntityWithPos> entities) {
        if (null != tagFilter) {
            List<BaseEntityWithPos> results = new ArrayList<>();
            if (tagFilter.isUntagged()) {
                for (BaseEntityWithPos item : entities) {
                    if (item.isTask()) {
                        Task task = (Task) item;
                        if (CollectionUtils.isNotEmpty(task.getTags())) {
                            continue;
                        }
                    }
                    results.add(item);
                }
            } else if (CollectionUtils.isNotEmpty(tagFilter.getTags())) {
                for (BaseEntityWithPos item : entities) {
                    if (item.isTask()) {
                        Task task = (Task) item;

                        if (!CollectionUtils.isEmpty(task.getTags()) && task.getTags().containsAll(tagFilter.getTags())) {
                            results.add(item);
                        }
                    }
                }
            } else {
                // Neither untagged nor any tags, so the caller's own list object is returned, not
                // a copy.
                results = entities;
            }
            entities = results;
        }
        return entities;
    }

    /**
     * Every task starts all-day with a random UUID and the inbox attribute. The box picks the
     * attribute and any start: today or tomorrow plan from the start of that day, scheduled plans
     * from tomorrow or, when BoxUtils.isTomorrowShow() is true, the day after. The task is not
     * marked changed.
     */
    public static Task createTask(Box box, Goal goal, Project project, TaskContext taskContext) {

        Task task = new Task();
        task.setUuid(UUID.randomUUID().toString());
        task.setAllDay(true);

        if (null != box) {
            if (box.isToday()) {
                task.setAttribute(Attribute.plan);
                task.setStartAt(DateUtils.startOfToday());
            } else if (box.isNext()) {
                task.setAttribute(Attribute.next);
            } else if (box.isTomorrow()) {
                task.setAttribute(Attribute.plan);
                task.setStartAt(DateUtils.startOfTomorrow());
            } else if (box.isScheduled()) {
                task.setAttribute(Attribute.plan);
                Calendar startAt = DateUtils.startOfTomorrow();
                if (BoxUtils.isTomorrowShow()) {
                    startAt.add(Calendar.DAY_OF_MONTH, 1);
                }
                task.setStartAt(startAt);
            } else if (box.isSomeday()) {
                task.setAttribute(Attribute.noplan);
            } else if (box.isWaiting()) {
                task.setAttribute(Attribute.waiting);
            } else {
                task.setAttribute(Attribute.inbox);
            }
        } else {
            task.setAttribute(Attribute.inbox);
        }


        // Runs after the box branch, so it overrides that branch: a task created in Today with a
        // project ends as next with no start date.
        if (null != project) {
            task.setProject(project.getUuid());
            task.setAttribute(Attribute.next);
            task.setStartAt(null);
        }

        if (null != taskContext) {
            task.setContext(taskContext.getUuid());
        }

        // Checked last and overrides like the project block; with both a project and a goal, both
        // ids are set and the attribute is next.
        if (null != goal) {
            task.setGoal(goal.getUuid());
            task.setAttribute(Attribute.next);
            task.setStartAt(null);
        }

        task.setChanged(Boolean.FALSE);

        return task;
    }


    /**
     * 校验是否能成为重复实体的合法性
     */
    public static boolean isValidRepeaterTask(Task task, Calendar checkDate) {
        // Checks stop at the first false, in this order: null inputs, a checkDate before the start
        // of today (compared as all-day, so any time today passes), an instance already stored for
        // that date, a dead task, a task that does not repeat, and a checkDate the repeater
        // rejects for this start.
        return task != null
                && checkDate != null
                && !DateUtils.before(checkDate, DateUtils.startOfToday(), true)
                && !isExistRepeaterInstance(task, checkDate)
                && !task.isDead()
                && task.isRepeat()  // 是一个重复实体
                && task.getRepeater().isCheckDateValid(task.getStartAt(), checkDate);   // 判断checkDate为合法重复实体
    }

    private static boolean isExistRepeaterInstance(Task task, Calendar checkDate) {
        // Looks up by the parent's uuid plus DateUtils.formatRepeatNo(checkDate), the same repeat
        // number buildRepeaterInstance sets on new instances.
        return DataManager.getInstance().loadTask(task.getUuid(), DateUtils.formatRepeatNo(checkDate)) != null;
    }

    /**
     * Returns null when the date is not valid. This method itself does not store the clone, so the
     * existence check keeps finding nothing for that date until the caller saves it.
     */
    public static Task buildRepeaterInstance(Task task, Calendar checkDate) {
        Task repeatInstance = null;

        if (isValidRepeaterTask(task, checkDate)) {
            // 目标日期与task开始日期差额天数
            int diffDay = DateUtils.diffDay(checkDate, task.getStartAt());
            // 根据差距更新数据包括taskGroup中的每个task
            repeatInstance = task.deepCloneForBuildRepeaterInstance(diffDay);
            // 绑定当前重复日子
            repeatInstance.setRepeatNo(DateUtils.formatRepeatNo(checkDate));
        }

        return repeatInstance;
    }

}
