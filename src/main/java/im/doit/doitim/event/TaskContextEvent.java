/*
 * Pairs a TaskContext with the OpLog.OpType of the operation performed on it. Both are fixed at
 * construction and returned unchanged by the getters.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.TaskContext;

/**
 * Used to notify an operation on a taskContext
 */
public class TaskContextEvent extends Event {
    private TaskContext taskContext;
    private OpLog.OpType opType;

    public TaskContextEvent(String call, TaskContext taskContext, OpLog.OpType opType) {
        super(call);
        this.taskContext = taskContext;
        this.opType = opType;
    }

    public TaskContext getTaskContext() {
        return taskContext;
    }

    public OpLog.OpType getOpType() {
        return opType;
    }
}
