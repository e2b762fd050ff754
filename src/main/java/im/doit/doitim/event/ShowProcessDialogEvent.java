/*
 * DoitService posts this with call "Checkout" just before starting a checkout.
 */
package im.doit.doitim.event;

public class ShowProcessDialogEvent extends Event {
    public ShowProcessDialogEvent(String call) {
        super(call);
    }
}
