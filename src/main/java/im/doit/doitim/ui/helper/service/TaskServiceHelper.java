/*
 * Saves task completion changes and other task updates through DataManager. completeOrNotTask only
 * sets the completion time and op type, and completeOrNotTaskFromEvent adds a LoadTasksEvent post
 * so task lists reload. Callers using the direct method post no event.
 */
package im.doit.doitim.ui.helper.service;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.utils.RxEventBus;

import java.util.Calendar;

public class TaskServiceHelper {

    private static final String SOURCE_COMPLETED_TASK = "Completed Task";

    public static void completeOrNotTask(Task task, boolean completed) {

        // Defaults to complete and switches only when the task is being uncompleted, so the op
        // type always matches the timestamp change.
        OpLog.OpType opType = OpLog.OpType.complete;
        if (completed) {
            task.setCompleted(Calendar.getInstance());
        } else {
            task.setCompleted(null);
            opType = OpLog.OpType.uncomplete;
        }
        DataManager.getInstance().updateTask(task, opType);
    }

    public static void completeOrNotTaskFromEvent(CompleteTaskEvent completeTaskEvent) {
        Task task = completeTaskEvent.getTask();
        completeOrNotTask(task, completeTaskEvent.isComplete());
        // Posted only after the update call returns.
        RxEventBus.getInstance().post(new LoadTasksEvent(SOURCE_COMPLETED_TASK));
    }

    /**
     * Saves the event's task with whatever op type the event carries, without changing the task.
     */
    public static void updateTask(TaskEvent taskEvent) {
        DataManager.getInstance().updateTask(taskEvent.getTask(), taskEvent.getOpType());
    }
}
