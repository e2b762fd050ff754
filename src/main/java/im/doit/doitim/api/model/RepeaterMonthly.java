/*
 * Monthly repeat rule that fires every cycle months, either on a day of the month (date) or on a
 * week-and-weekday position (week). When both are set, date wins in formatting and in checking;
 * when neither is set, the text is null and no date matches. A check passes inCycle on the month
 * difference first, then the day test for the chosen form.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RepeaterUtils;

import java.util.Calendar;

public class RepeaterMonthly {

	/**
	 * 重复规则 周期间隔 example(2,表示每隔两个 月的 day 触发 1为每个月执行)
	 */
	@Expose
	@SerializedName("cycle")
	private int cycle;

	@Expose
	@SerializedName("week")
	private RepeaterMonthlyWeek week;

	@Expose
	@SerializedName("date")
	private RepeaterMonthlyDate date;

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public RepeaterMonthlyWeek getWeek() {
		return week;
	}

	public void setWeek(RepeaterMonthlyWeek monthlyWeek) {
		this.week = monthlyWeek;
	}

	public RepeaterMonthlyDate getDate() {
		return date;
	}

	public void setDate(RepeaterMonthlyDate monthlyDate) {
		this.date = monthlyDate;
	}

	public String formatRepeater() {
		String message = null;
		if (byDate()) {
			message = byDateMessage();
		} else if (byWeek()) {
			message = byWeekMessage();
		} else {
			return null;
		}
		message = getCycleMessage(message);
		return message;
	}

	public boolean isCheckDateValid(Calendar checkDate, Calendar startAt) {
		boolean isValid = false;
		if (inCycle(checkDate, startAt)) {
			int day = checkDate.get(Calendar.DATE);
			if (byDate()) {
				isValid = atSameDayForDate(checkDate, day);
			} else if (byWeek()) {
				isValid = atSameDayForWeek(checkDate, day);
			}
		}
		return isValid;
	}

	private String getCycleMessage(String message) {
		if (cycle == 1) {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.monthly_formatter), message);
		} else {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.monthlys_formatter), cycle,
					message);
		}
		return message;
	}

	private String byWeekMessage() {
		// WEEK_BACKWARD_FIRST reads index 0 of the format array; other week numbers index it
		// directly.
		int w = getWeek().getWeek() == RepeaterUtils.WEEK_BACKWARD_FIRST ? 0 : getWeek().getWeek();
		String format = ViewUtils
				.getText(Constants.RPEATER_MONTHLY_WEEK_FORMAT[w]);
		int d = getWeek().getDayOfWeek();
		return ViewUtils.format(format,
				ViewUtils.getText(Constants.DAY_OF_WEEK_FORMAT[d]));
	}

	private String byDateMessage() {
		String message;
		int day = getDate().getDayOfMonth();
		// A positive day is shown as a number; a negative one counts from the month's end, -1
		// reading index 0 and -2 index 1 of the last-days formats.
		if (day > 0) {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.day_formatter), day);
		} else {
			message = ViewUtils
					.getText(Constants.REPEATER_MONTHLY_LAST_DAYS_FORMAT[Math
							.abs(day) - 1]);
		}
		return message;
	}

	private boolean inCycle(Calendar checkTime, Calendar startAtTime) {
		if (cycle < 1) {
			return false;
		}
		// With cycle 2, a check date four months after the start is in cycle and one three months
		// after is not; cycle < 1 is rejected first.
		return DateUtils.diffMonth(checkTime, startAtTime) % cycle == 0;
	}

	private boolean atSameDayForDate(Calendar checkTime, int day) {
		// The stored day is turned into the day it actually falls on in the check month, then
		// compared with the check date's own day.
		Integer actualDay = DateUtils.theActualDayOfMonth(checkTime,
				getDate().getDayOfMonth());
		return actualDay.intValue() == day;
	}

	private boolean atSameDayForWeek(Calendar checkTime, int day) {
		int realWeek = RepeaterUtils.convert2RepeaterWeek(day);
		int maxDay = checkTime.getActualMaximum(Calendar.DAY_OF_MONTH);
		// For the backward-first setting, a day in the month's last seven days counts as backward
		// first: in a 31-day month day 27 qualifies (31 - 27 = 4), day 24 does not (7).
		if (getWeek().getWeek() == RepeaterUtils.WEEK_BACKWARD_FIRST) {
			if (maxDay - day < 7) {
				realWeek = RepeaterUtils.WEEK_BACKWARD_FIRST;
			}
		}
		// Calendar numbers Sunday as 1, so subtracting 1 makes Sunday 0.
		int checkWeekDay = checkTime.get(Calendar.DAY_OF_WEEK) - 1;
		int repeatWeek = getWeek().getWeek();
		int repeatWeekDay = getWeek().getDayOfWeek();
		return realWeek == repeatWeek && checkWeekDay == repeatWeekDay;
	}

	private boolean byDate() {
		return date != null;
	}

	private boolean byWeek() {
		return week != null;
	}

}
