package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.data.model.enums.GroupByType;

/**
 * A goal groups projects and tasks. It shares the lifecycle timestamps of BaseTimestampsEntity
 * with Project, and its class name is stored by the widgets as a data type.
 */
public class Goal extends BaseTimestampsEntity {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("group_by")
    private GroupByType groupBy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        setChanged(true);
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
        setChanged(true);
    }

    public GroupByType getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(GroupByType groupBy) {
        this.groupBy = groupBy;
        setChanged(true);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    /**
     * Same rule as Project: a completed goal stays editable, so it can be uncompleted.
     */
    @Override
    public boolean isEditable() {
        return !isDeleted() && !isArchived() && !isTrashed();
    }

    public boolean isNotEditable() {
        return !isEditable();
    }
}
