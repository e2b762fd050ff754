/*
 * Enumerates four kinds (project, goal, context and filters), each tied to a name string resource
 * and to unselected and selected drawables. getName resolves the string through App.get() at call
 * time. getResId returns the selected drawable when isChecked is true and the unselected one
 * otherwise.
 */
package im.doit.doitim.api.model;

import im.doit.doitim.App;
import im.doit.doitim.R;

public enum Mingle {
    project(R.string.projects, R.drawable.icon_btmbar_projects_ori, R.drawable.icon_btmbar_projects_sel),
    goal(R.string.goals, R.drawable.icon_btmbar_goals_ori, R.drawable.icon_btmbar_goals_sel),
    context(R.string.contexts, R.drawable.icon_btmbar_contexts_ori, R.drawable.icon_btmbar_contexts_sel),
    filters(R.string.filters, R.drawable.icon_btmbar_filters_ori, R.drawable.icon_btmbar_filters_sel);

    private final int nameId;
    private final int oriResId;
    private final int selResId;

    Mingle(int name, int oriResId, int selResId) {
        this.nameId = name;
        this.oriResId = oriResId;
        this.selResId = selResId;
    }

    public String getName() {
        return App.get().getString(nameId);
    }

    public int getResId(boolean isChecked) {
        return isChecked ? selResId : oriResId;
    }

}
