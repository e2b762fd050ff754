/*
 * Groups tasks by context for display. Items shown as do-it-now are collected first and handed to
 * isOrNotAddDoitNow. Then each cached context that has items is built as a group, in context
 * position order. Items with no context id, or an id not in the cache, go into a final "none"
 * group. The cached contexts drive both the group order (contextIds) and the set of accepted ids
 * (childrenMap keys).
 */
package im.doit.doitim.ui.helper.utils.group;

import android.util.ArrayMap;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorContextByPos;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupByContext extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> tasks) {


        List<TaskContext> contextList = Cache.getInstance().getContexts();
        Collections.sort(contextList, new ComparatorContextByPos());

        ArrayList<String> contextIds = new ArrayList<>();
        ArrayMap<String, String> contextNames = new ArrayMap<>();
        ArrayMap<String, ArrayList<BaseEntityWithPos>> childrenMap = new ArrayMap<>();
        for (TaskContext context : contextList) {
            contextIds.add(context.getUuid());
            contextNames.put(context.getUuid(), context.getName());
            // The containsKey check keeps the existing list when a uuid appears twice, so a
            // repeated uuid does not replace its list.
            if (!childrenMap.containsKey(context.getUuid())) {
                childrenMap.put(context.getUuid(), new ArrayList<BaseEntityWithPos>());
            }
        }


        List<BaseEntityWithPos> doitNowList = new ArrayList<>();
        List<BaseEntityWithPos> notContextList = new ArrayList<>();

        for (BaseEntityWithPos task : tasks) {
            if (isShowDoitNow(App.currentBox(), task)) {
                doitNowList.add(task);
            } else {
                String contextId = task.getBaseContext();
                // An id that is empty or not among the cached contexts falls through to the "none"
                // group, so the task still appears in the result.
                if (StringUtils.isNotEmpty(contextId) && childrenMap.containsKey(contextId)) {
                    childrenMap.get(contextId).add(task);
                } else {
                    notContextList.add(task);
                }
            }
        }

        List<BaseEntityWithPos> entityWithPosList = new ArrayList<>();
        isOrNotAddDoitNow(doitNowList, entityWithPosList);

        for (String contextId : contextIds) {
            ArrayList<BaseEntityWithPos> taskItems = childrenMap.get(contextId);
            // Contexts with no tasks are skipped, so no empty group is built.
            if (CollectionUtils.isEmpty(taskItems)) {
                continue;
            }
            Collections.sort(taskItems, getComparator());
            build(contextNames.get(contextId), taskItems, entityWithPosList);
        }

        // 固定最后
        if (CollectionUtils.isNotEmpty(notContextList)) {
            Collections.sort(notContextList, getComparator());
            build(ViewUtils.getText(R.string.groupby_none), notContextList, entityWithPosList);
        }

        return entityWithPosList;
    }

    /**
     * Chooses the order inside a group: position order when the current box reports isNext, start
     * time otherwise. A null current box also gets start time.
     */
    private static Comparator<BaseEntityWithPos> getComparator() {
        boolean isNext = App.currentBox() != null && App.currentBox().isNext();
        return isNext ? new ComparatorByPos() : new ComparatorByStartAt();
    }
}
