/*
 * Process-wide singleton for short-lived state: the last smart-add input, a reminder queue loaded
 * lazily from DataManager and handed out one entry per call, the identity of one pending task with
 * its notification id, and an increasing id counter. The reminder queue is loaded on the first
 * getLastReminder after creation or after clearReminderQueue. A pending task is set by initTask
 * and dropped by clearTask.
 */
package im.doit.doitim.cache;

import im.doit.doitim.alerts.ReminderMessage;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.SortUtils;

import java.util.List;

/**
 *
 * 存储临时数据，生命周期和应用生命周期一致
 */
public class Store {

    // ===========================================================
    // Fields
    // ===========================================================
    //# 单例模式
    private volatile static Store Instance = null;
    /**
     * 智能添加上次输入的内容
     */
    private String smartAddLastInput;

    /**
     * 通知提醒队列
     */
    private List<ReminderMessage> reminderQueue = null;
    /**
     * 临时保存的任务编号，重复编号，通知编号
     */
    private String uuid = null;
    private String repeatNo = null;
    private int notificationId = 0;

    /**
     * 自增的类标识
     */
    private int lastClassGuid = 1;

    // ===========================================================
    // Constructors
    // ===========================================================
    /**
     * 私有的
     */
    private Store(){}

    /**
     * 单例设计
     */
    public static Store getInstance() {
        if (Instance == null) {
            synchronized (Store.class) {
                if (Instance == null) {
                    Instance = new Store();
                }
            }
        }
        return Instance;
    }

    /**
     * Getter
     */
    public String getSmartAddLastInput() {
        return smartAddLastInput;
    }

    /**
     * Setter
     */
    public void setSmartAddLastInput(String smartAddLastInput) {
        this.smartAddLastInput = smartAddLastInput;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public ReminderMessage getLastReminder(){
        // Loads only while the queue is null; once drained, it stays an empty list, so new
        // reminders are not picked up until clearReminderQueue resets it.
        if (reminderQueue == null){
            // 从数据库中获取，并且初始化到队列中
            reminderQueue = DataManager.getInstance().findAllValidReminder();
        }
        ReminderMessage lastReminder = null;
        if (CollectionUtils.isNotEmpty(reminderQueue)){
            // Re-sorts on each call, then takes and removes the head, so a queue of three yields
            // its three reminders in SortUtils order and then null.
            SortUtils.sortReminders(reminderQueue);
            lastReminder = reminderQueue.get(0);
            reminderQueue.remove(0);
        }
        return lastReminder;
    }

    public void clearReminderQueue(){
        if (reminderQueue != null){
            reminderQueue.clear();
            reminderQueue = null;
        }
    }

    public void initTask(String uuid, String repeatNo, int notificationId){
        this.uuid = uuid;
        this.repeatNo = repeatNo;
        this.notificationId = notificationId;
    }


    /**
     * Only uuid is checked; repeatNo may be null while hasTask is true.
     */
    public boolean hasTask(){
        return uuid != null;
    }

    public void clearTask(){
        this.uuid = null;
        this.repeatNo = null;
        this.notificationId = 0;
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

    public int generateClassGuid(){
        // Post-increment: the first call returns 1 and the next returns 2. There is no locking,
        // and past Integer.MAX_VALUE the value wraps to negative.
        return lastClassGuid++;
    }

}
