/*
 * Groups tasks by project, the same way context grouping works. Cached projects are sorted with
 * ComparatorByPos to fix the group order, and their uuids become both the list of groups and the
 * keys of childrenMap. Do-it-now items are taken out first, and each remaining task goes to its
 * project's list. Anything with an empty or unknown project id ends up in a final "none" group.
 */
package im.doit.doitim.ui.helper.utils.group;

import android.util.ArrayMap;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupByProject extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> allList) {

        List<Project> projects = Cache.getInstance().getProjects();
        // ComparatorByPos also orders tasks inside a group when the box is a next box, so projects
        // and tasks follow one position rule.
        Collections.sort(projects, new ComparatorByPos());

        ArrayList<String> projectIds = new ArrayList<>();
        ArrayMap<String, String> projectNames = new ArrayMap<>();
        ArrayMap<String, ArrayList<BaseEntityWithPos>> childrenMap = new ArrayMap<>();
        for (Project project : projects) {
            projectIds.add(project.getUuid());
            projectNames.put(project.getUuid(), project.getName());
            if (!childrenMap.containsKey(project.getUuid())) {
                childrenMap.put(project.getUuid(), new ArrayList<BaseEntityWithPos>());
            }
        }

        //按照Project分组
        ArrayList<BaseEntityWithPos> doitNowList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> notProjectList = new ArrayList<>();

        for (BaseEntityWithPos task : allList) {
            if (isShowDoitNow(App.currentBox(), task)) {
                doitNowList.add(task);
            } else {
                String projectId = task.getBaseProject();
                // Ids are matched only against cached projects. A task pointing at a project not
                // in the cache is listed under "none" rather than in a group of its own.
                if (StringUtils.isNotEmpty(projectId) && childrenMap.containsKey(projectId)) {
                    childrenMap.get(projectId).add(task);
                } else {
                    notProjectList.add(task);
                }
            }
        }

        List<BaseEntityWithPos> entityWithPoses = new ArrayList<>();
        isOrNotAddDoitNow(doitNowList, entityWithPoses);

        for (String projectId : projectIds) {
            List<BaseEntityWithPos> taskItems = childrenMap.get(projectId);
            // Projects without tasks produce no group.
            if (CollectionUtils.isEmpty(taskItems)) {
                continue;
            }
            Collections.sort(taskItems, getComparator());
            build(projectNames.get(projectId), taskItems, entityWithPoses);
        }

        //固定最后
        if (CollectionUtils.isNotEmpty(notProjectList)) {
            Collections.sort(notProjectList, getComparator());
            build(ViewUtils.getText(R.string.groupby_none), notProjectList, entityWithPoses);
        }

        return entityWithPoses;
    }

    /**
     * Gives position order in a box that reports isNext and start time otherwise, with start time
     * also used when there is no current box.
     */
    private static Comparator<BaseEntityWithPos> getComparator() {
        boolean isNext = App.currentBox() != null && App.currentBox().isNext();
        return isNext ? new ComparatorByPos() : new ComparatorByStartAt();
    }
}
