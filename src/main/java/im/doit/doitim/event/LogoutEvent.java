/*
 * DoitService reacts to this by clearing data, then posting GotoLoginViewEvent.
 */
package im.doit.doitim.event;

public class LogoutEvent extends Event {

    public LogoutEvent(String call) {
        super(call);
    }

}
