/*
 * DoitService posts this, with an empty call, once a LogoutEvent has cleared local data.
 */
package im.doit.doitim.event;

/**
 * Logout
 */
public class GotoLoginViewEvent extends Event {
    public GotoLoginViewEvent(String call) {
        super(call);
    }
}
