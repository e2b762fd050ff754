/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadProjectDetailEvent extends Event {
    public LoadProjectDetailEvent(String call) {
        super(call);
    }
}
