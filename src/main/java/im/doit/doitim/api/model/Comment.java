/*
 * Represents a comment tied to a task through the task field, with content, author id and email, a
 * repeat number, and deleted, archived and hidden times, all mapped by Gson. It stores those times
 * itself and offers no status predicates. Because getUniqUuid only looks at Task, a comment's
 * repeat number never enters that key. getAuthorName and formatPostTime turn the stored values
 * into display text.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.R;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;

public class Comment extends BaseEntity {

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("task")
    private String task;

    @Expose
    @SerializedName("author")
    private String author;

    @Expose
    @SerializedName("author_email")
    private String authorEmail;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    @Expose
    @SerializedName("archived")
    private Calendar archived;

    @Expose
    @SerializedName("hidden")
    private Calendar hidden;

    @Expose
    @SerializedName("repeat_no")
    private String repeatNo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public void setAuthorEmail(String authorEmail) {
        this.authorEmail = authorEmail;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }

    public Calendar getArchived() {
        return archived;
    }

    public void setArchived(Calendar archived) {
        this.archived = archived;
    }

    public Calendar getHidden() {
        return hidden;
    }

    public void setHidden(Calendar hidden) {
        this.hidden = hidden;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public void setRepeatNo(String repeatNo) {
        this.repeatNo = repeatNo;
    }

    public String getAuthorName(String userId) {
        String name = null;
        // The current user is shown as the localized me string; anyone else is looked up by author
        // id in the cached contact map.
        if (author.equals(userId)) {
            name = ViewUtils.getText(R.string.me);
        } else {
            Contact contact = Cache.getInstance().getContactMap().get(author);
            // A contact with an empty name falls back to its email. An author missing from the map
            // falls back to the stored authorEmail, which stays null if it was never set.
            if (contact != null) {
                if (StringUtils.isNotEmpty(contact.getName())) {
                    name = contact.getName();
                } else {
                    name = contact.getEmail();
                }
            } else {
                name = authorEmail;
            }
        }
        return name;
    }

    public String formatPostTime() {
        // A missing created time formats null; otherwise the updated time is formatted, whatever
        // created holds.
        if (created == null) {
            return ViewUtils.formatTime(null);
        }
        return ViewUtils.formatTime(updated);
    }
}
