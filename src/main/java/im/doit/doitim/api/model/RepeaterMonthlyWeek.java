package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Monthly repeat on the nth weekday: week is 1..4, or -1 for the last week of the month;
 * dayOfWeek is 0 (Sunday) to 6 (Saturday).
 */
public class RepeaterMonthlyWeek {

    @Expose
    @SerializedName("week_of_month")
    private int week;

    @Expose
    @SerializedName("day_of_week")
    private int dayOfWeek;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
