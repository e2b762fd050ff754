/*
 * Asks DoitService to run one sync step. FIRST is posted when the service starts with TYPE_PULL,
 * and CONTINUE is posted by PullSubscriber while the server has more data.
 */
package im.doit.doitim.event;

/**
 * Pull data from server
 */
public class PullEvent extends Event {

    private State state;

    public PullEvent(State state, String call) {
        super(call);
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        FIRST, CONTINUE
    }

    @Override
    public String toString() {
        return "PullEvent{" +
                "source='" + source + '\'' +
                ", state=" + state +
                '}';
    }
}
