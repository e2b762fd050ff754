/*
 * Pairs a task with the OpLog.OpType of the operation performed on it. Both are fixed when the
 * event is built.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Task;

public class TaskEvent extends Event {
    private Task task;
    private OpLog.OpType opType;

    public TaskEvent(String call, Task task, OpLog.OpType opType) {
        super(call);
        this.task = task;
        this.opType = opType;
    }

    public Task getTask() {
        return task;
    }

    public OpLog.OpType getOpType() {
        return opType;
    }
}
