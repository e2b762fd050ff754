package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import im.doit.doitim.api.model.user.Data;

/**
 * The answer to login and signup. Its data is the account, which ToHelper turns into the local
 * User. Not a StandardResponse, whose data is a StandardData.
 */
public class UserResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
