/*
 * Pairs a project with the OpLog.OpType of the operation performed on it. Both are fixed at
 * construction, so listeners read a consistent snapshot through the getters.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;

/**
 * Used to notify an operation on a project
 */
public class ProjectEvent extends Event {
    private Project project;
    private OpLog.OpType opType;

    public ProjectEvent(String call, Project project, OpLog.OpType opType) {
        super(call);
        this.project = project;
        this.opType = opType;
    }

    public Project getProject() {
        return project;
    }

    public OpLog.OpType getOpType() {
        return opType;
    }
}
