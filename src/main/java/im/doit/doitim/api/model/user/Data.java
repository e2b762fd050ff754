/*
 * Gson-mapped user account and preference record: the annotations bind JSON keys to fields, the
 * plain accessors expose them, and three helpers at the end turn the nested lists and the Evernote
 * object back into JSON strings through GsonUtil. Times of day such as the working and lunch-break
 * bounds are kept as the raw strings received. Nothing here parses, validates or links fields to
 * each other, so lowerAccount and lowerEmail are not updated when account or email change.
 */
package im.doit.doitim.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.api.model.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Data {
    /**
     * usn is a long, so when the key is absent Gson leaves it at 0, and a record that sent 0
     * cannot be told apart from one that sent nothing.
     */
    @SerializedName("usn")
    @Expose
    private long usn;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("provider")
    @Expose
    private String provider;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("lower_account")
    @Expose
    private String lowerAccount;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    /**
     * The three boolean flags are primitives, so a missing key reads as false; their getters use
     * the get prefix rather than is.
     */
    @SerializedName("remind_daily_plan")
    @Expose
    private boolean remindDailyPlan;

    @SerializedName("remind_daily_review")
    @Expose
    private boolean remindDailyReview;

    /**
     * Stays null when the JSON has no evernote object, so callers of getEvernote must handle null.
     */
    @SerializedName("evernote")
    @Expose
    private Evernote evernote;

    @SerializedName("lower_email")
    @Expose
    private String lowerEmail;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("updated")
    @Expose
    private Calendar updated;

    /**
     * created and updated are Calendars converted by the Gson instance in use, and they remain
     * null when the keys are missing.
     */
    @SerializedName("created")
    @Expose
    private Calendar created;

    @SerializedName("plan_review_remind_on_weekends")
    @Expose
    private boolean planReviewRemindOnWeekends;

    @SerializedName("lunch_break_end_time")
    @Expose
    private String lunchBreakEndTime;

    @SerializedName("lunch_break_start_time")
    @Expose
    private String lunchBreakStartTime;

    @SerializedName("working_end_time")
    @Expose
    private String workingEndTime;

    @SerializedName("working_start_time")
    @Expose
    private String workingStartTime;

    /**
     * Both time lists start as empty lists, which Gson keeps when the key is absent because the
     * class has an implicit no-argument constructor; a JSON null, or a null passed to the setter,
     * replaces the list with null. The lists are raw ArrayList instances, typed only by the field
     * declaration.
     */
    @SerializedName("daily_review_times")
    @Expose
    private List<String> dailyReviewTimes = new ArrayList();

    @SerializedName("daily_planning_times")
    @Expose
    private List<String> dailyPlanningTimes = new ArrayList();

    @SerializedName("birthday")
    @Expose
    private Calendar birthday;

    @SerializedName("date_format")
    @Expose
    private String dateFormat;

    /**
     * Declared as Integer, unlike the other numeric fields, so an absent time_format reads as
     * null, and unboxing it into an int would throw NullPointerException.
     */
    @SerializedName("time_format")
    @Expose
    private Integer timeFormat;

    @SerializedName("week_start")
    @Expose
    private String weekStart;

    @SerializedName("email_to_task_address")
    @Expose
    private String emailToTaskAddress;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * Mapped from the camelCase key transferTo, unlike the snake_case keys used by the other
     * fields, so a transfer_to key would not bind here.
     */
    @SerializedName("transferTo")
    @Expose
    private String transferTo;

    /**
     * The pay period bounds are Calendars that stay null when absent; nothing here checks that the
     * start comes before the end.
     */
    @SerializedName("pay_end_at")
    @Expose
    private Calendar payEndAt;

    @SerializedName("pay_start_at")
    @Expose
    private Calendar payStartAt;

    @SerializedName("pay_type")
    @Expose
    private String payType;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLowerAccount() {
        return lowerAccount;
    }

    public void setLowerAccount(String lowerAccount) {
        this.lowerAccount = lowerAccount;
    }

    public String getLowerEmail() {
        return lowerEmail;
    }

    public void setLowerEmail(String lowerEmail) {
        this.lowerEmail = lowerEmail;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean getRemindDailyPlan() {
        return remindDailyPlan;
    }

    public void setRemindDailyPlan(boolean remindDailyPlan) {
        this.remindDailyPlan = remindDailyPlan;
    }

    public boolean getRemindDailyReview() {
        return remindDailyReview;
    }

    public void setRemindDailyReview(boolean remindDailyReview) {
        this.remindDailyReview = remindDailyReview;
    }

    public Evernote getEvernote() {
        return evernote;
    }

    public void setEvernote(Evernote evernote) {
        this.evernote = evernote;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Calendar getUpdated() {
        return updated;
    }

    public void setUpdated(Calendar updated) {
        this.updated = updated;
    }

    public Calendar getCreated() {
        return created;
    }

    public void setCreated(Calendar created) {
        this.created = created;
    }

    public boolean getPlanReviewRemindOnWeekends() {
        return planReviewRemindOnWeekends;
    }

    public void setPlanReviewRemindOnWeekends(boolean planReviewRemindOnWeekends) {
        this.planReviewRemindOnWeekends = planReviewRemindOnWeekends;
    }

    public String getLunchBreakEndTime() {
        return lunchBreakEndTime;
    }

    public void setLunchBreakEndTime(String lunchBreakEndTime) {
        this.lunchBreakEndTime = lunchBreakEndTime;
    }

    public String getLunchBreakStartTime() {
        return lunchBreakStartTime;
    }

    public void setLunchBreakStartTime(String lunchBreakStartTime) {
        this.lunchBreakStartTime = lunchBreakStartTime;
    }

    public String getWorkingEndTime() {
        return workingEndTime;
    }

    public void setWorkingEndTime(String workingEndTime) {
        this.workingEndTime = workingEndTime;
    }

    public String getWorkingStartTime() {
        return workingStartTime;
    }

    public void setWorkingStartTime(String workingStartTime) {
        this.workingStartTime = workingStartTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this object
     * and what getDailyReviewTimesJson later produces.
     */
    public List<String> getDailyReviewTimes() {
        return dailyReviewTimes;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setDailyReviewTimes(List<String> dailyReviewTimes) {
        this.dailyReviewTimes = dailyReviewTimes;
    }

    /**
     * Like getDailyReviewTimes, returns the live list, which may be null after a null was set.
     */
    public List<String> getDailyPlanningTimes() {
        return dailyPlanningTimes;
    }

    public void setDailyPlanningTimes(List<String> dailyPlanningTimes) {
        this.dailyPlanningTimes = dailyPlanningTimes;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * May return null, as the field explains; unbox only after a null check.
     */
    public Integer getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(String weekStart) {
        this.weekStart = weekStart;
    }

    public String getEmailToTaskAddress() {
        return emailToTaskAddress;
    }

    public void setEmailToTaskAddress(String emailToTaskAddress) {
        this.emailToTaskAddress = emailToTaskAddress;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public Calendar getPayEndAt() {
        return payEndAt;
    }

    public void setPayEndAt(Calendar payEndAt) {
        this.payEndAt = payEndAt;
    }

    public Calendar getPayStartAt() {
        return payStartAt;
    }

    public void setPayStartAt(Calendar payStartAt) {
        this.payStartAt = payStartAt;
    }

    public long getUsn() {
        return usn;
    }

    public void setUsn(long usn) {
        this.usn = usn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Encodes the current planning-times list as a JSON string through GsonUtil, reading it
     * through the getter so the result reflects any change made to the returned list or through
     * the setter.
     */
    public String getDailyPlanningTimesJson() {
        return GsonUtil.toJson(getDailyPlanningTimes());
    }

    /**
     * Same as getDailyPlanningTimesJson, but for the review-times list.
     */
    public String getDailyReviewTimesJson() {
        return GsonUtil.toJson(getDailyReviewTimes());
    }

    /**
     * Encodes the nested Evernote object, including its token field, as one JSON string through
     * GsonUtil.
     */
    public String getEvernoteJson() {
        return GsonUtil.toJson(getEvernote());
    }
}
