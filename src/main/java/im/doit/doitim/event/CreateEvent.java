/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class CreateEvent extends Event {
    public CreateEvent(String call) {
        super(call);
    }
}
