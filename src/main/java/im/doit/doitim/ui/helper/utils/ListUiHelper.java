/*
 * Builds one mixed list of goals, projects and tasks for display, and collects the distinct tags
 * of the tasks in a list. A project is left out when its goal is in the goal list. A task is left
 * out when its goal is in the goal list or its base project is in the project list. As a result,
 * only the items whose listed parents are absent remain at the top level.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ListUiHelper {

    /**
     * Items come in the order goals, then kept projects, then kept tasks, each in their input
     * order. Project ids are recorded even for projects that are dropped, so a task under a
     * project that belongs to a listed goal is dropped too. Null or empty input lists are skipped.
     */
    public static List<BaseEntityWithPos> mergeListData(
            List<Goal> goalList,
            List<Project> projectList,
            List<Task> taskList) {

        List<BaseEntityWithPos> result = new ArrayList<>();
        List<String> goalIds = new ArrayList<>();
        List<String> projectIds = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(goalList)) {
            result.addAll(goalList);
            for (Goal item : goalList) {
                goalIds.add(item.getUuid());
            }
        }

        if (CollectionUtils.isNotEmpty(projectList)) {
            for (Project item : projectList) {
                projectIds.add(item.getUuid());
                if (!(StringUtils.isNotEmpty(item.getGoal()) && goalIds.contains(item.getGoal()))) {
                    result.add(item);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(taskList)) {
            for (Task item : taskList) {
                if (!(StringUtils.isNotEmpty(item.getGoal()) && goalIds.contains(item.getGoal()))
                        && !(StringUtils.isNotEmpty(item.getBaseProject()) && projectIds
                        .contains(item.getBaseProject()))) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Keeps tags in first-seen order and skips duplicates by a linear contains check. Non-task
     * items are ignored, and the list itself must not be null.
     */
    public static List<String> getTags(List<? extends BaseEntityWithPos> list) {
        ArrayList<String> tags = new ArrayList<>();
        for (BaseEntityWithPos item : list) {
            if (item.isTask()) {
                Task task = (Task) item;
                List<String> taskTags = task.getTags();
                if (!CollectionUtils.isEmpty(taskTags)) {
                    for (String tag : taskTags) {
                        if (!tags.contains(tag)) {
                            tags.add(tag);
                        }
                    }
                }
            }
        }
        return tags;
    }
}
