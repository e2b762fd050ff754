/*
 * Holds a contact group as Gson reads it from the server: each exposed field is filled from the
 * JSON key named in its SerializedName, and a key that is absent leaves the field null, or 0 for
 * pos.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A group of contacts, pulled from the server and kept in the cache by uuid.
 */
public class ContactGroup extends BaseEntity {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    @Expose
    @SerializedName("pos")
    private long pos;

    public String getName() {
        return name;
    }

    /**
     * Unlike Goal's setters, this one stores the value and marks nothing as changed.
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

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }
}
