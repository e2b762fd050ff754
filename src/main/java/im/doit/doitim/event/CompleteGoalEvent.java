/*
 * Reports that a goal was marked complete or not complete. The goal and the flag are set once in
 * the constructor, and the getters only read them.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.Goal;

public class CompleteGoalEvent extends Event {
    private Goal goal;
    private boolean isComplete;

    public CompleteGoalEvent(String call, Goal goal, boolean isComplete) {
        super(call);
        this.goal = goal;
        // The flag is true for complete and false for uncomplete.
        this.isComplete = isComplete;
    }

    public Goal getGoal() {
        return goal;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
