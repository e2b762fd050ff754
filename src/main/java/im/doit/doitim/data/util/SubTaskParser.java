package im.doit.doitim.data.util;

import im.doit.doitim.api.model.SubTask;

import java.util.HashMap;

/**
 * Builds the small maps that the subtask status endpoints in DoitApi send as bodies. Each map
 * holds uuid, one status flag and usn, copied from the SubTask. The map keys become JSON field
 * names under the shared Gson, so they must keep these exact spellings.
 */
public class SubTaskParser {


    public static HashMap<String, Object> serializeForCompleted(SubTask t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        // The getter's value is stored as returned; a null still gets its key and, because the
        // shared Gson serializes nulls, is sent as JSON null.
        result.put("completed", t.getCompleted());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForTrashed(SubTask t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("trashed", t.getTrashed());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForArchived(SubTask t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("archived", t.getArchived());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForDeleted(SubTask t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("deleted", t.getDeleted());
        result.put("usn", t.getUsn());
        return result;
    }

}
