/*
 * Gson maps the two @Expose fields to the name and deleted keys; the rest comes from BaseEntity.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A tag. Tasks refer to tags by name (Task.getTags), not by uuid.
 */
public class Tag extends BaseEntity {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    public String getName() {
        return name;
    }

    /**
     * Unlike TaskContext.setName, this does not call setChanged.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }
}
