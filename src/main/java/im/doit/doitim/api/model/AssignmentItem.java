package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One assignee of a task (Assignment.items): the email is shown, the user id finds the contact.
 */
public class AssignmentItem {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }
}
