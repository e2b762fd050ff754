/*
 * Holds the relative API path strings grouped by area, plus the web login addresses for the
 * selected server region. isCn reads ApiConfig.SERVER_TYPE, and getWebSiteUrl and getWebUrl pick a
 * host from it on every call. Some paths end with a slash and some do not, so code that joins them
 * must follow each constant's form.
 */
package im.doit.doitim.utils;

import im.doit.doitim.data.model.ServerType;
import im.doit.doitim.data.remote.ApiConfig;

public class Endpoints {

    // Auth
    public static final String USERS = "users";
    public static final String CHECKOUT = "checkout";
    public static final String USERS_LOGIN = "users/login";
    public static final String USERS_GOOGLE_LOGIN = "users/google/login";
    public static final String USERS_UPDATE = "users/update";


    // Sync
    public static final String PULL = "pull";
    public static final String GCAL_PULL = "calendar/pull";
    public static final String TASKS = "tasks";
    public static final String PROJECTS = "projects";
    public static final String CONTACTS = "contacts";
    public static final String TAGS = "tags";
    public static final String BOX_UPDATE = "boxes/update";

    // Task
    public static final String TASKS_UPDATE = "tasks/update";
    public static final String SUB_TASKS = "subtasks";
    public static final String SUB_TASKS_UPDATE = "subtasks/update/";
    public static final String SUB_TASKS_DELETE = "subtasks/delete/";
    public static final String SUB_TASKS_COMPLETE = "subtasks/complete/";
    public static final String SUB_TASKS_UNCOMPLETE = "subtasks/uncomplete/";
    public static final String TASKS_COMPLETE = "tasks/complete";
    public static final String TASKS_UNCOMPLETE = "tasks/uncomplete";
    public static final String TASKS_TRASH = "tasks/trash";
    public static final String TASKS_UNTRASH = "tasks/untrash";
    public static final String TASKS_ARCHIVE = "tasks/archive";
    public static final String TASKS_CLEAR = "tasks/clear";

    //Goal
    public static final String GOALS = "goals";
    public static final String GOALS_UPDATE = "goals/update/";
    public static final String GOALS_COMPLETE = "goals/complete/";
    public static final String GOALS_UNCOMPLETE = "goals/uncomplete/";
    public static final String GOALS_TRASH = "goals/trash/";
    public static final String GOALS_UNTRASH = "goals/untrash/";
    public static final String GOALS_ARCHIVE = "goals/archive/";
    public static final String GOALS_CLEAR = "goals/clear/";

    // Project
    public static final String PROJECTS_UPDATE = "projects/update/";
    public static final String PROJECTS_COMPLETE = "projects/complete/";
    public static final String PROJECTS_UNCOMPLETE = "projects/uncomplete/";
    public static final String PROJECTS_TRASH = "projects/trash/";
    public static final String PROJECTS_UNTRASH = "projects/untrash/";
    public static final String PROJECTS_ARCHIVE = "projects/archive/";
    public static final String PROJECTS_CLEAR = "projects/clear/";

    // Contact
    public static final String CONTACTS_UPDATE = "contacts/update/";
    public static final String CONTACTS_DELETE = "contacts/delete/";

    // Context
    public static final String CONTEXTS = "contexts";
    public static final String CONTEXTS_UPDATE = "contexts/update/";
    public static final String CONTEXTS_DELETE = "contexts/delete/";

    // Avatar
    public static final String AVATAR = "avatars";
    public static final String GET_AVATAR = "avatars/";

    // Google
    public static final String GOOGLE_LOGIN_ADDRESS = getWebUrl()+"/auth/google?type=client&offset=";
    public static final String GOOGLE_LOGIN_SUCCESS = getWebUrl()+"/auth/client/success?";
    public static final String GOOGLE_LOGIN_FAILURE = getWebUrl()+"/auth/client/failure";

    public static boolean isCn() {
        // The constant is on the left of equals, so a null SERVER_TYPE gives false and selects the
        // non-China hosts.
        return ServerType.china.equals(ApiConfig.SERVER_TYPE);
    }

    public static String getWebSiteUrl() {
        // Chosen again on each call, unlike the static login constants.
        return isCn() ? "https://cn-site.example" : "https://site.example";
    }

    public static String getWebUrl() {
        return isCn() ? "https://app.cn-site.example" : "https://app.site.example";
    }

}
