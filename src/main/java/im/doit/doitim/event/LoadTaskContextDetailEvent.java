/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadTaskContextDetailEvent extends Event {
    public LoadTaskContextDetailEvent(String call) {
        super(call);
    }
}
