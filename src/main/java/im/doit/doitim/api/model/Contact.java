package im.doit.doitim.api.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A contact tasks can be assigned to, pulled from the server. Sorted by pos, then name, email and
 * created (ComparatorContactByPos, SortUtils.sortContacts).
 */
public class Contact extends BaseEntity {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("avatar_id")
    private String avatarId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("birthday")
    private Calendar birthday;

    @Expose
    @SerializedName("deleted")
    private Calendar deleted;

    @Expose
    @SerializedName("pos")
    private long pos;

    /**
     * The decoded avatar. It is neither sent nor stored (Db does not read the avatar column), so it
     * stays null until something loads it; callers then fall back to the initials.
     */
    private transient Bitmap avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }

    public Calendar getDeleted() {
        return deleted;
    }

    public void setDeleted(Calendar deleted) {
        this.deleted = deleted;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public Bitmap getAvatar() {
        return avatar;
    }
}
