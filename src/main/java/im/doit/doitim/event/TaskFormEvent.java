/*
 * Identifies an item by uuid and repeatNo, both strings. They are set once and exposed through the
 * getters.
 */
package im.doit.doitim.event;

public class TaskFormEvent extends Event {
    private String uuid;
    private String repeatNo;

    public TaskFormEvent(String call, String uuid, String repeatNo) {
        super(call);
        this.uuid = uuid;
        this.repeatNo = repeatNo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRepeatNo() {
        return repeatNo;
    }
}
