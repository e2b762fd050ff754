package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.data.model.enums.GroupByType;

import java.util.Calendar;

/**
 * A context (place or tool) a task needs. Contexts are only ever deleted, never trashed or
 * completed, so getTrashed and getCompleted are always null.
 */
public class TaskContext extends BaseEntityWithPos {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("group_by")
    private GroupByType groupBy;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        setChanged(true);
    }

    public GroupByType getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(GroupByType groupBy) {
        this.groupBy = groupBy;
        setChanged(true);
    }

    public Calendar getDeleted() {
        return deleted;
    }

    /**
     * Like BaseTimestampsEntity.setDeleted, this does not mark the context changed.
     */
    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public Calendar getTrashed() {
        return null;
    }

    @Override
    public Calendar getCompleted() {
        return null;
    }
}
