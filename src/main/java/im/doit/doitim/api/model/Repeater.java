/*
 * Describes a repeat rule: mode picks which of the daily, weekly, monthly or yearly sub-rules
 * applies, and endsOn bounds the series. isCheckDateValid first checks that a date lies between
 * the start and endsOn, then hands it to the sub-rule for the mode, which decides by cycle and
 * day.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;

public class Repeater {

	@Expose
	@SerializedName("mode")
	protected RepeaterMode mode;

	@Expose
	@SerializedName("ends_on")
	protected Calendar endsOn;

	@Expose
	@SerializedName("daily")
	private RepeaterDaily daily;

	@Expose
	@SerializedName("weekly")
	private RepeaterWeekly weekly;

	@Expose
	@SerializedName("monthly")
	private RepeaterMonthly monthly;

	@Expose
	@SerializedName("yearly")
	private RepeaterYearly yearly;

	public RepeaterMode getMode() {
		return mode;
	}

	public void setMode(RepeaterMode mode) {
		this.mode = mode;
	}

	public Calendar getEndsOn() {
		return endsOn;
	}

	public void setEndsOn(Calendar endsOn) {
		this.endsOn = endsOn;
	}

	public RepeaterDaily getDaily() {
		return daily;
	}

	public void setDaily(RepeaterDaily daily) {
		this.daily = daily;
	}

	public RepeaterWeekly getWeekly() {
		return weekly;
	}

	public void setWeekly(RepeaterWeekly weekly) {
		this.weekly = weekly;
	}

	public RepeaterMonthly getMonthly() {
		return monthly;
	}

	public void setMonthly(RepeaterMonthly monthly) {
		this.monthly = monthly;
	}

	public RepeaterYearly getYearly() {
		return yearly;
	}

	public void setYearly(RepeaterYearly yearly) {
		this.yearly = yearly;
	}

	public boolean isDaily() {
		return RepeaterMode.daily.equals(mode);
	}

	public boolean isWeekly() {
		return RepeaterMode.weekly.equals(mode);
	}

	public boolean isMonthly() {
		return RepeaterMode.monthly.equals(mode);
	}

	public boolean isYearly() {
		return RepeaterMode.yearly.equals(mode);
	}

	public boolean isCheckDateValid(Calendar startAt, Calendar checkDate) {
		boolean valid = false;
		if (startAt != null && checkDate != null) {
			Calendar startDate = DateUtils.copyDate(startAt);
			Calendar checkDateCopy = DateUtils.copyDate(checkDate);
			// Dates before the start or after endsOn fail here before any sub-rule runs; the
			// sub-rule gets the DateUtils.copyDate results, check date first and start second.
			if (!DateUtils.before(checkDate, startDate, true)
					&& !DateUtils.after(checkDate, endsOn, true)) {
				// A null mode, or one matching none of the four branches, leaves valid false.
				if (isDaily()) {
					valid = daily.isCheckDateValid(checkDateCopy, startDate);
				} else if (isWeekly()) {
					valid = weekly.isCheckDateValid(checkDateCopy, startDate);
				} else if (isMonthly()) {
					valid = monthly.isCheckDateValid(checkDateCopy, startDate);
				} else if (isYearly()) {
					valid = yearly.isCheckDateValid(checkDateCopy, startDate);
				}
			}
		}
		return valid;
	}

	public static enum RepeaterMode {
		daily, weekly, monthly, yearly, RepeaterMode;

		/**
		 * Matches by exact enum name, e.g. "weekly" gives weekly; null, empty or unknown text
		 * gives null.
		 */
		public static RepeaterMode getValue(String string) {
			if (!StringUtils.isEmpty(string)) {
				for (RepeaterMode type : values()) {
					if (string.equals(type.toString())) {
						return type;
					}
				}
			}
			return null;
		}

		public static String toString(RepeaterMode mode) {
			// Null-tolerant name: a null mode yields null instead of throwing.
			return mode == null ? null : mode.toString();
		}
	}
}
