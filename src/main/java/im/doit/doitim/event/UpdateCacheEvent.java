/*
 * Asks listeners to refresh one cache category, chosen by an int constant.
 */
package im.doit.doitim.event;

public class UpdateCacheEvent extends Event {
    /**
     * Of these codes, DoitService acts only on BOX; ALL and the others reach it but are ignored
     * there.
     */
    public static final int ALL = 1;
    public static final int TASK = 2;
    public static final int PROJECT = 3;
    public static final int TASK_CONTEXT = 4;
    public static final int GOAL = 5;
    public static final int BOX = 6;
    public static final int CONTACT = 7;
    public static final int CONTACT_GROUP = 8;

    private int type;

    public int getType() {
        return type;
    }

    public UpdateCacheEvent(String call, int type) {
        super(call);
        this.type = type;
    }
}
