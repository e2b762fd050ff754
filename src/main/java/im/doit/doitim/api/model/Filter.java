/*
 * Maps a saved filter's JSON onto typed fields: Gson fills each exposed field from the key named
 * in its SerializedName, and leaves it null, or 0 for pos, when the key is absent. The getters
 * hand out the stored lists and objects themselves, so a caller that edits a returned list edits
 * the filter. The setters only store the value; unlike Goal's, they mark nothing as changed.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.data.model.enums.GroupByType;

import java.util.Calendar;
import java.util.List;

/**
 * A saved task filter pulled from the server. Its criteria are stored by Db as JSON text; start
 * and end are kept as the server's text, not as timestamps.
 */
public class Filter extends BaseEntity {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Like deleted, a Calendar timestamp rather than a boolean flag.
     */
    @Expose
    @SerializedName("hidden")
    private Calendar hidden;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    /**
     * Each list keeps whatever the server sent, so null (key missing) and empty (key sent as an
     * empty array) stay different states.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags;

    @Expose
    @SerializedName("projects")
    private List<String> projects;

    @Expose
    @SerializedName("contexts")
    private List<String> contexts;

    /**
     * Any number of priority values; as a list of boxed Integer, an element is null if the JSON
     * array holds null.
     */
    @Expose
    @SerializedName("priority")
    private List<Integer> priority;

    @Expose
    @SerializedName("start_at")
    private String startAt;

    @Expose
    @SerializedName("end_at")
    private String endAt;

    /**
     * AssignTo declares no fields, so Gson keeps only that an object was present: whatever keys it
     * held are dropped on reading, and it serializes as an empty object.
     */
    @Expose
    @SerializedName("assign_to")
    private AssignTo assignTo;

    @Expose
    @SerializedName("senders")
    private Senders senders;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Several order keys as text, kept in the order the server listed them.
     */
    @Expose
    @SerializedName("order_by")
    private List<String> orderBy;

    /**
     * Gson's enum reading turns a value that matches no GroupByType constant into null rather than
     * failing.
     */
    @Expose
    @SerializedName("group_by")
    private GroupByType groupBy;

    @Expose
    @SerializedName("pos")
    private long pos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getHidden() {
        return hidden;
    }

    public void setHidden(Calendar hidden) {
        this.hidden = hidden;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getProjects() {
        return projects;
    }

    public void setProjects(List<String> projects) {
        this.projects = projects;
    }

    public List<String> getContexts() {
        return contexts;
    }

    public void setContexts(List<String> contexts) {
        this.contexts = contexts;
    }

    public List<Integer> getPriority() {
        return priority;
    }

    public void setPriority(List<Integer> priority) {
        this.priority = priority;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public AssignTo getAssignTo() {
        return assignTo;
    }

    public void setAssignTo(AssignTo assignTo) {
        this.assignTo = assignTo;
    }

    public Senders getSenders() {
        return senders;
    }

    public void setSenders(Senders senders) {
        this.senders = senders;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(List<String> orderBy) {
        this.orderBy = orderBy;
    }

    public GroupByType getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(GroupByType groupBy) {
        this.groupBy = groupBy;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }
}
