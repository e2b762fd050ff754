/*
 * Identifies an item by uuid and repeatNo, both strings, and carries an int notificationId. All
 * three are set once at construction.
 */
package im.doit.doitim.event;

public class ReminderEvent extends Event {
    private String uuid;
    private String repeatNo;
    private int notificationId;

    public ReminderEvent(String call, String uuid, String repeatNo, int notificationId) {
        super(call);
        this.uuid = uuid;
        this.repeatNo = repeatNo;
        this.notificationId = notificationId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
