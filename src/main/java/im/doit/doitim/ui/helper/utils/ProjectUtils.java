/*
 * Changes a project's status and dates together when it is planned, activated or deactivated.
 * Status is stored as the strings active and inactive. updateProjectStartAt passes the previous
 * start to updateAfterStartAtChange after the new one is set. The activate and deactivate helpers
 * also persist the project through DataManager as an update.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class ProjectUtils {

    /**
     * A planned start before tomorrow makes the project active, for example a plan for today. A
     * planned start tomorrow or later makes it inactive, and so does no plan at all. Any other
     * plan type makes it active. The original start is read first because setStartAt overwrites
     * it. This method does not save the project.
     */
    public static void updateProjectStartAt(Project project, Attribute planType, Calendar startAt) {
        Calendar oriStartAt = project.getStartAt();
        if (Attribute.noplan.equals(planType)) {
            project.setStatus("inactive");
        } else if (Attribute.plan.equals(planType)) {
            if (DateUtils.before(startAt, DateUtils.startOfTomorrow(), true)) {
                //设置active
                project.setStatus("active");
            } else {
                //否则设置反状态
                project.setStatus("inactive");
            }
        } else {
            project.setStatus("active");
        }
        project.setStartAt(startAt);
        project.updateAfterStartAtChange(oriStartAt);
    }

    /**
     * Activating clears any start date and drops an end date that lies before tomorrow, keeping
     * later due dates. The project is then saved as an update.
     */
    public static void activeProject(Project item, DataManager dataManager) {
        item.setStatus("active");
        // 设置 start_at 为 null
        if (item.getStartAt() != null) {
            item.setStartAt(null);
        }
        // 如果 end_at 早于明天则置为 null
        if (item.getEndAt() != null && DateUtils
                .before(item.getEndAt(), DateUtils.startOfTomorrow(), true)) {
            item.setEndAt(null);
        }
        dataManager.updateProject(item, OpLog.OpType.update);
    }

    /**
     * Deactivating sets the status to inactive, clears a set start date, drops an end date earlier
     * than tomorrow and saves the project as an update.
     */
    public static void inactiveProject(Project item, DataManager dataManager) {
        item.setStatus("inactive");
        // 设置 start_at 为 null
        if (item.getStartAt() != null || DateUtils
                .before(item.getStartAt(), DateUtils.startOfTomorrow(), true)) {
            item.setStartAt(null);
        }
        // 如果 end_at 早于明天则置为 null
        if (item.getEndAt() != null && DateUtils
                .before(item.getEndAt(), DateUtils.startOfTomorrow(), true)) {
            item.setEndAt(null);
        }
        dataManager.updateProject(item, OpLog.OpType.update);
    }
}
