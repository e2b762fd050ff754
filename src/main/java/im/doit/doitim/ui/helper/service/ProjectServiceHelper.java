/*
 * Applies a project's completed or uncompleted state from a CompleteProjectEvent, saving through
 * DataManager and posting a LoadMingleDataEvent afterwards. When completing a project that still
 * has unfinished tasks, a dialog shows their count and lets the user complete or trash them all
 * before the project is completed. Uncompleting just clears the completion time. Completion itself
 * always goes through completeProject, so the time stamp, save and event stay together.
 */
package im.doit.doitim.ui.helper.service;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import im.doit.doitim.R;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.RxEventBus;

import java.util.Calendar;

public class ProjectServiceHelper {

    /**
     * Source tag put on every reload event this class posts.
     */
    private static final String SOURCE_COMPLETE_PROJECT = "Complete Project";

    public static void completeOrNotProject(CompleteProjectEvent completeProjectEvent, Context context) {
        Project project = completeProjectEvent.getProject();

        if (completeProjectEvent.isComplete()) {
            // Unfinished tasks under this project's uuid.
            int num = DataManager.getInstance().countNotCompletedByProject(project.getUuid());

            if (num > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The count is placed into the message, so for 3 open tasks the dialog reports 3.
                builder.setMessage(ViewUtils.format(R.string.complete_project_live_task_exist_msg, num));
                // Completes every open task in the project first, then the project.
                builder.setPositiveButton(R.string.mark_as_completed, (dialog, which) -> {
                            DataManager.getInstance().completeTasksByProject(project.getUuid());
                            completeProject(project);
                        }
                );
                // Trashes the open tasks instead, then still completes the project. Closing the
                // dialog without a button changes nothing.
                builder.setNegativeButton(R.string.mark_as_deleted, (dialog, which) -> {
                            DataManager.getInstance().trashTasksByProject(project.getUuid());
                            completeProject(project);
                        }
                );
                builder.show();
            } else {
                completeProject(project);
            }
        } else {
            // Uncompleting clears the completion time and skips the task check.
            project.setCompleted(null);
            DataManager.getInstance().updateProject(project, OpLog.OpType.uncomplete);
            RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_COMPLETE_PROJECT));
        }
    }

    /**
     * Stamps the current time, saves with the complete op type, then posts the reload.
     */
    public static void completeProject(Project project) {
        project.setCompleted(Calendar.getInstance());
        DataManager.getInstance().updateProject(project, OpLog.OpType.complete);
        RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_COMPLETE_PROJECT));
    }
}
