/*
 * Derives an entity's state from nullable timestamps, each state being set when its time is
 * non-null, with a fixed precedence. Deleted outranks archived, archived outranks trashed, and
 * trashed outranks completed. These setters only store the value and, unlike setPos, do not mark
 * the entity as changed.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public abstract class BaseTimestampsEntity extends BaseEntityWithPos {

    @Expose
    @SerializedName("deleted")
    protected Calendar deleted;

    @Expose
    @SerializedName("trashed")
    protected Calendar trashed;

    @Expose
    @SerializedName("completed")
    protected Calendar completed;

    @Expose
    @SerializedName("archived")
    protected Calendar archived;

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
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

    public Calendar getArchived() {
        return archived;
    }

    public void setArchived(Calendar archived) {
        this.archived = archived;
    }

    @Override
    public boolean isDeleted() {
        return deleted != null;
    }

    @Override
    public boolean isNotDeleted() {
        return !isDeleted();
    }

    @Override
    public boolean isArchived() {
        // The hidden check uses the inherited isHidden, which is false unless a subclass overrides
        // it.
        return isNotDeleted() && isNotHidden() && archived != null;
    }

    @Override
    public boolean isNotArchived() {
        return !isArchived();
    }

    @Override
    public boolean isTrashed() {
        // An entity with both trashed and archived set reports archived, not trashed.
        return isNotDeleted() && isNotHidden() && isNotArchived() && trashed != null;
    }

    @Override
    public boolean isNotTrashed() {
        return !isTrashed();
    }

    @Override
    public boolean isCompleted() {
        // Hidden is not tested directly here. Because hidden also blocks the archived and trashed
        // checks, a hidden entity with a completed time counts as completed even when archived or
        // trashed times are set.
        return isNotDeleted() && isNotArchived() && isNotTrashed() && completed != null;
    }

    @Override
    public boolean isNotCompleted() {
        return !isCompleted();
    }
}
