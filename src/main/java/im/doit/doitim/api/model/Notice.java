/*
 * Holds one server notice as Gson reads it: each exposed field comes from the JSON key named in
 * its SerializedName, with null for a missing text or timestamp key and false for a missing
 * force_popup. The accessors are plain: getters return the stored value, and setters replace it
 * without marking anything changed, unlike Goal's.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A message from the server about a task or project (target_id, repeat_no). read and deleted are
 * timestamps, force_popup is a flag.
 */
public class Notice extends BaseEntity {

    /**
     * Plain text rather than an enum, so a notice type the app does not know is kept as sent
     * instead of being turned into null.
     */
    @Expose
    @SerializedName("notice_type")
    private String noticeType;

    @Expose
    @SerializedName("target_id")
    private String targetId;

    /**
     * Kept as text, the same type as Task's repeatNo, which DataManager.loadTask takes beside a
     * uuid.
     */
    @Expose
    @SerializedName("repeat_no")
    private String repeatNo;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * A primitive, so a notice without the key cannot be told apart from one sent with false.
     */
    @Expose
    @SerializedName("force_popup")
    private boolean forcePopup;

    @Expose
    @SerializedName("result")
    private String result;

    /**
     * The sender comes as three separate fields, sender, sender_email and sender_nickname; each is
     * filled on its own, so any of them may be null while the others are set.
     */
    @Expose
    @SerializedName("sender")
    private String sender;

    @Expose
    @SerializedName("sender_email")
    private String senderEmail;

    @Expose
    @SerializedName("sender_nickname")
    private String senderNickname;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    /**
     * Like deleted, a Calendar timestamp rather than a boolean.
     */
    @Expose
    @SerializedName("read")
    private Calendar read;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public void setRepeatNo(String repeatNo) {
        this.repeatNo = repeatNo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean getForcePopup() {
        return forcePopup;
    }

    public void setForcePopup(boolean forcePopup) {
        this.forcePopup = forcePopup;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Calendar getRead() {
        return read;
    }

    public void setRead(Calendar read) {
        this.read = read;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }
}
