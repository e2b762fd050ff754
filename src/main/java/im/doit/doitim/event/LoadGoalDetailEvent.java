/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadGoalDetailEvent extends Event {
    public LoadGoalDetailEvent(String call) {
        super(call);
    }
}
