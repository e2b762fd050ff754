package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Monthly repeat on a day of the month. A day above 0 is that day; a negative day counts back from
 * the month's end (-1 is the last day).
 */
public class RepeaterMonthlyDate {

    @Expose
    @SerializedName("day_of_month")
    private int dayOfMonth;

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
