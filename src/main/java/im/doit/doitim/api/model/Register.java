package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of DoitApi.signup (POST users): the e-mail the account signs in with and its password.
 */
public class Register {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    public Register(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
