/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadMingleDataEvent extends Event {
    public LoadMingleDataEvent(String call) {
        super(call);
    }
}
