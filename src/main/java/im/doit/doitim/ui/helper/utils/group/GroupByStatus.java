/*
 * Splits projects into active ones, whose status equals "active" exactly, and all others,
 * including those with a null status. Each half is ordered by position. group emits each non-empty
 * half under a header project, while sort joins the two halves without headers.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupByStatus{

    public static List<Project> group(List<Project> list) {

        ArrayList<Project> activeChildren = new ArrayList<>();
        ArrayList<Project> inactiveChildren = new ArrayList<>();

        for (Project key : list) {
            String projectStatus = key.getStatus();
            if("active".equals(projectStatus)) {
                activeChildren.add(key);
            } else {
                inactiveChildren.add(key);
            }
        }

        List<Project> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(activeChildren)) {
            Collections.sort(activeChildren, new ComparatorByPos());
            build(ViewUtils.getText(R.string.groupby_active_projects), activeChildren, result);
        }
        if (CollectionUtils.isNotEmpty(inactiveChildren)) {
            Collections.sort(inactiveChildren, new ComparatorByPos());
            build(ViewUtils.getText(R.string.groupby_inactive_projects), inactiveChildren, result);
        }
        return result;
    }

    public static List<Project> sort(List<Project> list) {

        ArrayList<Project> activeChildren = new ArrayList<>();
        ArrayList<Project> inactiveChildren = new ArrayList<>();

        for (Project key : list) {
            String projectStatus = key.getStatus();
            if("active".equals(projectStatus)) {
                activeChildren.add(key);
            } else {
                inactiveChildren.add(key);
            }
        }

        List<Project> result = new ArrayList<>();
        // Unlike group, empty halves need no guard here, because sorting and adding an empty list
        // changes nothing.
        Collections.sort(activeChildren, new ComparatorByPos());
        Collections.sort(inactiveChildren, new ComparatorByPos());
        result.addAll(activeChildren);
        result.addAll(inactiveChildren);
        return result;
    }

    /**
     * Appends a header Project that carries the label, the group flag and the member count, then
     * the members themselves. With 3 active and 2 inactive projects, group yields 7 entries, with
     * headers at index 0 and index 4.
     */
    protected static void build(String name, List<Project> inList, List<Project> result) {
        Project item = new Project();
        item.setName(name);
        item.setGroup(true);
        item.setSizeInGroup(inList.size());
        result.add(item);
        result.addAll(inList);
    }

}
