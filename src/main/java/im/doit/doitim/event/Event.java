package im.doit.doitim.event;

/**
 * Base of everything posted on RxEventBus. source names the caller that posted the event, for
 * logging.
 */
public class Event {

    protected String source;

    public Event(String call) {
        this.source = call;
    }
}
