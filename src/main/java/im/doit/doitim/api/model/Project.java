/*
 * Holds a project mapped by Gson through @Expose and @SerializedName, and sorts it into today,
 * tomorrow, next, scheduled or someday views from its status string and start date. Most setters
 * flag the entity through the inherited setChanged. The context and goal setters also drop cached
 * display names, which the name getters refill from the shared Cache. The inherited deleted,
 * archived, trashed and completed timestamps drive isDead and isEditable, and
 * updateAfterStartAtChange adjusts the end date after the start moves.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class Project extends BaseTimestampsEntity implements MingleEntity,
		DataEntity {

	/**
	 * 项目名称
	 */
	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * 项目所属 Context ID
	 */
	@Expose
	@SerializedName("context")
	private String context;

	/**
	 * 项目所属 Goal ID
	 */
	@Expose
	@SerializedName("goal")
	private String goal;

	/**
	 * 项目当前的 Notice ID
	 */
	@Expose
	@SerializedName("activeNotice")
	private String activeNotice;

	/**
	 * 项目所属分组依据
	 */
	@Expose
	@SerializedName("groupBy")
	private GroupByType groupBy;

	/**
	 * 项目开始时间
	 */
	@Expose
	@SerializedName("start_at")
	private Calendar startAt;

	/**
	 * 项目结束时间
	 */
	@Expose
	@SerializedName("end_at")
	private Calendar endAt;

	/**
	 * 项目状态
	 */
	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * 项目备注
	 */
	@Expose
	@SerializedName("notes")
	private String notes;

	/**
	 * 项目媒体列表
	 */
	@Expose
	@SerializedName("medias")
	private List<Media> medias;

	/**
	 * 项目来源 ID
	 */
	@Expose
	@SerializedName("fromTask")
	private String fromTask;

	@Expose
	@SerializedName("repeatNo")
	private String repeatNo;

	private String goalName;

	private String contextName;

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
		setChanged(true);
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
		// Clearing the cached name makes getContextName look up the new id instead of returning
		// the previous context's name.
		this.contextName = null;
		setChanged(true);
	}

	public String getGoal() {
		return goal;
	}

	public void setGoal(String goal) {
		this.goal = goal;
		this.goalName = null;
		setChanged(true);
	}

	public GroupByType getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(GroupByType groupBy) {
		this.groupBy = groupBy;
		setChanged(true);
	}

	public String getActiveNotice() {
		return activeNotice;
	}

	public void setActiveNotice(String activeNotice) {
		this.activeNotice = activeNotice;
		setChanged(true);
	}

	public String getFromTask() {
		return fromTask;
	}

	/**
	 * Unlike most setters, this one and setRepeatNo do not call setChanged, so changing only these
	 * fields leaves the project unflagged.
	 */
	public void setFromTask(String fromTask) {
		this.fromTask = fromTask;
	}

	public String getRepeatNo() {
		return repeatNo;
	}

	public void setRepeatNo(String repeatNo) {
		this.repeatNo = repeatNo;
	}

	public List<Media> getMedias() {
		return medias;
	}

	public void setMedias(List<Media> medias) {
		this.medias = medias;
		setChanged(true);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
		setChanged(true);
	}

	public Calendar getStartAt() {
		return startAt;
	}

	public void setStartAt(Calendar startAt) {
		this.startAt = startAt;
		setChanged(true);
	}

	public Calendar getEndAt() {
		return endAt;
	}

	public void setEndAt(Calendar endAt) {
		this.endAt = endAt;
		setChanged(true);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		setChanged(true);
	}

	public boolean isInactive() {
		return "inactive".equals(status);
	}

	public boolean isActive() {
		return "active".equals(status);
	}

	public boolean isDead() {
		return !isNotDead();
	}

	public boolean isNotDead() {
		// All four timestamps must be null, so completing a project is enough to make it dead.
		return deleted == null && archived == null && trashed == null
				&& completed == null;
	}

	public String getContextName() {
		// Looks up only when no name is cached and a context id is set; if the map has no entry
		// the name stays unset and the lookup repeats on the next call.
		if (StringUtils.isEmpty(contextName)
				&& StringUtils.isNotEmpty(this.context)) {
			TaskContext context = Cache.getInstance()
					.getTaskContextMap().get(this.context);
			if (context != null) {
				contextName = context.getName();
			}
		}
		return contextName;
	}

	public String getGoalName() {
		if (StringUtils.isEmpty(goalName)
				&& StringUtils.isNotEmpty(this.goal)) {
			Goal goal = Cache.getInstance().getGoalMap().get(this.goal);
			if (goal != null) {
				goalName = goal.getName();
			}
		}
		return goalName;
	}

	@Override
	public String getTitle() {
		return getName();
	}

	/**
	 * 是否可编辑
	 */
	@Override
	public boolean isEditable() {
		// Ignores completed, so a completed project counts as dead yet stays editable.
		return !isDeleted() && !isArchived() && !isTrashed();
	}

	public boolean isNotEditable() {
		return !isEditable();
	}

	public boolean isToday() {
		// An active project whose start falls before the start of tomorrow counts, so a start date
		// already in the past also lands in today.
		return isActive() && startAt != null && DateUtils.before(startAt, DateUtils.startOfTomorrow(), false);
	}

	public boolean isTomorrow() {
		return startAt != null && DateUtils.isTomorrow(startAt);
	}


	public boolean isNext() {
		// Active with no start date is next; inactive with no start date is someday.
		return isActive() && startAt == null;
	}

	public boolean isSchedule() {
		return isInactive() && startAt != null || DateUtils.after(startAt, DateUtils.endOfToday(), false);
	}

	public boolean isSomeday() {
		return isInactive() && startAt == null;
	}
	 /**
	  * With no start, an end before the end of today is cleared; with a start, an end before it
	  * becomes a copy of the start, e.g. start moved to the 10th 09:00 with end on the 8th gives
	  * end 10th 09:00. A null end is left alone.
	  */
	 public void updateAfterStartAtChange(Calendar oriStartAt) {
        if (getEndAt() != null) {
            Calendar endAt = getEndAt();
            if (getStartAt() == null && DateUtils.before(getEndAt(), DateUtils.endOfToday(), true)) {
                endAt = null;
            } else {
                if (getStartAt() != null && DateUtils.before(getEndAt(), getStartAt(), true)) {
                    endAt = Calendar.getInstance();
                    endAt.setTimeInMillis(getStartAt().getTimeInMillis());
                }
            }
            setEndAt(endAt);
        }
    }

}
