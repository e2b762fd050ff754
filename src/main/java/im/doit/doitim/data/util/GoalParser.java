package im.doit.doitim.data.util;

import im.doit.doitim.api.model.Goal;

import java.util.HashMap;

/**
 * Builds small goal payloads holding uuid, one state flag and usn. Null values stay in the map
 * and, through the shared Gson's serializeNulls, are sent as JSON null.
 */
public class GoalParser {

    public static HashMap<String, Object> serializeForCompleted(Goal t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("completed", t.getCompleted());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForTrashed(Goal t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("trashed", t.getTrashed());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForArchived(Goal t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("archived", t.getArchived());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForDeleted(Goal t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("deleted", t.getDeleted());
        result.put("usn", t.getUsn());
        return result;
    }

}
