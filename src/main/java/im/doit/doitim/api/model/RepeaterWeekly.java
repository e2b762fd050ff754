/*
 * Weekly repeat rule that fires every cycle weeks on the listed weekdays, numbered 0 to 6 with
 * Sunday as 0. A check date must be a multiple of cycle weeks from the start and fall on a listed
 * weekday. formatRepeater builds text, with special wording for all seven days or exactly 1 to 5.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.SortUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RepeaterWeekly {

	public static final List<Integer> ALL_WEEK_DAYS = Arrays.asList(0, 1, 2, 3,
			4, 5, 6);

	/**
	 * Monday to Friday under the Sunday-as-0 numbering; the workday check compares days against
	 * it.
	 */
	public static final ArrayList<Integer> WORK_DAYS = new ArrayList<Integer>(
			Arrays.asList(1, 2, 3, 4, 5));

	/**
	 * 重复规则 周期间隔 example(2,表示每隔两个 周的 days 触发 1为每个周执行)
	 */
	@Expose
	@SerializedName("cycle")
	private int cycle;

	/**
	 * 重复规则 一周的几天 0~6 周日是 0
	 */
	@Expose
	@SerializedName("days")
	private List<Integer> days;

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public List<Integer> getDays() {
		return days;
	}

	public void setDays(List<Integer> days) {
		this.days = days;
	}

	public String formatRepeater() {
		String message = null;
		if (CollectionUtils.isEmpty(days)) {
			return null;
		}

		// Sorts the stored list in place, so the day names are built in that order and the field
		// stays reordered after formatting.
		SortUtils.sortInt(days, false);

		if (isWholeWeek(days)) {
			message = getWholeWeekMessage();
		} else if (isWorkday(days)) {
			message = getWeekdayMessage();
		} else {
			message = getOtherWeeklyMessage(days);
		}
		return message;
	}

	
	public boolean isWorkday() {
		return isWorkday(days);
	}

	public boolean isCheckDateValid(Calendar checkDate, Calendar startAt) {
		return inCycle(checkDate, startAt) && atSameDay(checkDate);
	}

	private boolean inCycle(Calendar checkDate, Calendar startAt) {
		if (cycle < 1) {
			return false;
		}
		// cycle < 1 is rejected first so the modulo never divides by zero; with cycle 2, four
		// weeks after the start is in cycle.
		return DateUtils.diffWeek(checkDate, startAt) % cycle == 0;
	}

	private boolean atSameDay(Calendar checkDate) {
		if (CollectionUtils.isEmpty(days)) {
			return false;
		}
		// Calendar numbers Sunday as 1, so subtracting 1 matches the stored 0 to 6 numbering.
		int day = checkDate.get(Calendar.DAY_OF_WEEK) - 1;
		return days.contains(day);
	}

	private String getOtherWeeklyMessage(List<Integer> days) {
		String message;
		// Starts from the first day's name and folds each later one in with multi_formatter, then
		// adds the cycle; days [1, 3] with cycle 2 give weeklys_formatter(2, multi_formatter(name
		// of 1, name of 3)).
		message = getSingleDayMessage(days);

		message = getMultiDaysMessage(days, message);

		return getCycleMessage(message);
	}

	private String getMultiDaysMessage(List<Integer> days, String message) {
		for (int i = 1; i < days.size(); i++) {
			int day = days.get(i);
			message = appendDayMessage(message, day);
		}
		return message;
	}

	private String appendDayMessage(String message, int day) {
		int addDay = Constants.DAY_OF_WEEK_FORMAT[day];
		return ViewUtils.format(
				ViewUtils.getText(R.string.multi_formatter), message,
				ViewUtils.getText(addDay));
	}

	private String getSingleDayMessage(List<Integer> days) {
		String message;
		int day = days.get(0);
		int dayText = Constants.DAY_OF_WEEK_FORMAT[day];
		message = ViewUtils.getText(dayText);
		return message;
	}

	private String getCycleMessage(String message) {
		if (cycle == 1) {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.weekly_formatter), message);
		} else {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.weeklys_formatter), cycle,
					message);
		}
		return message;
	}

	private String getWeekdayMessage() {
		String message;
		if (cycle == 1) {
			message = ViewUtils.getText(R.string.every_weekday);
		} else {
			message = ViewUtils.format(
					ViewUtils.getText(R.string.weeklys_formatter), cycle,
					ViewUtils.getText(R.string.weekdays));
		}
		return message;
	}

	private String getWholeWeekMessage() {
		String message;
		if (cycle == 1) {
			// With cycle 1 all seven days read as the daily text; any other cycle shows whole_week
			// without the cycle number.
			message = ViewUtils.getText(R.string.daily_formatter);
		} else {
			message = ViewUtils.getText(R.string.whole_week);
		}
		return message;
	}

	private boolean isWholeWeek(List<Integer> days) {
		return days.size() == 7 && CollectionUtils.isEqual(ALL_WEEK_DAYS, days);
	}

	private boolean isWorkday(List<Integer> days) {
		// Needs exactly five entries matching 1 to 5, so a list with a duplicate or a weekend day
		// falls through to the per-day wording.
		return days.size() == 5 && CollectionUtils.isEqual(WORK_DAYS, days);
	}

}
