/*
 * Builds WHERE-clause fragments for project rows as SQLBuilder chains. Most builders start from
 * notDead(), which requires deleted, archived, trashed and completed all to be 0, and then add one
 * column or date condition; the rest spell out their own set of flags. getSearchByKeyClause is the
 * only method that returns a finished String, built from an array of search keys.
 */
package im.doit.doitim.data.helper;

import im.doit.doitim.data.local.ColumnKeys;
import im.doit.doitim.data.local.SQLBuilder;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class ProjectHelper {
    public static SQLBuilder notDead() {
        // projects where deleted = 0,archived = 0, trashed = 0, and completed = 0
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).eq(0);
        return sql;
    }

    /**
     * The start and end of tomorrow in milliseconds from DateUtils bound start_at on both sides,
     * and both ends are inclusive.
     */
    public static SQLBuilder tomorrow() {
        return notDead().and(ColumnKeys.START_AT).gte(DateUtils.startOfTomorrowMills())
                .and(ColumnKeys.START_AT)
                .lte(DateUtils.endOfTomorrowMills());
    }

    public static SQLBuilder scheduled() {
        // Adding two days to the start of today gives the lower bound, so a project starting
        // tomorrow is left to tomorrow() and only projects from the day after onward match here.
        Calendar minStartAt = DateUtils.startOfToday();
        minStartAt.add(Calendar.DAY_OF_MONTH, 2);
        return notDead().and(ColumnKeys.START_AT).gte(minStartAt.getTimeInMillis());
    }

    public static SQLBuilder someday() {
        // Both the inactive status and a start_at of exactly 0 are required, so an inactive
        // project that has a start time is left out.
        return notDead().and(ColumnKeys.STATUS).eq("inactive")
                .and(ColumnKeys.START_AT).eq(0);
    }

    public static SQLBuilder completed() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).gt(0);
        return sql;
    }

    public static SQLBuilder trash() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).gt(0);
        return sql;
    }

    /**
     * Only the deleted flag and the status are checked, so archived, trashed or completed inactive
     * projects still match.
     */
    public static SQLBuilder inactive() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.STATUS).eq("inactive");
        return sql;
    }

    public static SQLBuilder byTaskContext(String uuid) {
        return notDead().and(ColumnKeys.CONTEXT).eq(uuid);
    }

    public static SQLBuilder notDeadByGoal(String uuid) {
        return notDead().and(ColumnKeys.GOAL).eq(uuid);
    }

    /**
     * Unlike notDeadByGoal, completed is not checked, so completed projects of the goal are
     * included.
     */
    public static SQLBuilder byGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    public static SQLBuilder completedByGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).gt(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    public static SQLBuilder trashedByGoal(String uuid) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).gt(0);
        sql.and(ColumnKeys.GOAL).eq(uuid);
        return sql;
    }

    /**
     * Trashed and completed projects of the context are included; only deleted and archived ones
     * are excluded.
     */
    public static SQLBuilder notArchiveNotDeleteProjectsByContext(String taskContextUUID) {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.CONTEXT).eq(taskContextUUID);
        return sql;
    }

    public static String getSearchByKeyClause(String[] keys) {
        // A null array throws; an empty one yields only the deleted = 0 condition, because the
        // length check skips the AND group.
        if (keys == null) {
            throw new RuntimeException("getSearchByKeyClause keys and values invalid.");
        }

        SQLBuilder sb = new SQLBuilder();
        sb.append(ColumnKeys.DELETED).eq(0);
        int length = keys.length;
        if (length > 0) {
            sb.append(" AND ");
            sb.append("(");
            // The loop stops one key short so the last key is added without a trailing OR; for
            // keys {"a", "b"} the clause is the deleted condition, then AND, then a parenthesised
            // group holding like("a") OR like("b").
            for (int i = 0; i < length - 1; i++) {
                sb.like(keys[i]).append(" OR ");
            }

            sb.like(keys[length - 1]);
            sb.append(")");
        }

        return sb.toString();
    }
}
