/*
 * Pairs a goal with the OpLog.OpType of the operation performed on it. Both are fixed at
 * construction and read back through the getters.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;

/**
 * Used to notify an operation on a goal
 */
public class GoalEvent extends Event {
    private Goal goal;
    private OpLog.OpType opType;

    public GoalEvent(String call, Goal goal, OpLog.OpType opType) {
        super(call);
        this.goal = goal;
        this.opType = opType;
    }

    public Goal getGoal() {
        return goal;
    }

    public OpLog.OpType getOpType() {
        return opType;
    }
}
