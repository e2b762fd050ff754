package im.doit.doitim.event;

/**
 * synchronize with google calendar
 */
public class GCalSyncEvent extends Event {
    /**
     * DoitService starts syncGCal on this event and logs only the errors.
     */
    public GCalSyncEvent(String call) {
        super(call);
    }
}
