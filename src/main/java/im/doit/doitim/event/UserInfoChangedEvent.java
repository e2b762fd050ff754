/*
 * Payload-free event that carries only the call string given to Event.
 */
package im.doit.doitim.event;

public class UserInfoChangedEvent extends Event {
    public UserInfoChangedEvent(String call) {
        super(call);
    }
}
