/*
 * Gson-mapped holder for the Evernote link details nested under the evernote key of the user Data
 * record; each field binds to the snake_case key in its annotation, and the accessors only read or
 * write it.
 */
package im.doit.doitim.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Evernote {

    /**
     * All fields are Strings and stay null for keys absent from the JSON.
     */
    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("edam_userid")
    @Expose
    private String edamUserid;

    @SerializedName("service_host")
    @Expose
    private String serviceHost;

    @SerializedName("web_api_url_prefix")
    @Expose
    private String webApiUrlPrefix;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("note_store_url")
    @Expose
    private String noteStoreUrl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEdamUserid() {
        return edamUserid;
    }

    public void setEdamUserid(String edamUserid) {
        this.edamUserid = edamUserid;
    }

    public String getServiceHost() {
        return serviceHost;
    }

    public void setServiceHost(String serviceHost) {
        this.serviceHost = serviceHost;
    }

    public String getWebApiUrlPrefix() {
        return webApiUrlPrefix;
    }

    public void setWebApiUrlPrefix(String webApiUrlPrefix) {
        this.webApiUrlPrefix = webApiUrlPrefix;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNoteStoreUrl() {
        return noteStoreUrl;
    }

    public void setNoteStoreUrl(String noteStoreUrl) {
        this.noteStoreUrl = noteStoreUrl;
    }

}
