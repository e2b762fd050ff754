/*
 * Gson fills one of these from the reply body, reading only fields marked @Expose, each under its
 * snake_case key. The thirteen entity lists, the user and the three numbers have getters but no
 * setters, so the object stays as Gson built it. A list whose key is absent from the JSON stays
 * null rather than empty, so readers should test it with CollectionUtils.isEmpty.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.api.model.user.Data;

import java.util.List;

/**
 * The answer to checkout and pull: every changed entity since the requested usn, the usn of the
 * last one returned (usn), the server's current maximum (max_usn) and its clock (server_time).
 * DatabaseHelper.saveSync stores it.
 */
public class SyncResponse {

    @Expose
    @SerializedName("boxes")
    private List<Box> boxes;

    @Expose
    @SerializedName("contexts")
    private List<TaskContext> contexts;

    @Expose
    @SerializedName("goals")
    private List<Goal> goals;

    @Expose
    @SerializedName("filters")
    private List<Filter> filters;

    @Expose
    @SerializedName("projects")
    private List<Project> projects;

    @Expose
    @SerializedName("contact_groups")
    private List<ContactGroup> contactGroups;

    @Expose
    @SerializedName("contacts")
    private List<Contact> contacts;

    @Expose
    @SerializedName("tags")
    private List<Tag> tags;

    @Expose
    @SerializedName("notices")
    private List<Notice> notices;

    @Expose
    @SerializedName("daily_reviews")
    private List<DailyReview> dailyReviews;

    @Expose
    @SerializedName("tasks")
    private List<Task> tasks;

    @Expose
    @SerializedName("subtasks")
    private List<SubTask> subtasks;

    @Expose
    @SerializedName("comments")
    private List<Comment> comments;

    /**
     * The account in the same Data form that UserResponse carries; null when the reply has no user
     * key.
     */
    @Expose
    @SerializedName("user")
    private Data user;

    /**
     * Without their keys, usn, maxUsn and serverTime stay 0, so a 0 cannot be told apart from a
     * missing value.
     */
    @Expose
    @SerializedName("usn")
    private long usn;

    @Expose
    @SerializedName("max_usn")
    private long maxUsn;

    @Expose
    @SerializedName("server_time")
    private long serverTime;

    /**
     * Each getter hands back the parsed list itself, not a copy, so changes made through it alter
     * this response.
     */
    public List<Box> getBoxes() {
        return boxes;
    }

    public List<TaskContext> getContexts() {
        return contexts;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public List<Project> getProjects() {
        return projects;
    }

    public List<ContactGroup> getContactGroups() {
        return contactGroups;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public List<DailyReview> getDailyReviews() {
        return dailyReviews;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public List<SubTask> getSubtasks() {
        return subtasks;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Data getUser() {
        return user;
    }

    public long getUsn() {
        return usn;
    }

    public long getMaxUsn() {
        return maxUsn;
    }

    public long getServerTime() {
        return serverTime;
    }
}
