/*
 * Holds the server base URL and the HTTP Basic authorization header as static state that is shared
 * by the whole process. Each value is filled lazily from PrefUtils when unset. changeServerType
 * picks one of two fixed URLs and saves it. getBaseUrl falls back to the stored preference, then
 * to the China URL, and lets a "server" system property override the result. setCredentials builds
 * the header in memory without saving it, and resetCredentials clears it so the next getBasicAuth
 * reloads from preferences.
 */
package im.doit.doitim.data.remote;

import android.util.Base64;

import im.doit.doitim.data.model.ServerType;
import im.doit.doitim.utils.PrefUtils;

public class ApiConfig {

    public final static String CHINA_SERVER = "https://api.china-server.example/api/4/";
    public final static String JAPAN_SERVER = "https://api.japan-server.example/api/4/";


    /**
     * current server type and url
     */
    public static ServerType SERVER_TYPE = ServerType.china; // default

    private static String BaseUrl = null;


    /**
     * user credentials
     */
    private static String BasicAuth = null;

    public static void changeServerType(ServerType type) {
        SERVER_TYPE = type;
        if (SERVER_TYPE == ServerType.china)
            BaseUrl = CHINA_SERVER;
        else
            BaseUrl = JAPAN_SERVER;
        PrefUtils.saveServer(BaseUrl);
    }

    public static String getBaseUrl() {
        // An in-memory value set by changeServerType takes priority over the stored one.
        if (BaseUrl == null)
            BaseUrl = PrefUtils.getServer();

        if (BaseUrl == null)
            BaseUrl = CHINA_SERVER;

        // The system property "server" (e.g. a server on this machine) stands in for either one.
        return System.getProperty("server", BaseUrl);
    }

    public static void setCredentials(String name, String password) {
        String token = name + ":" + password;
        String authScheme = "Basic ";
        // NO_WRAP keeps line breaks out of the header value; for example name "a" and password "b"
        // give "a:b", which becomes "Basic YTpi".
        String encodedParams = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        BasicAuth = authScheme + encodedParams;
    }

    public static String getBasicAuth() {
        // After resetCredentials, or on a fresh process, this returns whatever PrefUtils holds,
        // which may be null.
        if (BasicAuth == null)
            BasicAuth = PrefUtils.getBasicAuth();
        return BasicAuth;
    }

    public static void resetCredentials() {
        // Only the in-memory copy is cleared; stored preferences are left as they are.
        BasicAuth = null;
    }


}
