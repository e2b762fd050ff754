/*
 * DoitService receives this event but does nothing with it.
 */
package im.doit.doitim.event;

public class UpdateTaskCountEvent extends Event {
    public UpdateTaskCountEvent(String call) {
        super(call);
    }
}
