package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A daily review pulled from the server: the day as text, the reviewed tasks and a rate. Db keeps
 * the task list as JSON in the notes column.
 */
public class DailyReview extends BaseEntity {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("task_review_info")
    private List<TaskReviewInfo> taskReviewInfo;

    @Expose
    @SerializedName("rate")
    private int rate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TaskReviewInfo> getTaskReviewInfo() {
        return taskReviewInfo;
    }

    public void setTaskReviewInfo(List<TaskReviewInfo> taskReviewInfo) {
        this.taskReviewInfo = taskReviewInfo;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
