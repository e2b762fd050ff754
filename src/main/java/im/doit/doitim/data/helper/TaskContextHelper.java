/*
 * Builds the only task-context filter here, which keeps rows whose deleted flag is 0.
 */
package im.doit.doitim.data.helper;

import im.doit.doitim.data.local.ColumnKeys;
import im.doit.doitim.data.local.SQLBuilder;

public class TaskContextHelper {
    public static SQLBuilder notDeleted() {
        SQLBuilder sql = new SQLBuilder();
        sql.append(ColumnKeys.DELETED).eq(0);
        return sql;
    }
}
