/*
 * Holds a yearly repeat rule: every `cycle` years on one month and day of month, with its fields
 * mapped to JSON through the Gson annotations. formatRepeater turns the rule into display text. It
 * reads a month-specific format resource, fills in the day that DateUtils.theActualDayOfMonth
 * yields for that month, and then wraps the result in a singular or plural cycle message.
 * isCheckDateValid tests a candidate date against the task start in three steps: the year distance
 * must fit the cycle, the month must match and the day must match.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

/**
 * 年重复模型
 * **/
public class RepeaterYearly {

	/**
	 * Number of years between repetitions. A value below 1 makes inCycle return false, so no date
	 * validates.
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("cycle")
	private int cycle;

	/**
	 * @Field month :所在月，时间单位:月
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("month")
	private int month;

	/**
	 * @Field day_of_month :所在日，时间单位：日
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("day_of_month")
	private int dayOfMonth;

	/**
	 * @return the cycle
	 */
	public int getCycle() {
		return cycle;
	}

	/**
	 * @param cycle the cycle to set
	 */
	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	/**
	 * @return the month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @param month
	 *            the month to set
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @return the dayOfMonth
	 */
	public int getDayOfMonth() {
		return dayOfMonth;
	}

	/**
	 * @param dayOfMonth
	 *            the dayOfMonth to set
	 */
	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	/**
	 * 获取展示值
	 */
	public String formatRepeater() {
		String result = null;
		// The day is set to 1 before the month because of how a lenient Calendar behaves. On the
		// 31st, setting the month to a shorter month such as February would roll the date into the
		// next month.
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, month);

		// `month` indexes Constants.MONTH_FORMAT, so it must lie within that array's bounds. An
		// out-of-range value throws ArrayIndexOutOfBoundsException.
		String timeFormat = ViewUtils.getText(Constants.MONTH_FORMAT[month]);
		result = ViewUtils.format(timeFormat,
				DateUtils.theActualDayOfMonth(cal, dayOfMonth));
		return getCycleMessage(result);
	}

	/**
	 * 校验给定的天是否是合法的重复天. 需要在重复周期内, 且月,日一致.
	 */
	public boolean isCheckDateValid(Calendar date, Calendar startAt) {
		// The checks short-circuit in order, so the month and day are only compared once the year
		// cycle fits.
		return inCycle(date, startAt) && atSameMonth(date) && atSameDay(date);
	}

	private boolean inCycle(Calendar date, Calendar startAt) {
		if (cycle < 1) {
			return false;
		}
		
		// With cycle 2, a date two years after startAt gives diff 2 and 2 % 2 == 0, so it matches.
		// A date one year after gives 1 and fails.
		final long diff = DateUtils.diffYear(date, startAt);
		return diff % cycle == 0;
	}

	private boolean atSameDay(Calendar date) {
		// The target day is resolved against the candidate date's own month, so the comparison
		// uses the actual day for that month.
		return date.get(Calendar.DAY_OF_MONTH) == DateUtils.theActualDayOfMonth(date, dayOfMonth);
	}

	private boolean atSameMonth(Calendar date) {
		// Compared with Calendar.MONTH, which is zero-based, so `month` must use the same
		// numbering.
		return date.get(Calendar.MONTH) == month;
	}

	private String getCycleMessage(String message) {
		// A cycle of 1 uses the singular formatter with only the message. Any other cycle passes
		// the count as well.
		if (cycle == 1) {
			return ViewUtils.format(ViewUtils.getText(R.string.yearly_formatter),
					message);
		}
		return ViewUtils.format(ViewUtils.getText(R.string.yearlys_formatter), cycle,
				message);
	}

}
