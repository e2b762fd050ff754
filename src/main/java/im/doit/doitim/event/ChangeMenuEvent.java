/*
 * Event with no payload beyond the call string passed to Event.
 */
package im.doit.doitim.event;

public class ChangeMenuEvent extends Event {

    public ChangeMenuEvent(String call) {
        super(call);
    }

}
