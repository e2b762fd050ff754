package im.doit.doitim.event;

/**
 * update local data to server
 */
public class SyncEvent extends Event {
    /**
     * DoitService handles this by calling uploadData on the data manager.
     */
    public SyncEvent(String call) {
        super(call);
    }
}
