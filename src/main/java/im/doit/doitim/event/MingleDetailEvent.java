/*
 * Names one item by its uuid plus a Type saying which kind it is.
 */
package im.doit.doitim.event;

public class MingleDetailEvent extends Event {
    /**
     * The three kinds a uuid may refer to: project, context or goal.
     */
    public enum Type {
        project,
        context,
        goal
    }

    private String uuid;
    private Type type;
    public MingleDetailEvent(String call, String uuid, Type type) {
        super(call);
        this.uuid = uuid;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
}
