/*
 * Builds the small maps that the task status endpoints in DoitApi send as bodies. Every map here
 * carries repeat_no next to uuid, one status flag and usn, copied from the Task, which the other
 * parsers do not include. Gson writes the keys as JSON field names, so renaming one changes the
 * request body.
 */
package im.doit.doitim.data.util;

import im.doit.doitim.api.model.Task;

import java.util.HashMap;

public class TaskParser {


    public static HashMap<String, Object> serializeForCompleted(Task t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        // repeat_no goes into all four maps, so a change to one method's keys usually belongs in
        // the other three.
        result.put("repeat_no", t.getRepeatNo());
        // The value is stored as returned; a null still gets its key and is sent as JSON null
        // under the shared Gson.
        result.put("completed", t.getCompleted());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForTrashed(Task t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("repeat_no", t.getRepeatNo());
        result.put("trashed", t.getTrashed());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForArchived(Task t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("repeat_no", t.getRepeatNo());
        result.put("archived", t.getArchived());
        result.put("usn", t.getUsn());
        return result;
    }

    public static HashMap<String, Object> serializeForDeleted(Task t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("repeat_no", t.getRepeatNo());
        result.put("deleted", t.getDeleted());
        result.put("usn", t.getUsn());
        return result;
    }

}
