/*
 * Holds one recorded operation: which action (OpType) was applied to which kind of item
 * (ItemType), that item's id, an extra id and when it was created. Getters and setters fill and
 * read the fields. Each is* predicate tests opType against one OpType constant, so callers can
 * branch on the action without comparing enums themselves.
 */
package im.doit.doitim.api.model;

import java.util.Calendar;

public class OpLog {

	/**
	 * id
	 */
	private long id;

	/**
	 * 操作类型
	 */
	private OpType opType;

	/**
	 * 对象类型
	 */
	private ItemType itemType;

	/**
	 * 对象ID
	 */
	private String itemId;

	/**
	 * 扩展对象ID
	 */
	private String extraId;

	/**
	 * 创建时间
	 */
	protected Calendar created;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public OpType getOpType() {
		return opType;
	}

	public void setOpType(OpType opType) {
		this.opType = opType;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getExtraId() {
		return extraId;
	}

	public void setExtraId(String extraId) {
		this.extraId = extraId;
	}

	public Calendar getCreated() {
		return created;
	}

	public void setCreated(Calendar created) {
		this.created = created;
	}

	@Override
	public String toString() {
		// Joins every field into one line; created prints through Calendar.toString, which gives
		// the full Calendar state rather than a short date.
		return "OpLog [id=" + id + ", opType=" + opType + ", itemType="
				+ itemType + ", itemId=" + itemId + ", extraId=" + extraId
				+ ", created=" + created + "]";
	}

	/**
	 * 操作类型
	 */
	public enum OpType {
		create, update, complete, trash, delete, archive, uncomplete, untrash, hide, read, pass, reject, avatar
	}

	/**
	 * 对象类型
	 */
	public enum ItemType {
		task, project, context, tag, box, filter, agenterror, contact, contactgroup, taskcomment, user, notice, goal, subtask, daily_review, purchase
	}

	/**
	 * equals is called on the enum constant, not on opType, so an OpLog whose opType was never set
	 * answers false to every is* check instead of throwing a NullPointerException.
	 */
	public boolean isCreate() {
		return OpType.create.equals(opType);
	}


	public boolean isUpdate() {
		return OpType.update.equals(opType);
	}

	public boolean isComplete() {
		return OpType.complete.equals(opType);
	}

	public boolean isUncomplete() {
		return OpType.uncomplete.equals(opType);
	}

	public boolean isTrash() {
		return OpType.trash.equals(opType);
	}

	public boolean isUntrash() {
		return OpType.untrash.equals(opType);
	}

	public boolean isArchive() {
		return OpType.archive.equals(opType);
	}

	public boolean isDelete() {
		return OpType.delete.equals(opType);
	}

	public boolean isHide() {
		return OpType.hide.equals(opType);
	}

	public boolean isRead() {
		return OpType.read.equals(opType);
	}

	public boolean isPass() {
		return OpType.pass.equals(opType);
	}

	public boolean isReject() {
		return OpType.reject.equals(opType);
	}

	/**
	 * Tests the avatar constant, not update, despite the method name.
	 */
	public boolean isUpdateAvatar() {
		return OpType.avatar.equals(opType);
	}
}
