/*
 * Carries a task together with whether it is being completed or uncompleted. Both values are fixed
 * at construction.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.Task;

/**
 * complete or uncomplete a task
 */
public class CompleteTaskEvent extends Event {
    private Task task;
    private boolean isComplete;

    public CompleteTaskEvent(String call, Task task, boolean isComplete) {
        super(call);
        this.task = task;
        this.isComplete = isComplete;
    }

    public Task getTask() {
        return task;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public String toString() {
        // Logs only the task's uuid and repeatNo instead of the whole task, so task must be
        // non-null when this is called or getUuid throws.
        return "CompleteTaskEvent{" +
                " task uuid =" + task.getUuid() +
                " task repeatNo = " + task.getRepeatNo() +
                " isComplete = " + isComplete +
                '}';
    }
}
