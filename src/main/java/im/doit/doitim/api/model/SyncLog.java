package im.doit.doitim.api.model;

import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;

/**
 * Has no Gson annotations, unlike the API models in this package.
 */
public class SyncLog {

	private long id;
	private Calendar created;
	private String itemId;
	private String extraId;
	private String errorCode;
	private SyncLogType type;

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the created
	 */
	public Calendar getCreated() {
		return created;
	}

	/**
	 * @param created
	 *            the created to set
	 */
	public void setCreated(Calendar created) {
		this.created = created;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * @param itemId
	 *            the itemId to set
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * @return the extraId
	 */
	public String getExtraId() {
		return extraId;
	}

	/**
	 * @param extraId
	 *            the extraId to set
	 */
	public void setExtraId(String extraId) {
		this.extraId = extraId;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode
	 *            the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public SyncLogType getType() {
		return type;
	}

	public void setType(SyncLogType type) {
		this.type = type;
	}

	public enum SyncLogType {
		SUCCESS, USER, BOX, TASK, PROJECT, CONTEXT, TAG, TASK_COMMENT, CONTACT, 
		CONTACT_GROUP, SUB_TASK, NOTICE, DAILY_REVIEW, FILTER, GOAL, ACCOUNT, 
		AVATAR, GUIDE_TIP, AUDIO, MIXED, GCAL_SYNC, PURCHASE;

		/**
		 * Matches the exact, case-sensitive constant name. A null or empty key, or an unknown one,
		 * returns null, where valueOf would throw.
		 */
		public static SyncLogType getValue(final String key) {
			if(StringUtils.isEmpty(key)) {
				return null;
			}

			final SyncLogType[] values = SyncLogType.values();
			for (final SyncLogType value : values) {
				if(key.equals(value.toString())) {
					return value;
				}
			}
			return null;
		}

		public static String toString(final SyncLogType type) {
			// Null-safe counterpart of getValue, so a stored null round-trips as null.
			return type == null ? null : type.toString();
		}
	}

}
