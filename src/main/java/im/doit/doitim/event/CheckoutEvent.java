/*
 * Payload-free event; DoitService starts a DataManager checkout when it sees it.
 */
package im.doit.doitim.event;

public class CheckoutEvent extends Event {
    public CheckoutEvent(String call) {
        super(call);
    }
}
