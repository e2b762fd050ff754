/*
 * Gson-mapped record of one task's review data: each @SerializedName ties a snake_case JSON key to
 * a field, and @Expose keeps that field when Gson is set to serialize only exposed fields. The
 * accessors only read and write fields; nothing is checked or derived here.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class TaskReviewInfo {
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("repeat_no")
    @Expose
    private String repeatNo;

    /**
     * The four Calendar fields stay null when their keys are missing from the JSON; how a date
     * string becomes a Calendar depends on the Gson instance used.
     */
    @SerializedName("deleted")
    @Expose
    private Calendar deleted;

    @SerializedName("trashed")
    @Expose
    private Calendar trashed;

    @SerializedName("archived")
    @Expose
    private Calendar archived;

    @SerializedName("completed")
    @Expose
    private Calendar completed;

    /**
     * Both times are primitive ints, so a missing key leaves 0, and an absent time and a zero time
     * look the same to callers.
     */
    @SerializedName("estimated_time")
    @Expose
    private int estimatedTime;

    @SerializedName("spent_time")
    @Expose
    private int spentTime;

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }

    public Calendar getArchived() {
        return archived;
    }

    public void setArchived(Calendar archived) {
        this.archived = archived;
    }

    public Calendar getTrashed() {
        return trashed;
    }

    public void setTrashed(Calendar trashed) {
        this.trashed = trashed;
    }

    public Calendar getCompleted() {
        return completed;
    }

    public void setCompleted(Calendar completed) {
        this.completed = completed;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public void setRepeatNo(String repeatNo) {
        this.repeatNo = repeatNo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
