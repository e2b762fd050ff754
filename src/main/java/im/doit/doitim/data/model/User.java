/*
 * A plain bean with no Gson annotations, so its field names are not wire keys and any mapping to
 * server JSON happens outside it. Every setter stores what it is given with no checks, except
 * setTimeFormat, which turns null into 0. Calendars and lists are kept by reference, so changing
 * one after a set call changes the user too. Fields never set stay null, false or 0.
 */
package im.doit.doitim.data.model;

import java.util.Calendar;
import java.util.List;

/**
 * The signed-in account as kept in the users table and held by App.user(). ToHelper converts it
 * from and to api.model.user.Data, the form sent to and received from the server.
 */
public class User {

    /**
     * Stays null until setUuid is called; nothing here generates one.
     */
    private String uuid;

    /**
     * created, updated and usn change only through their own setters; editing any other field
     * leaves them alone, unlike TaskContext's setters, which mark the entity changed.
     */
    private Calendar created;

    private Calendar updated;

    private long usn;

    /**
     * email and account are separate strings; nothing here keeps them equal or checks either one.
     */
    private String email;

    private String account;

    private String nickname;

    private String gender;

    private String language;

    /**
     * weekStart, timezone, dateFormat and the time-of-day fields below are free text; this class
     * neither parses nor validates them.
     */
    private String weekStart;

    private String timezone;

    /**
     * Kept only locally (users.offset); the server's account data has no offset.
     */
    private long offset;

    /**
     * payType, payStartAt and payEndAt are stored independently; nothing here keeps the end after
     * the start or ties either date to the type.
     */
    private String payType;

    private Calendar payStartAt;

    private Calendar payEndAt;

    private String emailToTaskAddress;

    /**
     * 12 or 24; 0 means unset, which UserUtils treats as 24.
     */
    private int timeFormat;

    private String dateFormat;

    private String provider;

    private Calendar birthday;

    /**
     * The reminder flags default to false when never set.
     */
    private boolean remindDailyPlan;

    private boolean remindDailyReview;

    /**
     * Each list holds times as strings; an unset list is null, not empty.
     */
    private List<String> dailyPlanningTimes;

    private List<String> dailyReviewTimes;

    /**
     * Start and end times are separate strings; nothing checks that an end comes after its start.
     */
    private String workingStartTime;

    private String workingEndTime;

    private String lunchBreakStartTime;

    private String lunchBreakEndTime;

    private boolean planReviewRemindOnWeekends;

    /**
     * The account's note-service link as the JSON text of Data.evernote.
     */
    private String evernote;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Calendar getCreated() {
        return created;
    }

    public void setCreated(Calendar created) {
        this.created = created;
    }

    public Calendar getUpdated() {
        return updated;
    }

    public void setUpdated(Calendar updated) {
        this.updated = updated;
    }

    public long getUsn() {
        return usn;
    }

    public void setUsn(long usn) {
        this.usn = usn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(String weekStart) {
        this.weekStart = weekStart;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Calendar getPayStartAt() {
        return payStartAt;
    }

    public void setPayStartAt(Calendar payStartAt) {
        this.payStartAt = payStartAt;
    }

    public Calendar getPayEndAt() {
        return payEndAt;
    }

    public void setPayEndAt(Calendar payEndAt) {
        this.payEndAt = payEndAt;
    }

    public String getEmailToTaskAddress() {
        return emailToTaskAddress;
    }

    public void setEmailToTaskAddress(String emailToTaskAddress) {
        this.emailToTaskAddress = emailToTaskAddress;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    /**
     * Takes a boxed Integer so a missing value can be passed: setTimeFormat(null) stores 0 and
     * setTimeFormat(12) stores 12, where a primitive parameter would throw NullPointerException on
     * unboxing null.
     */
    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat != null ? timeFormat : 0;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }

    public boolean isRemindDailyPlan() {
        return remindDailyPlan;
    }

    public void setRemindDailyPlan(boolean remindDailyPlan) {
        this.remindDailyPlan = remindDailyPlan;
    }

    public boolean isRemindDailyReview() {
        return remindDailyReview;
    }

    public void setRemindDailyReview(boolean remindDailyReview) {
        this.remindDailyReview = remindDailyReview;
    }

    public List<String> getDailyPlanningTimes() {
        return dailyPlanningTimes;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show through getDailyPlanningTimes.
     */
    public void setDailyPlanningTimes(List<String> dailyPlanningTimes) {
        this.dailyPlanningTimes = dailyPlanningTimes;
    }

    public List<String> getDailyReviewTimes() {
        return dailyReviewTimes;
    }

    public void setDailyReviewTimes(List<String> dailyReviewTimes) {
        this.dailyReviewTimes = dailyReviewTimes;
    }

    public String getWorkingStartTime() {
        return workingStartTime;
    }

    public void setWorkingStartTime(String workingStartTime) {
        this.workingStartTime = workingStartTime;
    }

    public String getWorkingEndTime() {
        return workingEndTime;
    }

    public void setWorkingEndTime(String workingEndTime) {
        this.workingEndTime = workingEndTime;
    }

    public String getLunchBreakStartTime() {
        return lunchBreakStartTime;
    }

    public void setLunchBreakStartTime(String lunchBreakStartTime) {
        this.lunchBreakStartTime = lunchBreakStartTime;
    }

    public String getLunchBreakEndTime() {
        return lunchBreakEndTime;
    }

    public void setLunchBreakEndTime(String lunchBreakEndTime) {
        this.lunchBreakEndTime = lunchBreakEndTime;
    }

    public boolean isPlanReviewRemindOnWeekends() {
        return planReviewRemindOnWeekends;
    }

    public void setPlanReviewRemindOnWeekends(boolean planReviewRemindOnWeekends) {
        this.planReviewRemindOnWeekends = planReviewRemindOnWeekends;
    }

    public String getEvernote() {
        return evernote;
    }

    /**
     * Stores the text as given; this class never parses it.
     */
    public void setEvernote(String evernote) {
        this.evernote = evernote;
    }
}
