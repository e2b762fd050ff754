package im.doit.doitim.event;

/**
 * Posted once a pull or checkout reports NO_MORE and data is loaded, or has failed.
 */
public class LoadEvent extends Event {
    public LoadEvent(String call) {
        super(call);
    }
}
