/*
 * Builds WHERE-clause fragments for goal rows, each starting from a new SQLBuilder and chaining
 * conditions on the deleted, archived, trashed and completed flags, where 0 means unset and a
 * value above 0 means set.
 */
package im.doit.doitim.data.helper;

import im.doit.doitim.data.local.ColumnKeys;
import im.doit.doitim.data.local.SQLBuilder;

public class GoalHelper {
    // Goals
    public static SQLBuilder notDead() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        sql.and(ColumnKeys.ARCHIVED).eq(0);
        sql.and(ColumnKeys.TRASHED).eq(0);
        sql.and(ColumnKeys.COMPLETED).eq(0);
        return sql;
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
        // No completed condition is added here, so a trashed goal matches whether or not it was
        // completed.
        sql.and(ColumnKeys.TRASHED).gt(0);
        return sql;
    }
}
