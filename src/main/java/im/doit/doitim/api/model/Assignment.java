/*
 * Holds an assignment payload mapped by Gson: an autocomplete flag and a list of AssignmentItem
 * entries. Both use plain accessors with no checks, and items stays null until it is set or
 * deserialized.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Assignment {

    @Expose
    @SerializedName("autocomplete")
    private boolean autocomplete;

    @Expose
    @SerializedName("items")
    private ArrayList<AssignmentItem> items;

    public boolean isAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    public ArrayList<AssignmentItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AssignmentItem> items) {
        this.items = items;
    }
}
