/*
 * Holds one reminder: its mode, its time, and whether that time is read as absolute or relative,
 * plus a uuid that Gson does not map. deepClone makes a copy moved by whole days.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class Reminder {

	@Expose
	@SerializedName("mode")
	private String mode;

	@Expose
	@SerializedName("time")
	private Calendar time;

	@Expose
	@SerializedName("view")
	private String view;

	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public Calendar getTime() {
		return time;
	}

	public void setTime(Calendar time) {
		this.time = time;
	}
	
	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public static final String REMINDER_POPUP = "popup";

	public static final String REMINDER_VIEW_ABSOLUTE = "absolute";
	public static final String REMINDER_VIEW_RELATIVE = "relative";

	public boolean isRelative() {
		// Only the exact string "relative" counts; a null view reads as not relative.
		return REMINDER_VIEW_RELATIVE.equals(view);
	}

	/**
	 * Copies the reminder, shifting its time by the given number of days.
	 */
	public Reminder deepClone(int intervalDays) {
		// The uuid is not copied; a null time stays null, and intervalDays 7 moves 09:00 on the
		// 3rd to 09:00 on the 10th.
		Reminder result = new Reminder();
		result.mode = this.mode;
		result.view = this.view;
		if (this.time != null) {
			result.time = DateUtils.copyDate(this.time);
			result.time.add(Calendar.DATE, intervalDays);
		}
		return result;
	}
}
