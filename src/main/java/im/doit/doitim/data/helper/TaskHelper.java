/*
 * Builds WHERE-clause fragments for task rows as SQLBuilder chains. The private notDead() adds
 * hidden = 0 to the deleted, archived, trashed and completed checks and is the base of the list
 * views, while the per-project, per-goal and per-context builders repeat subsets of those flags.
 * Tasks with a repeater value are kept out of today, tomorrow and byStartAt through notRepeater(),
 * and scheduled() includes them whatever their start_at.
 */
package im.doit.doitim.data.helper;

import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.data.local.ColumnKeys;
import im.doit.doitim.data.local.SQLBuilder;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class TaskHelper {
    public static String getAllHaveReminderTasks() {
        // Unlike most methods here, this returns a finished String that selects live tasks whose
        // reminders column is not null; the column name is written as a literal.
        return notDead().and("reminders").isNotNull().toString();
    }

    public static SQLBuilder todayOverdue() {
        // Narrows today() to tasks whose end_at is above 0 and no later than the end of today, so
        // a task with end_at 0 never counts as overdue.
        return today()
                .and(ColumnKeys.END_AT).gt(0)
                .and(ColumnKeys.END_AT).lte(DateUtils.endOfTodayMills());
    }

    public static SQLBuilder notCompleteByProject(String uuid) {
        // byProject does not check completed, so completed = 0 is added here to keep only open
        // tasks.
        SQLBuilder sql = byProject(uuid);
        sql.and(ColumnKeys.COMPLETED).eq(0);
        return sql;
    }

    /**
     * No flag is checked, so deleted, hidden, archived and trashed tasks of the project all match;
     * byProject builds its flag checks on top of this.
     */
    public static SQLBuilder allByProject(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.PROJECT).eq(uuid);
        return sql;
    }

    public static SQLBuilder byProject(String uuid) {
        SQLBuilder sql = allByProject(uuid);
        sql.and(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        return sql;
    }

    public static SQLBuilder inbox() {
        return notDead().and(ColumnKeys.ATTRIBUTE).eq(BoxType.inbox.toString());
    }

    public static SQLBuilder tomorrow() {
        // Requires attribute plan, no repeater, and a start_at inside tomorrow's bounds from
        // DateUtils, with both ends inclusive.
        return notDead().and(notRepeater()).and(ColumnKeys.ATTRIBUTE).eq(Attribute.plan.toString())
                .and(ColumnKeys.START_AT)
                .gte(DateUtils.startOfTomorrowMills())
                .and(ColumnKeys.START_AT)
                .lte(DateUtils.endOfTomorrowMills());
    }

    public static SQLBuilder scheduled() {
        // Two days after the start of today is the lower bound, which leaves tomorrow's tasks to
        // tomorrow().
        Calendar minStartAt = DateUtils.startOfToday();
        minStartAt.add(Calendar.DAY_OF_MONTH, 2);
        return notDead().and(ColumnKeys.ATTRIBUTE).eq(Attribute.plan.toString())
                .append(" AND ")
                .append("(")
                .append(ColumnKeys.START_AT).gte(minStartAt.getTimeInMillis())
                .or(repeater())
                .append(")");
    }

    public static SQLBuilder next() {
        return notDead().and(ColumnKeys.ATTRIBUTE).eq(Attribute.next.toString());
    }

    public static SQLBuilder someday() {
        return notDead().and(ColumnKeys.ATTRIBUTE).eq(Attribute.noplan.toString());
    }

    public static SQLBuilder completed() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).gt(0);
        return sql;
    }

    public static SQLBuilder trash() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).gt(0);
        return sql;
    }

    public static SQLBuilder waiting() {
        return notDead().and(ColumnKeys.ATTRIBUTE).eq(Attribute.waiting.toString());
    }

    public static SQLBuilder today() {
        // With no lower bound on start_at, a plan task that started on an earlier day still shows
        // today, as long as it is not repeating.
        return notDead().and(notRepeater()).and(ColumnKeys.ATTRIBUTE).eq(Attribute.plan.toString())
                .and(ColumnKeys.START_AT)
                .lte(DateUtils.endOfTodayMills());
    }

    public static SQLBuilder notRepeater() {
        SQLBuilder sql = new SQLBuilder();
        // The repeater column name is written as a literal; this builder and repeater() are folded
        // into other chains through and() or or().
        sql.append("repeater").isNull();
        return sql;
    }

    public static SQLBuilder repeater() {
        SQLBuilder sql = new SQLBuilder();
        sql.append("repeater").isNotNull();
        return sql;
    }

    private static SQLBuilder notDead() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).eq(0);
        return sql;
    }


    /**
     * Same flags as completed(), plus the project condition, which comes first here.
     */
    public static SQLBuilder completedByProject(String projectUUID) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.PROJECT).eq(projectUUID);
        sql.and(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).gt(0);
        return sql;
    }

    public static SQLBuilder trashedByProject(String projectUUID) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.PROJECT).eq(projectUUID);
        sql.and(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).gt(0);
        return sql;
    }

    public static SQLBuilder byTaskContext(String uuid) {
        SQLBuilder sql = notDead();
        sql.and(ColumnKeys.CONTEXT).eq(uuid);
        return sql;
    }

    /**
     * Trashed and completed tasks of the context still match.
     */
    public static SQLBuilder notArchiveNotDeleteByContext(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.CONTEXT).eq(uuid);
        return sql;
    }

    public static SQLBuilder notDeadByGoal(String uuid) {
        SQLBuilder sql = notDead();
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    /**
     * Unlike notDeadByGoal, completed is not checked, so finished tasks of the goal are included.
     */
    public static SQLBuilder byGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    public static SQLBuilder completedByGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).gt(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    public static SQLBuilder trashedByGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.HIDDEN).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).gt(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    public static SQLBuilder byStartAt(Calendar date) {
        // start and end come from two separate copyDate results moved to the start and end of that
        // day; they then bound start_at inclusively, with the same plan and non-repeating
        // conditions as today().
        Calendar start = DateUtils.copyDate(date);
        DateUtils.startOfDate(start);
        Calendar end = DateUtils.copyDate(date);
        DateUtils.endOfDate(end);
        SQLBuilder sql = notDead();
        sql.and(notRepeater()).and(ColumnKeys.ATTRIBUTE).eq(Attribute.plan.toString())
                .and(ColumnKeys.START_AT)
                .gte(start.getTimeInMillis())
                .and(ColumnKeys.START_AT)
                .lte(end.getTimeInMillis());
        return sql;
    }


}
