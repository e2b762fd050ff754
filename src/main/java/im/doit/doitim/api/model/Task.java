/*
 * Models a task whose fields map to JSON through Gson. Most setters also call setChanged(true).
 * The setters enforce several rules. Project and goal exclude each other. Giving an inbox task a
 * project or goal moves it to `next`. Changing an id clears its cached display name.
 * updateAfterStartAtChange and updateEndAt keep start, end, repeater, reminders and the `now` flag
 * consistent after a date edit, and updateEndAt can call updateAfterStartAtChange. The attribute
 * and date predicates sort tasks into inbox, today, tomorrow, scheduled, someday and waiting.
 * deepCloneForBuildRepeaterInstance copies a task shifted by whole days.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 任务对象
 */

public class Task extends BaseTimestampsEntity {
		private String contextName;
		private String projectName;
		private String goalName;
		/**
		 * notes备注
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("notes")
		private String notes;

		/**
		 * attribute:inbox:表示在收集箱;next:表示在接下来
		 */

		@Expose(serialize = true, deserialize = true)
		@SerializedName("attribute")
		private Attribute attribute;

		/**
		 * start_at任务开始时间
		 */

		@Expose(serialize = true, deserialize = true)
		@SerializedName("start_at")
		private Calendar startAt;
		/**
		 * Passed to DateUtils comparisons as the all-day flag, and decides whether a corrected end
		 * time gets an added hour.
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("all_day")
		private boolean allDay;
		
		/**
		 * end_at 任务结束时间
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("end_at")
		private Calendar endAt;
		/**
		 * 重复设置
		 */

		@Expose(serialize = true, deserialize = true)
		@SerializedName("repeater")
		private Repeater repeater;
		/**
		 * 归档至:context表示上下文uuid
		 */

		@Expose(serialize = true, deserialize = true)
		@SerializedName("context")
		private String context;
		/**
		 * project表示归属的项目的uuid
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("project")
		private String project;
		/**
		 * goal 表示归属的目标的uuid
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("goal")
		private String goal;
		/**
		 * tags表示标签uuid的列表
		 */

		@Expose(serialize = true, deserialize = true)
		@SerializedName("tags")
		private List<String> tags = null;

		/**
		 * priority任务优先级
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("priority")
		private int priority;

		/**
		 * sent_at 日程时间
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("sent_at")
		private Calendar sentAt;

		/**
		 * 提醒时间 <br/>
		 * 
		 * @Field reminders
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("reminders")
		private List<Reminder> reminders = null;

		/**
		 * 指派任务
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("assignment")
		private Assignment assignment;

		/**
		 * 任务来源<br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("source")
		private String source;

		/**
		 * 任务日程邮件发件人姓名<br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("sender")
		private String sender;

		/**
		 * 任务日程邮件发件人Email<br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("sender_email")
		private String senderEmail;

		/**
		 * 任务日程邮件发件任务<br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("sender_task")
		private String senderTask;
		
		/**
		 * 发送邮件赠送日程的操作来源<br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("send_origin")
		private String sendOrigin;
		
		/**
		 * 重复任务实例从重复任务生成 <br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("repeat_no")
		private String repeatNo;
		
		/**
		 * 子任务转化来的 <br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("from_subtask")
		private String fromSubtask;
		
		/**
		 * 任务隐藏时间 <br/>
		 */
		@Expose(serialize = true, deserialize = true)
		@SerializedName("hidden")
		private Calendar hidden;
		
		/**
         * 任务媒体信息 list jsonArray
         * */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("medias")
        private List<Media> medias;

        /**
         * Cleared by updateAfterStartAtChange whenever the task is no longer a today task.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("now")
        private boolean now;
        
        /**
         * 时间预估
         * */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("estimated_time")
        private int estimatedTime;
        
        /**
		 * 任务花费时间
		 * **/
		@Expose(serialize = true, deserialize = true)
		@SerializedName("spent_time")
		private int spentTime;
		
		@Expose(serialize = true, deserialize = true)
		@SerializedName("title")
		private String title;
		
        public List<Media> getMedias() {
            return medias;
        }

        /**
         * The media list is stored by reference, not copied.
         */
        public void setMedias(List<Media> medias) {
            this.medias = medias;
            setChanged(true);
        }
		
		/**
		 * @return the assignment
		 */
		public Assignment getAssignment() {
			return assignment;
		}

		/**
		 * @param assignment
		 *            the assignment to set
		 */
		public void setAssignment(final Assignment assignment) {
			this.assignment = assignment;
			setChanged(true);
		}
		
		public String getSendOrigin() {
			return this.sendOrigin;
		}
		
		public void setSendOrigin(final String sendOrigin) {
			this.sendOrigin = sendOrigin;
			setChanged(true);
		}
		
		/**
		 * @return the repeater
		 */
		public Repeater getRepeater() {
			return repeater;
		}

		/**
		 * @param repeater
		 *            the repeater to set
		 */
		public void setRepeater(Repeater repeater) {
			this.repeater = repeater;
			setChanged(true);
		}

		/**
		 * @return the context
		 */
		public String getContext() {
			return context;
		}

		/**
		 * @param context
		 *            the context to set
		 */
		public void setContext(String context) {
			this.context = context;
			// Resetting the name makes getContextName look up the new id in Cache on its next
			// call.
			this.contextName = null;
			setChanged(true);
		}

		/**
		 * @return the project
		 */
		public String getProject() {
			return project;
		}

		/**
		 * @param project
		 *            the project to set
		 */
		public void setProject(String project) {
			this.project = project;
			this.projectName = null;
			// Only a non-empty project clears the goal. Because setGoal(null) passes an empty
			// value, it does not call setProject back, so the two setters do not recurse.
			if(StringUtils.isNotEmpty(project)) {
				setGoal(null);
				if(isInbox()) {
					// For example, an inbox task given a project becomes `next`.
					setAttribute(Attribute.next); //project > inbox
				}
			}
			
			setChanged(true);
		}

		public String getGoal() {
			return goal;
		}

		public void setGoal(String goal) {
			this.goal = goal;
			this.goalName = null;
			// Mirrors setProject: a non-empty goal clears the project, and an inbox task moves to
			// `next`.
			if(StringUtils.isNotEmpty(goal)) {
				setProject(null);
				if(isInbox()) {
					setAttribute(Attribute.next); //goal > inbox
				}
			}
			setChanged(true);
		}

		public String getRepeatNo() {
			return repeatNo;
		}

		public void setRepeatNo(final String repeatNo) {
			this.repeatNo = repeatNo;
			setChanged(true);
		}

		public String getFromSubtask() {
			return fromSubtask;
		}

		public void setFromSubtask(final String fromSubtask) {
			this.fromSubtask = fromSubtask;
			setChanged(true);
		}
		
		/**
		 * @return notes
		 */
		public String getNotes() {
			return notes;
		}

		/**
		 * @param notes
		 *            the notes to set
		 */
		public void setNotes(final String notes) {
			this.notes = notes;
			setChanged(true);
		}

		/**
		 * @return the attribute
		 */
		public Attribute getAttribute() {
			return attribute;
		}

		/**
		 * @param attribute
		 *            the task_attribute to set
		 */
		public void setAttribute(Attribute attribute) {
			this.attribute = attribute;
			setChanged(true);
		}

		/**
		 * @return the allDay
		 */
		public boolean isAllDay() {
			return allDay;
		}

		/**
		 * @param allDay
		 *            the allDay to set
		 */
		public void setAllDay(boolean allDay) {
			this.allDay = allDay;
			setChanged(true);
		}

		/**
		 * @return the start_at
		 */
		public Calendar getStartAt() {
			return startAt;
		}

		/**
		 * @param startAt
		 *            the startAt to set
		 */
		public void setStartAt(Calendar startAt) {
			this.startAt = startAt;
			setChanged(true);
		}

		/**
		 * @return the end_at
		 */
		public Calendar getEndAt() {
			return endAt;
		}

		/**
		 * @param endAt
		 *            the endAt to set
		 */
		public void setEndAt(Calendar endAt) {
			this.endAt = endAt;
			setChanged(true);
		}

		/**
		 * @return the tags
		 */
		public List<String> getTags() {
			return tags;
		}

		/**
		 * @param tags
		 *            the tags to set
		 */
		public void setTags(List<String> tags) {
			this.tags = tags;
			setChanged(true);
		}

		/**
		 * @return the priority
		 */
		public int getPriority() {
			return priority;
		}

		/**
		 * @param priority
		 *            the priority to set
		 */
		public void setPriority(int priority) {
			this.priority = priority;
			setChanged(true);
		}

		/**
		 * @return the sent_at
		 */
		public Calendar getSentAt() {
			return sentAt;
		}

		/**
		 * @param sentAt
		 *            the sentAt to set
		 */
		public void setSentAt(Calendar sentAt) {
			this.sentAt = sentAt;
			setChanged(true);
		}

		/**
		 * @return the reminders
		 */
		public List<Reminder> getReminders() {
			return this.reminders;
		}

		/**
		 * @param reminders
		 *            the reminders to set
		 */
		public void setReminders(List<Reminder> reminders) {
			this.reminders = reminders;
			setChanged(true);

		}

		/**
		 * @return the sender
		 */
		public String getSender() {
			return sender;
		}

		/**
		 * @param sender
		 *            the sender to set
		 */
		public void setSender(String sender) {
			this.sender = sender;
			setChanged(true);
		}

		/**
		 * @return the senderEmail
		 */
		public String getSenderEmail() {
			return senderEmail;
		}

		/**
		 * @param senderEmail
		 *            the senderEmail to set
		 */
		public void setSenderEmail(String senderEmail) {
			this.senderEmail = senderEmail;
			setChanged(true);
		}

		/**
		 * @return the senderTask
		 */
		public String getSenderTask() {
			return senderTask;
		}

		/**
		 * @param senderTask
		 *            the senderTask to set
		 */
		public void setSenderTask(String senderTask) {
			this.senderTask = senderTask;
			setChanged(true);
		}

		/**
		 * @return the now
		 */
		public boolean getNow() {
			return now;
		}

		/**
		 * @param now
		 *            the now to set
		 */
		public void setNow(boolean now) {
			this.now = now;
			setChanged(true);
		}

		/**
		 * @return the source
		 */
		public String getSource() {
			return source;
		}

		/**
		 * @param source
		 *            the source to set
		 */
		public void setSource(String source) {
			this.source = source;
		}
		/**
		 * @return the estimatedTime
		 */
		public int getEstimatedTime() {
			return estimatedTime;
		}

		/**
		 * @param estimatedTime
		 *            the estimatedTime to set
		 */
		public void setEstimatedTime(final int estimatedTime) {
			this.estimatedTime = estimatedTime;
			setChanged(true);
		}
		
		/**
		 * @return the spentTime
		 */
		public int getSpentTime() {
			return spentTime;
		}

		/**
		 * @param spentTime
		 *            the spentTime to set
		 */
		public void setSpentTime(final int spentTime) {
			this.spentTime = spentTime;
			setChanged(true);
		}
		
		@Override
		public String getTitle() {
			return title;
		}

		public void setTitle(final String title) {
			this.title = title;
			setChanged(true);
		}
		
		/**
		 * @return the hidden
		 */
		public Calendar getHidden() {
			return hidden;
		}

		/**
		 * @param hidden
		 *            the hidden to set
		 */
		public void setHidden(final Calendar hidden) {
			this.hidden = hidden;
			setChanged(true);
		}
		
		public boolean isRepeat() {
			// A task with a repeater counts as repeating only when it is not an assignment.
			return hasRepeater() && !isAssignment();
		}
		
		public boolean hasRepeater() {
			return getRepeater() != null;
		}
		
		public boolean notRepeater() {
			return getRepeater() == null;
		}
		
		public boolean isAssignment() {
			boolean result = getAssignment() != null;
			final Assignment assignment = getAssignment();
			// A task counts as an assignment only when its Assignment holds a non-empty item list.
			// An Assignment with no items does not count.
			result = result && assignment != null && !CollectionUtils.isEmpty(assignment.getItems());
			return result;
		}
		
		public boolean isSent() {
			return StringUtils.isNotEmpty(this.sender) || StringUtils.isNotEmpty(this.senderEmail);
		}
		
		public boolean isDead() {
			return !isNotDead();
		}
		
		public boolean isNotDead() {
			// A task is alive only while all five lifecycle timestamps are null. Setting any one
			// of them makes isDead true.
			return deleted == null && hidden == null && archived == null && trashed == null && completed == null;
		}
		
		@Override
		public boolean isHidden() {
			return hidden != null;
		}
		
		public String getTaskUuid() {
			// Joined by plain string concatenation: uuid "abc" with repeatNo "3" gives "abc3". A
			// null repeatNo appends the text "null".
			return getUuid() + getRepeatNo();
		}
		
		public boolean isInbox() {
			return Attribute.inbox.equals(getAttribute());
		}
		
		public boolean isToday() {
			// Includes any planned, non-repeating task starting on or before the end of today, so
			// overdue starts count as today as well.
			return Attribute.plan.equals(getAttribute()) && notRepeater() && DateUtils.beforeOrEq(startAt, DateUtils.endOfToday(), allDay);
		}
		
		public boolean isNext() {
			return Attribute.next.equals(getAttribute());
		}
		
		public boolean isScheduled() {
			// A planned task counts as scheduled if it repeats or starts after the end of
			// tomorrow. Repeating tasks never count as today or tomorrow.
			return Attribute.plan.equals(getAttribute()) && (isRepeat() || DateUtils.after(startAt, DateUtils.endOfTomorrow(), allDay));
		}
		
		public boolean isSomeday() {
			return Attribute.noplan.equals(attribute);
		}
		
		public boolean isWaiting() {
			return Attribute.waiting.equals(attribute);
		}
		
		@Override
		public boolean isEditable() {
			return !isDeleted() && !isTrashed() && !isArchived();
		}
		
		public boolean isNotEditable() {
			return !isEditable();
		}
		
		public boolean isTomorrow() {
			// The start must fall between the start and end of tomorrow, inclusive, with the same
			// attribute and repeater conditions as isToday.
			return Attribute.plan.equals(attribute) && notRepeater() && DateUtils.afterOrEq(startAt, DateUtils.startOfTomorrow(), allDay) && DateUtils.beforeOrEq(startAt, DateUtils.endOfTomorrow(), allDay);
		}
		
		public boolean isWaitingMyself() {
			return isWaiting() && !isAssignment();
		}
		
		public boolean isRepeaterEditable() {
			// Only a live task with an empty repeatNo may have its repeater edited, so generated
			// repeat instances cannot.
			return isNotDead() && !StringUtils.isNotEmpty(repeatNo);
		}
		
		/**
		 * 开始时间变化后调整相关属性:
		 * attribute 为 inbox 时,清空项目和目标
		 * 没有开始日时,清空重复
		 * 结束时间早于开始时间时,修正结束时间
		 * 相对提醒随开始时间平移,没有开始日时去掉相对提醒
		 */
		public void updateAfterStartAtChange(Calendar oriStartAt) {
			// The steps below run in order and each reads the state left by the one before. An
			// inbox task loses its project and goal here.
			if (Attribute.inbox.equals(attribute)) {
				this.setProject(null);
				this.setGoal(null);
			}	 
			// A repeater needs a start date, so it is dropped when the start was removed.
			if (this.getRepeater() != null && this.getStartAt() == null) {
				this.setRepeater(null);
			}
			
			if (this.getEndAt() != null) {
				Calendar endAt = this.getEndAt();
				// With no start, an end that falls before the end of today is discarded.
				if (this.getStartAt() == null && DateUtils.before(this.getEndAt(), DateUtils.endOfToday(), allDay)) {
					endAt = null;
				} else if (this.getStartAt() != null && 
						DateUtils.before(this.getEndAt(), this.getStartAt(), this.isAllDay())) {
					// A fresh Calendar keeps the end from sharing the start's object.
					endAt = Calendar.getInstance();
					endAt.setTimeInMillis(this.getStartAt().getTimeInMillis());
					if (!this.isAllDay()) {
						DateUtils.addCurrentDateHour(endAt, 1, false);
					}
				}

				this.setEndAt(endAt);
			}
			
			if (CollectionUtils.isNotEmpty(this.getReminders())) {		
				long diff = 0L;
				if (oriStartAt != null && this.getStartAt() != null) {
					// diff is the old start minus the new start. Moving the start from 9:00 to
					// 11:00 gives -2h, so a relative reminder at 8:30 moves to 10:30.
					diff = oriStartAt.getTimeInMillis() - this.getStartAt().getTimeInMillis();
				}
				final ArrayList<Reminder> reminders = new ArrayList<Reminder>();
				for (final Reminder reminder : this.getReminders()) {
					// Without a start, relative reminders are dropped. Absolute reminders are
					// always kept unchanged.
					if (this.getStartAt() == null && reminder.isRelative()) {
						continue;
					} else if (!reminder.isRelative()) {
						reminders.add(reminder);
						continue;
					}
					Calendar reminderTime = reminder.getTime();
					final long reminderTimeMills = reminderTime.getTimeInMillis() - diff; 
					reminderTime.setTimeInMillis(reminderTimeMills);
					reminder.setTime(reminderTime);
					// A new list is built, but the Reminder objects in it are the same objects as
					// before.
					reminders.add(reminder);
				}
				// An empty result is stored as null, not as an empty list.
				if (CollectionUtils.isEmpty(reminders)) {
					this.setReminders(null);
				} else {
					this.setReminders(reminders);
				}
			}
			
			// The `now` flag is only kept on tasks that still qualify as today.
			if (!this.isToday() && this.getNow()) {
				this.setNow(false);
			}
		}
		
		/**
		 * Stores the new end first. If the end then falls before tomorrow with no start, or before
		 * the existing start, the start is pulled to the end. For an all-day task, the start
		 * becomes the start of that day.
		 */
		public void updateEndAt(Calendar endAt) {
			this.setEndAt(endAt);

			if (this.getEndAt() != null && !isAssignment() && (
					(this.getStartAt() == null && DateUtils.before(endAt, DateUtils.startOfTomorrow(), isAllDay())) ||
					DateUtils.before(endAt, this.getStartAt(), isAllDay()))) {
				final Calendar cal = Calendar.getInstance();
				// The start gets its own copy, so start and end do not share one Calendar.
				cal.setTimeInMillis(this.getEndAt().getTimeInMillis());
				final Calendar oriStartAt = this.getStartAt();
				if (isAllDay()) {
					DateUtils.startOfDate(cal);
					this.setStartAt(cal);
				} else {
					this.setStartAt(cal);
				}

				// A task that gains a start date this way becomes planned.
				if (this.startAt != null && !Attribute.plan.equals(attribute)) {
					this.setAttribute(Attribute.plan);
				}

				// Follow-up adjustments such as shifting reminders run only when there was an
				// earlier start to measure from.
				if (oriStartAt != null) {
					this.updateAfterStartAtChange(oriStartAt);
				}
			}
		}
		
		public String getContextName() {
			// A lookup that finds nothing leaves the name null, so the next call looks it up
			// again.
			if(StringUtils.isEmpty(contextName) && StringUtils.isNotEmpty(context)) {
				TaskContext taskContext = Cache.getInstance().getTaskContextMap().get(context);
				if (taskContext != null) {
					contextName = taskContext.getName();
				}
			}
			return contextName;
		}
		
		public String getGoalName() {
			if(StringUtils.isEmpty(goalName) && StringUtils.isNotEmpty(this.goal)) {
				Goal goal = Cache.getInstance().getGoalMap().get(this.goal);
				if (goal != null) {
					goalName = goal.getName();
				}
			}
			return goalName;
		}
		
		public String getProjectName() {
			if(StringUtils.isEmpty(projectName) && StringUtils.isNotEmpty(this.project)) {
				// The active projects are searched first, then the inactive ones.
				Project aProject = Cache.getInstance().getActiveProjectMap().get(this.project);
				if (aProject != null) {
					projectName = aProject.getName();
				} else {
					aProject = Cache.getInstance().getInactiveProjectMap().get(this.project);
					if (aProject != null) {
						projectName = aProject.getName();
					}
				}
			}
			return projectName;
		}
		
		/**
		 * 构造重复实例专用的深度模型拷贝
		 * 开始时间、结束时间和提醒按 diffDay 天平移
		 * 附件沿用源任务的附件
		 * @param diffDay 平移的天数
		 */
		public Task deepCloneForBuildRepeaterInstance(final int diffDay) {
			// Used for repeat instances. Most fields are copied, with dates and reminders shifted
			// by diffDay days. Repeater, repeatNo, assignment, sender fields, spentTime and now
			// are not copied.
			final Task task = new Task();
			// The clone keeps the source uuid instead of getting a new one.
			task.setUuid(this.uuid);
			task.setTitle(this.title);
			task.setNotes(this.notes);
			task.setAllDay(this.allDay);
			task.setAttribute(this.attribute);
			task.setStartAt(DateUtils.copyDate(this.startAt));
			if (task.getStartAt() != null) {
                // A diffDay of 7 moves the start to the same weekday and time one week later.
                task.getStartAt().add(Calendar.DAY_OF_MONTH, diffDay);
            }
			task.setEndAt(DateUtils.copyDate(this.endAt));
			if (task.getEndAt() != null) {
                task.getEndAt().add(Calendar.DAY_OF_MONTH, diffDay);
            }
			task.setPriority(this.priority);
			task.setProject(this.project);
			// setGoal runs after setProject. If both were non-empty, the goal would be kept and
			// the project cleared.
			task.setGoal(this.goal);
			task.setContext(this.context);
			task.setCompleted(DateUtils.copyDate(this.completed));
			task.setTrashed(DateUtils.copyDate(this.trashed));
			task.setArchived(DateUtils.copyDate(this.archived));
			task.setHidden(DateUtils.copyDate(this.hidden));
			task.setDeleted(DateUtils.copyDate(this.deleted));
			task.setTags(deepCloneTags());
			task.setReminders(deepCloneReminders(diffDay));
			task.setSentAt(DateUtils.copyDate(this.sentAt));
			task.setEstimatedTime(this.estimatedTime);
			// The media list is shared with the source task, not copied.
			task.setMedias(this.medias);
			return task;
		}

		private ArrayList<String> deepCloneTags() {
			ArrayList<String> temp = null;
			// A null or empty tag list clones to null.
			if (CollectionUtils.isEmpty(this.getTags())) {
                temp = null;
            } else {
				temp = new ArrayList<String>();
				for (final String item : this.getTags()) {
					temp.add(item);
				}
			}
			return temp;
		}

		private ArrayList<Reminder> deepCloneReminders(final int diffDay) {
			ArrayList<Reminder> reminders = null;
			if (CollectionUtils.isEmpty(this.getReminders())) {
                reminders = null;
            } else {
				reminders = new ArrayList<Reminder>();
				for (final Reminder item : this.getReminders()) {
					// Each reminder is cloned through Reminder.deepClone with the same day shift
					// as the start and end.
					reminders.add(item.deepClone(diffDay));
				}
			}
			return reminders;
		}

}
