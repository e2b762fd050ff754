/*
 * Represents a subtask tied to a parent task's uuid and a repeat number, with a title and a hidden
 * timestamp, building on BaseTimestampsEntity. convertToTask promotes a subtask into a standalone
 * Task in the given project.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.R;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;
import java.util.UUID;

/**
 * 子任务 <br/>
 *
 */
public class SubTask extends BaseTimestampsEntity {

	/**
	 * 父任务uuid
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("task")
	private String task;

	/**
	 * repeat_no
	 * */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("repeat_no")
	private String repeatNo;

	/**
	 * 子任务标题
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("title")
	private String title;

	/**
	 * 子任务隐藏时间
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("hidden")
	private Calendar hidden;

	public SubTask() {
	}

	/**
	 * Sets only the parent link and repeat number, so title and hidden start as null.
	 */
	public SubTask(String taskUUID, String repeatNo) {
		this.task = taskUUID;
		this.repeatNo = repeatNo;
	}

	/**
	 * @return the task
	 */
	public String getTask() {
		return task;
	}

	/**
	 * @param task
	 *            the task to set
	 */
	public void setTask(String task) {
		this.task = task;
	}

	public String getRepeatNo() {
		return repeatNo;
	}

	public void setRepeatNo(String repeatNo) {
		this.repeatNo = repeatNo;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Calendar getHidden() {
		return hidden;
	}

	public void setHidden(Calendar hidden) {
		this.hidden = hidden;
	}

	public Task convertToTask(String projectId) {
		final Task task = new Task();
		// The new task gets a fresh random UUID and is therefore a separate entity. The subtask's
		// own uuid is kept through setFromSubtask below.
		task.setUuid(UUID.randomUUID().toString());
		String title = getTitle();
		// The title is truncated to the task_note_max_length integer resource by
		// StringUtils.subString.
		title = StringUtils.subString(title, ViewUtils.getInteger(R.integer.task_note_max_length));
		task.setTitle(title);
		task.setAttribute(Attribute.next);
		task.setCompleted(getCompleted());
		// The attribute is already `next`, so setProject's inbox rule does not fire. A non-empty
		// project id clears the goal.
		task.setProject(projectId);
		task.setFromSubtask(getUuid());
		return task;
	}

	@Override
	public boolean isCompleted() {
		// Completion is indicated by a non-null completed timestamp inherited from the base
		// entity.
		return completed != null;
	}

}
