/*
 * Decides how a box's item list is grouped. getGroupBys lists the groupings each kind of box
 * offers, in display order. getDefaultGroupBy(Box) keeps the box's stored grouping only when it
 * appears in that list, and otherwise falls back to a fixed default for that kind of box. The
 * Project, TaskContext and Goal overloads ignore their argument and return a constant.
 * isTomorrowShow reads the tomorrow box from the shared Cache to see whether it is hidden.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.enums.GroupByType;

import java.util.ArrayList;
import java.util.List;

public class BoxUtils {

    public static GroupByType getDefaultGroupBy(Project project) {
        return GroupByType.box;
    }

    public static GroupByType getDefaultGroupBy(TaskContext taskContext) {
        return GroupByType.box;
    }

    public static GroupByType getDefaultGroupBy(Goal goal) {
        return GroupByType.box_in_goal;
    }

    /**
     * Returns null for a null box or for a box of none of the listed kinds. Scheduled, project,
     * trash and goal boxes get an empty list from getGroupBys, so any grouping stored on them is
     * ignored and the default for their kind applies. For example, a scheduled box stored with
     * priority still gets start_at. A today box stored with context keeps context, because context
     * is in the today list.
     */
    public static GroupByType getDefaultGroupBy(Box box) {
        GroupByType result = null;
        if (box != null) {
            if (box.getGroupBy() != null && getGroupBys(box).contains(box.getGroupBy())) {
                //只有当前 box 支持的 groupBy 才沿用
                result = box.getGroupBy();
            } else if (box.isToday()) {
                result = GroupByType.start_at;
            } else if (box.isNext()) {
                result = GroupByType.project;
            } else if (box.isTomorrow()) {
                result = GroupByType.start_at;
            } else if (box.isScheduled()) {
                result = GroupByType.start_at;
            } else if (box.isSomeday()) {
                result = GroupByType.priority;
            } else if (box.isWaiting()) {
                result = GroupByType.contacts;
            } else if (box.isProject()) {
                result = GroupByType.box;
            } else if (box.isCompleted()) {
                result = GroupByType.completed_at;
            } else if (box.isTrash()) {
                result = GroupByType.trash;
            } else if (box.isGoal()) {
                result = GroupByType.box_in_goal;
            }
        }
        return result;
    }

    /**
     * The box must not be null. If a box reports several kinds, the first matching branch wins.
     * Boxes of any other kind get an empty list, never null.
     */
    public static List<GroupByType> getGroupBys(Box box) {
        List<GroupByType> groupBys = new ArrayList<>();
        if (box.isToday()) {
            groupBys.add(GroupByType.start_at);
            groupBys.add(GroupByType.end_at);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.project);
            groupBys.add(GroupByType.priority);
        } else if (box.isNext()) {
            groupBys.add(GroupByType.project);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.priority);
            groupBys.add(GroupByType.end_at);
        } else if (box.isTomorrow()) {
            groupBys.add(GroupByType.start_at);
            groupBys.add(GroupByType.end_at);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.project);
            groupBys.add(GroupByType.priority);
        } else if (box.isSomeday()) {
            groupBys.add(GroupByType.priority);
            groupBys.add(GroupByType.end_at);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.project);
        } else if (box.isWaiting()) {
            groupBys.add(GroupByType.contacts);
            groupBys.add(GroupByType.end_at);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.project);
            groupBys.add(GroupByType.priority);
        } else if (box.isCompleted()) {
            groupBys.add(GroupByType.completed_at);
            groupBys.add(GroupByType.context);
            groupBys.add(GroupByType.project);
        }

        return groupBys;
    }

    public static boolean isTomorrowShow() {
        // The tomorrow box is looked up in the cached box map, keyed by the enum constant's name.
        Box tomorrowBox = Cache.getInstance().getBoxMap().get(BoxType.tomorrow.name());
        return   !tomorrowBox.isHidden();
    }
}
