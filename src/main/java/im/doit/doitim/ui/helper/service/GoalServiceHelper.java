/*
 * Applies a goal's completed or uncompleted state from a CompleteGoalEvent, saves it through
 * DataManager with the matching OpLog type, and posts a LoadMingleDataEvent so listeners reload.
 * Before completing, it counts the goal's unfinished tasks and projects. If any remain, a dialog
 * makes the user either complete or trash them, and only then is the goal completed. Every path
 * that changes the goal posts the same source tag.
 */
package im.doit.doitim.ui.helper.service;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.utils.RxEventBus;

import java.util.Calendar;

public class GoalServiceHelper {

    /**
     * Source tag put on every reload event this class posts.
     */
    private static final String SOURCE_COMPLETE_GOAL = "Complete Goal";

    public static void completeOrNotGoal(CompleteGoalEvent completeGoalEvent, Context context) {
        Goal goal = completeGoalEvent.getGoal();

        // Uncompleting clears the completion time and never asks about the goal's tasks or
        // projects.
        if (!completeGoalEvent.isComplete()) {
            goal.setCompleted(null);
            DataManager.getInstance().updateGoal(goal, OpLog.OpType.uncomplete);
            RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_COMPLETE_GOAL));
            return;
        }

        // Counts unfinished tasks and projects linked to this goal's uuid; zero lets the goal
        // complete straight away.
        int num = DataManager.getInstance().countNotCompletedTasksAndProjectByGoal(goal.getUuid());
        if (num > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.complete_goal_have_not_dead_projects_or_tasks_msg);
            // Each button settles the leftover items before calling completeGoal. Closing the
            // dialog without a button leaves the goal and its items unchanged.
            builder.setPositiveButton(R.string.mark_as_completed, (dialog, which) -> {
                        DataManager.getInstance().completeTasksAndProjectsByGoal(goal.getUuid());
                        completeGoal(goal);
                    }
            );
            builder.setNegativeButton(R.string.mark_as_deleted, (dialog, which) -> {
                        DataManager.getInstance().trashTasksAndProjectsByGoal(goal.getUuid());
                        completeGoal(goal);
                    }
            );
            builder.show();
        } else {
            completeGoal(goal);
        }
    }

    /**
     * Stamps the current time as completion, saves with the complete op type, then posts the
     * reload. Being public, it skips the unfinished-items check.
     */
    public static void completeGoal(Goal goal) {
        goal.setCompleted(Calendar.getInstance());
        DataManager.getInstance().updateGoal(goal, OpLog.OpType.complete);
        RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_COMPLETE_GOAL));
    }
}
