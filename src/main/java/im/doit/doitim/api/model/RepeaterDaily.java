/*
 * Daily repeat rule that fires every cycle days from the start and renders itself as display text.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class RepeaterDaily {

	@Expose
	@SerializedName("cycle")
	private int cycle;

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int interval) {
		this.cycle = interval;
	}

	public String formatRepeater() {
		String message = ViewUtils.getText(R.string.daily_formatter);
		if (cycle != 1) {
			message = ViewUtils.format(ViewUtils.getText(R.string.dailys_formatter),cycle);
		}
		return message;
	}

	public boolean isCheckDateValid(Calendar checkTime, Calendar startAtTime) {
		// A cycle below 1 never matches and so never reaches a modulo by zero; with cycle 3, six
		// days after the start matches (6 % 3 = 0) and seven days does not.
		if (cycle < 1) {
			return false;
		}
		return DateUtils.diffDay(checkTime, startAtTime) % cycle == 0;
	}

}
