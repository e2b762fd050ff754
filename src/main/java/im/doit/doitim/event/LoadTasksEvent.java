/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class LoadTasksEvent extends Event {

    public LoadTasksEvent(String call) {
        super(call);
    }

}
