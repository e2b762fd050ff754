/*
 * Base for serializable synced entities, holding the uuid, usn and created/updated times mapped by
 * Gson, plus a local change flag. The created and updated setters raise that flag through
 * setChanged, which also notifies an optional listener. The listener is transient, so Java
 * serialization does not carry it.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.utils.StringUtils;

import java.io.Serializable;
import java.util.Calendar;

public abstract class BaseEntity implements Serializable {

    @Expose
    @SerializedName("uuid")
    protected String uuid;

    @Expose
    @SerializedName("usn")
    protected long usn;

    @Expose
    @SerializedName("created")
    protected Calendar created;

    @Expose
    @SerializedName("updated")
    protected Calendar updated;

    private boolean isChanged;

    private transient OnPropertyChangeListener mDataChangeListener;

    public void setOnDataChangeListener(OnPropertyChangeListener l) {
        mDataChangeListener = l;
    }

    public boolean isChanged() {
        return isChanged;
    }

    /**
     * The listener receives the new value on every call, including when the flag is set back to
     * false.
     */
    public void setChanged(boolean isChanged) {
        this.isChanged = isChanged;
        if (mDataChangeListener != null) {
            mDataChangeListener.onChange(isChanged);
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getUsn() {
        return usn;
    }

    public void setUsn(long usn) {
        // A zero usn is ignored, so an incoming zero never wipes a usn the entity already holds.
        if (usn != 0) {
            this.usn = usn;
        }
    }

    public Calendar getCreated() {
        return created;
    }

    public void setCreated(Calendar created) {
        this.created = created;
        setChanged(true);
    }

    public Calendar getUpdated() {
        return updated;
    }

    public void setUpdated(Calendar updated) {
        this.updated = updated;
        setChanged(true);
    }

    public interface OnPropertyChangeListener {
        void onChange(boolean isChanged);
    }

    /**
     * For a Task whose repeat number is non-empty, the key joins both parts: uuid "abc" with
     * repeat number "3" gives "abc_3". Any other entity, or a Task without a repeat number,
     * returns the bare uuid.
     */
    public String getUniqUuid() {
        if (this instanceof Task) {
            Task task = (Task) this;
            if (StringUtils.isNotEmpty(task.getRepeatNo())) {
                return task.getUuid() + "_" + task.getRepeatNo();
            }
        }
        return uuid;
    }
}
