/*
 * Holds the optional goal, project and context UUIDs a task form starts from, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * three strings in the same order (goal, project, context), so a change to one must be mirrored in
 * the other.
 */
package im.doit.ui.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskFormModel implements Parcelable {
    private String goalUUID;
    private String projectUUID;
    private String contextUUID;

    public TaskFormModel(){

    }

    /**
     * True only when all three UUIDs are null; an empty string counts as set, since only null is
     * tested.
     */
    public boolean isBox(){
        return goalUUID == null && projectUUID == null && contextUUID == null;
    }


    public String getProjectUUID() {
        return projectUUID;
    }

    public void setProjectUUID(String projectUUID) {
        this.projectUUID = projectUUID;
    }

    public String getContextUUID() {
        return contextUUID;
    }

    public void setContextUUID(String contextUUID) {
        this.contextUUID = contextUUID;
    }

    public String getGoalUUID() {
        return goalUUID;
    }

    public void setGoalUUID(String goalUUID) {
        this.goalUUID = goalUUID;
    }


    /**
     * Reads back in the exact order writeToParcel wrote; swapping two reads would silently swap
     * the values, because every field is a String.
     */
    protected TaskFormModel(Parcel in) {
        goalUUID = in.readString();
        projectUUID = in.readString();
        contextUUID = in.readString();
    }

    public static final Parcelable.Creator<TaskFormModel> CREATOR = new Parcelable.Creator<TaskFormModel>() {
        @Override
        public TaskFormModel createFromParcel(Parcel in) {
            return new TaskFormModel(in);
        }

        @Override
        public TaskFormModel[] newArray(int size) {
            return new TaskFormModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goalUUID);
        dest.writeString(projectUUID);
        dest.writeString(contextUUID);
    }
}
