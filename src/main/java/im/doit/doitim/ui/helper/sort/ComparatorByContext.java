/*
 * Orders entities by the position of their context, looked up in the cached context map. Entities
 * whose context can't be found sort after those that have one. Ties fall back to priority, highest
 * first, but only when both entities are tasks, and then to created date. Subtraction results are
 * collapsed to -1, 0 or 1 at the end.
 */
package im.doit.doitim.ui.helper.sort;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.utils.SortUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Comparator;

public class ComparatorByContext implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos task1, BaseEntityWithPos task2) {

        long result = 0L;

        String task1ContextId = task1.getBaseContext();
        String task2ContextId = task2.getBaseContext();

        TaskContext task1Context = null;
        TaskContext task2Context = null;

        // An empty id and an id missing from the cache both count as having no context.
        if (StringUtils.isNotEmpty(task1ContextId)) {
            task1Context = Cache.getInstance().getTaskContextMap().get(task1ContextId);
        }

        if (StringUtils.isNotEmpty(task2ContextId)) {
            task2Context = Cache.getInstance().getTaskContextMap().get(task2ContextId);
        }

        // For example, task1 without a context and task2 with one gives 1, so task1 sorts after
        // task2.
        if (task1Context == null && task2Context != null) {
            return 1;
        }

        if (task1Context != null && task2Context == null) {
            return -1;
        }

        // The two checks above ensure task2Context is also non-null here.
        if (task1Context != null) {
            result = task1Context.getPos() - task2Context.getPos();
        }

        if (result == 0) {
            if (task1.isTask() && task2.isTask()) {
                // Reversed subtraction, so priorities 1 and 3 give 3 - 1 = 2 and the priority-3
                // task sorts first.
                result = task2.getBasePriority() - task1.getBasePriority();
            }
        }

        if (result == 0) {
            // Last tie-breaker, with the false flag the other comparators also pass.
            result = SortUtils.compareDate(task1.getCreated(), task2.getCreated(), false);
        }

        return Long.signum(result);
    }
}
