/*
 * Adds an ordering position and per-row grouping state to entities, and gives type-neutral access
 * to fields that only some subclasses have. The getBase... accessors check the runtime type and
 * read from a Task or Project, falling back to null or 0 for other types. Every status predicate
 * here answers false, so its isNot... partner answers true until a subclass such as
 * BaseTimestampsEntity overrides it.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.Constants;
import im.doit.doitim.data.model.TagFilter;
import im.doit.doitim.utils.PrefUtils;

import java.io.Serializable;
import java.util.Calendar;

public abstract class BaseEntityWithPos extends BaseEntity implements DataEntity, Serializable {

    @Expose
    @SerializedName("pos")
    protected long pos;

    /**
     * collapse, isGroup and sizeInGroup carry no Gson annotations; they are in-memory state that
     * callers set.
     */
    private boolean collapse;

    private boolean isGroup;

    private int sizeInGroup;

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
        setChanged(true);
    }

    public boolean isTask() {
        return this instanceof Task;
    }

    public boolean isProject() {
        return this instanceof Project;
    }

    public boolean isGoal() {
        return this instanceof Goal;
    }

    public boolean isTaskContext() {
        return this instanceof TaskContext;
    }

    public String getBaseContext() {
        // Tasks and projects both carry a context; every other subtype yields null.
        return isTask() ? ((Task) this).getContext() : isProject() ? ((Project) this).getContext() : null;
    }

    public String getBaseProject() {
        // Only a Task answers with its project value; all other types give null, and non-task
        // types also report priority 0 below.
        return isTask() ? ((Task) this).getProject() : null;
    }

    public int getBasePriority() {
        return isTask() ? ((Task) this).getPriority() : 0;
    }

    public Calendar getBaseStartAt() {
        return isTask() ? ((Task) this).getStartAt() : isProject() ? ((Project) this).getStartAt() : null;
    }

    public Calendar getBaseEndAt() {
        return isTask() ? ((Task) this).getEndAt() : isProject() ? ((Project) this).getEndAt() : null;
    }

    public boolean isTagFilter() {
        return this instanceof TagFilter;
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isDeleted() {
        return false;
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isNotDeleted() {
        // Each isNot... form calls its positive check, so overriding only the positive method
        // keeps both in step.
        return !isDeleted();
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isNotHidden() {
        return !isHidden();
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isArchived() {
        return false;
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isNotArchived() {
        return !isArchived();
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isTrashed() {
        return false;
    }

    public abstract Calendar getTrashed();

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isNotTrashed() {
        return !isTrashed();
    }

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isCompleted() {
        return false;
    }

    public abstract Calendar getCompleted();

    /**
     * @see BaseTimestampsEntity
     */
    public boolean isNotCompleted() {
        return !isCompleted();
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public int getSizeInGroup() {
        return sizeInGroup;
    }

    public void setSizeInGroup(int sizeInGroup) {
        this.sizeInGroup = sizeInGroup;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Every entity is non-editable unless a subclass overrides this.
     */
    public boolean isEditable() {
        return false;
    }

    public void initPos() {
        // Only a zero position is filled in, so calling this again on an entity that already has a
        // position changes nothing.
        if (pos == 0) {
            // The new position is the stored maximum plus Constants.GAP: a stored maximum M gives
            // M + GAP.
            long _pos = PrefUtils.getMaxPosition() + Constants.GAP;
            // Only a sum exactly equal to Long.MAX_VALUE meets this test, and it is lowered by
            // one.
            if (_pos > Long.MAX_VALUE - 1) {
                _pos = Long.MAX_VALUE - 1;
            }
            // setPos also marks the entity as changed; the same value is then passed to
            // PrefUtils.updateMaxPosition.
            setPos(_pos);
            PrefUtils.updateMaxPosition(_pos);
        }
    }
}
