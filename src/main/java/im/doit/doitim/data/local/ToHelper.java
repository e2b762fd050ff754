/*
 * Converts user records in both directions between the API model Data and the local model User by
 * copying each field through matching getters and setters. userResponseToUser turns a server
 * response into a User. toData turns a stored User back into a Data. The Evernote setting is held
 * as a JSON string on the User and as an Evernote object on Data, so toData parses it with the
 * app's JSON helper.
 */
package im.doit.doitim.data.local;

import android.support.annotation.NonNull;

import im.doit.doitim.App;
import im.doit.doitim.api.model.user.Data;
import im.doit.doitim.api.model.user.Evernote;
import im.doit.doitim.data.model.User;

/**
 * ToHelper assists transforming bean class to another.
 *
 */
public class ToHelper {

    /**
     * Transform to User from Data.
     */
    public static User userResponseToUser(@NonNull Data data) {

        // A new User is filled field by field from the response; nothing from an earlier stored
        // User is merged in.
        User user = new User();
        user.setUuid(data.getUuid());
        user.setCreated(data.getCreated());
        user.setUpdated(data.getUpdated());
        user.setEmail(data.getEmail());
        user.setAccount(data.getAccount());
        user.setNickname(data.getNickname());
        user.setGender(data.getGender());
        user.setLanguage(data.getLanguage());
        user.setWeekStart(data.getWeekStart());
        user.setTimezone(data.getTimezone());
        // Pay type, pay start and end and provider are copied in here, but toData does not copy
        // them back, so a round trip loses them.
        user.setPayType(data.getPayType());
        user.setPayStartAt(data.getPayStartAt());
        user.setPayEndAt(data.getPayEndAt());
        user.setEmailToTaskAddress(data.getEmailToTaskAddress());
        user.setTimeFormat(data.getTimeFormat());
        user.setDateFormat(data.getDateFormat());
        user.setProvider(data.getProvider());
        user.setBirthday(data.getBirthday());
        user.setRemindDailyPlan(data.getRemindDailyPlan());
        user.setRemindDailyReview(data.getRemindDailyReview());
        user.setDailyPlanningTimes(data.getDailyPlanningTimes());
        user.setDailyReviewTimes(data.getDailyReviewTimes());
        user.setWorkingStartTime(data.getWorkingStartTime());
        user.setWorkingEndTime(data.getWorkingEndTime());
        user.setLunchBreakStartTime(data.getLunchBreakStartTime());
        user.setLunchBreakEndTime(data.getLunchBreakEndTime());
        user.setPlanReviewRemindOnWeekends(data.getPlanReviewRemindOnWeekends());
        user.setUsn(data.getUsn());
        // The User keeps the Evernote settings as JSON text taken from getEvernoteJson, not as an
        // object.
        user.setEvernote(data.getEvernoteJson());

        return user;
    }

    /**
     * Transform User to Data.
     */
    public static Data toData(@NonNull User user) {
        Data data = new Data();

        data.setUuid(user.getUuid());
        data.setCreated(user.getCreated());
        data.setUpdated(user.getUpdated());
        data.setEmail(user.getEmail());
        data.setAccount(user.getAccount());
        data.setNickname(user.getNickname());
        data.setGender(user.getGender());

        data.setLanguage(user.getLanguage());
        data.setWeekStart(user.getWeekStart());
        data.setTimezone(user.getTimezone());
        data.setEmailToTaskAddress(user.getEmailToTaskAddress());
        data.setTimeFormat(user.getTimeFormat());
        data.setDateFormat(user.getDateFormat());
        data.setBirthday(user.getBirthday());
        // On User the boolean fields use is-prefixed getters, while Data takes them through plain
        // setters.
        data.setRemindDailyPlan(user.isRemindDailyPlan());
        data.setRemindDailyReview(user.isRemindDailyReview());
        data.setDailyPlanningTimes(user.getDailyPlanningTimes());
        data.setDailyReviewTimes(user.getDailyReviewTimes());
        data.setWorkingStartTime(user.getWorkingStartTime());
        data.setWorkingEndTime(user.getWorkingEndTime());
        data.setLunchBreakStartTime(user.getLunchBreakStartTime());
        data.setLunchBreakEndTime(user.getLunchBreakEndTime());
        data.setPlanReviewRemindOnWeekends(user.isPlanReviewRemindOnWeekends());

        data.setUsn(user.getUsn());
        // Parses the stored JSON back into an Evernote object with App.json(); the result depends
        // on what that helper returns for absent or malformed text.
        data.setEvernote(App.json().deserialize(user.getEvernote(), Evernote.class));

        return data;
    }
}
