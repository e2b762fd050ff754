/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadTaskDetailEvent extends Event {
    public LoadTaskDetailEvent(String call) {
        super(call);
    }
}
