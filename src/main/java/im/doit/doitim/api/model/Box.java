/*
 * Models a box identified by a BoxType, with an optional hidden time and a GroupByType, all mapped
 * by Gson. The display name and the icon both come from the type. getName turns it into a
 * localized string through App resources, and getResId turns it into a drawable id; the static
 * overload works without an instance. The is... predicates each compare one constant against the
 * type with the constant on the left, so a null type makes them all false. Box extends BaseEntity
 * directly and keeps its own hidden state.
 */
package im.doit.doitim.api.model;

import android.support.annotation.DrawableRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.ui.helper.utils.ViewUtils;

import java.util.Calendar;

public class Box extends BaseEntity {

    @Expose
    @SerializedName("type")
    private BoxType type;

    @Expose
    @SerializedName("hidden")
    private Calendar hidden;

    @Expose
    @SerializedName("group_by")
    private GroupByType groupBy;


    /**
     * Types with no case here get an empty string; these include doitnow, project, goal and a null
     * type.
     */
    public String getName() {
        return BoxType.inbox.equals(type) ? App.get().getString(R.string.inbox) :
                BoxType.today.equals(type) ? App.get().getString(R.string.today) :
                        BoxType.next.equals(type) ? App.get().getString(R.string.next) :
                                BoxType.tomorrow.equals(type) ? App.get().getString(R.string.tomorrow) :
                                        BoxType.scheduled.equals(type) ? App.get().getString(R.string.scheduled) :
                                                BoxType.someday.equals(type) ? App.get().getString(R.string.someday) :
                                                        BoxType.waiting.equals(type) ? App.get().getString(R.string.waiting) :
                                                                BoxType.completed.equals(type) ? App.get().getString(R.string.completed) :
                                                                        BoxType.trash.equals(type) ? App.get().getString(R.string.trash) :
                                                                                BoxType.focusSection.equals(type) ? App.get().getString(R.string.focus_uppercase) :
                                                                                        BoxType.doneSection.equals(type) ? App.get().getString(R.string.done_uppercase) :
                                                                                                BoxType.local_group_organize.equals(type) ? App.get().getString(R.string.organize_uppercase) :
                                                                                                        BoxType.projects.equals(type) ? App.get().getString(R.string.projects) :
                                                                                                                BoxType.goals.equals(type) ? App.get().getString(R.string.goals) :
                                                                                                                        BoxType.contexts.equals(type) ? App.get().getString(R.string.contexts) :
                                                                                                                                BoxType.filters.equals(type) ? App.get().getString(R.string.filters) :
                                                                                                                                        "";
    }

    @DrawableRes
    public int getResId(boolean isChecked) {
        return getResId(type, isChecked);
    }

    @DrawableRes
    public static int getResId(BoxType type, boolean isChecked) {
        // For most types a selected state picks the _sel drawable and an unselected state picks
        // the _ori one.
        int resId;
        if (BoxType.inbox.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_inbox_sel : R.drawable.icon_btmbar_inbox_ori;
        } else if (BoxType.today.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_today_sel : R.drawable.icon_btmbar_today_ori;
        } else if (BoxType.tomorrow.equals(type)) {
            // The tomorrow icon shows tomorrow's day of the month, so it is chosen at call time.
            // On the last day of a month, adding a day rolls into the next month, and the name
            // becomes icon_btmbar_scheduled1_sel or icon_btmbar_scheduled1_ori, which
            // ViewUtils.getId resolves as a drawable.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, 1);
            resId = isChecked ?
                    ViewUtils.getId("icon_btmbar_scheduled" + cal.get(Calendar.DAY_OF_MONTH) + "_sel", "drawable") :
                    ViewUtils.getId("icon_btmbar_scheduled" + cal.get(Calendar.DAY_OF_MONTH) + "_ori", "drawable");
        } else if (BoxType.next.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_next_sel : R.drawable.icon_btmbar_next_ori;
        } else if (BoxType.scheduled.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_scheduled_sel : R.drawable.icon_btmbar_scheduled_ori;
        } else if (BoxType.someday.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_someday_sel : R.drawable.icon_btmbar_someday_ori;
        } else if (BoxType.waiting.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_waiting_sel : R.drawable.icon_btmbar_waiting_ori;
        } else if (BoxType.completed.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_completed_sel : R.drawable.icon_btmbar_completed_ori;
        } else if (BoxType.trash.equals(type)) {
            resId = isChecked ? R.drawable.icon_btmbar_trash_sel : R.drawable.icon_btmbar_trash_ori;
        } else if (BoxType.projects.equals(type)) {
            // Projects, goals, contexts and filters use one drawable whatever isChecked is.
            resId = R.drawable.btmbar_projects;
        } else if (BoxType.goals.equals(type)) {
            resId = R.drawable.btmbar_goals;
        } else if (BoxType.contexts.equals(type)) {
            resId = R.drawable.btmbar_contexts;
        } else if (BoxType.filters.equals(type)) {
            resId = R.drawable.btmbar_filters;
        } else {
            // Any other type, including null and the section types that getName does name, yields
            // 0, which is no resource.
            resId = 0;
        }
        return resId;
    }

    /**
     * The no-argument constructor leaves every field unset, and Gson can use it when building a
     * Box from JSON.
     */
    public Box() {
    }

    /**
     * Sets only the type; uuid, timestamps, hidden and groupBy stay null.
     */
    public Box(BoxType type) {
        this.type = type;
    }

    public BoxType getType() {
        return type;
    }

    public void setType(BoxType type) {
        this.type = type;
    }

    public Calendar getHidden() {
        return hidden;
    }

    public void setHidden(Calendar hidden) {
        this.hidden = hidden;
    }

    public GroupByType getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(GroupByType groupBy) {
        this.groupBy = groupBy;
    }

    public boolean isInbox() {
        return BoxType.inbox.equals(type);
    }

    /**
     * doitnow has a predicate but no name or icon in the lookups above.
     */
    public boolean isDoitNow() {
        return BoxType.doitnow.equals(type);
    }

    public boolean isToday() {
        return BoxType.today.equals(type);
    }

    public boolean isNext() {
        return BoxType.next.equals(type);
    }

    public boolean isTomorrow() {
        return BoxType.tomorrow.equals(type);
    }

    public boolean isScheduled() {
        return BoxType.scheduled.equals(type);
    }

    public boolean isSomeday() {
        return BoxType.someday.equals(type);
    }

    public boolean isWaiting() {
        return BoxType.waiting.equals(type);
    }

    public boolean isProjects() {
        return BoxType.projects.equals(type);
    }

    /**
     * The singular project, goal and task_context constants are different from the plural
     * projects, goals and contexts checked nearby.
     */
    public boolean isProject() {
        return BoxType.project.equals(type);
    }

    public boolean isGoal() {
        return BoxType.goal.equals(type);
    }

    public boolean isContext() {
        return BoxType.task_context.equals(type);
    }

    public boolean isGoals() {
        return BoxType.goals.equals(type);
    }

    public boolean isContexts() {
        return BoxType.contexts.equals(type);
    }

    public boolean isFilters() {
        return BoxType.filters.equals(type);
    }

    public boolean isCompleted() {
        return BoxType.completed.equals(type);
    }

    public boolean isTrash() {
        return BoxType.trash.equals(type);
    }

    public boolean isSection() {
        // Only focusSection and doneSection count as sections; local_group_organize does not,
        // though getName names it alongside them.
        return BoxType.focusSection.equals(getType()) || BoxType.doneSection.equals(getType());
    }

    public boolean isNotHidden() {
        // Visibility depends only on whether a hidden time is set, not on its value.
        return hidden == null;
    }

    public boolean isHidden() {
        return hidden != null;
    }
}
