/*
 * Lists the ways a task list can be grouped, each paired with a string resource for its label and
 * a drawable for its icon. Conversion to and from the constant name is null-safe, as in Attribute.
 * Several types carry -1 for both resources, so callers must check for -1 before using the label
 * or icon.
 */
package im.doit.doitim.data.model.enums;

import im.doit.doitim.R;
import im.doit.doitim.utils.StringUtils;

public enum GroupByType {

    context(R.string.context, R.drawable.icon_groupby_context),
    project(R.string.project, R.drawable.icon_groupby_project),
    priority(R.string.priority, R.drawable.icon_groupby_priority),
    start_at(R.string.start_time, R.drawable.icon_groupby_starttime),
    /**
     * Shares the label and icon of start_at, so the two differ only by name.
     */
    start_at_today(R.string.start_time, R.drawable.icon_groupby_starttime),
    end_at(R.string.deadline, R.drawable.icon_groupby_deadline),
    contacts(R.string.contacts, R.drawable.icon_groupby_contact),
    contact(R.string.contact, R.drawable.icon_groupby_contact),
    /**
     * The -1 entries have no label or icon; passing -1 to a resource lookup would fail.
     */
    created(-1, -1),
    completed_at(R.string.groupby_completed_at, R.drawable.icon_groupby_completedtime),
    status(-1, -1),
    box(-1, -1),
    box_in_goal(-1, -1),
    search(-1, -1),
    trash(-1, -1);

    private final int nameId;
    private final int iconId;

    GroupByType(int name, int icon) {
        this.nameId = name;
        this.iconId = icon;
    }

    public int getName() {
        return this.nameId;
    }
    public int getIcon() { return this.iconId; }

    /**
     * Matches names exactly, so "Project" returns null, as does an empty value.
     */
    public static GroupByType getValue(String value) {
        if(!StringUtils.isEmpty(value)) {
            for(GroupByType item : values()) {
                if(value.equals(item.toString())) {
                    return item;
                }
            }
        }
        return null;
    }

    public static String toString(GroupByType groupBy) {
        return groupBy == null ? null : groupBy.toString();
    }
}
