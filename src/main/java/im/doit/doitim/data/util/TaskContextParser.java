/*
 * Builds the uuid, deleted and usn map that DoitApi.deleteTaskContext sends as its body; its keys
 * become the JSON field names.
 */
package im.doit.doitim.data.util;

import im.doit.doitim.api.model.TaskContext;

import java.util.HashMap;

public class TaskContextParser {

    public static HashMap<String, Object> serializeForDeleted(TaskContext t) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("uuid", t.getUuid());
        result.put("deleted", t.getDeleted());
        result.put("usn", t.getUsn());
        return result;
    }

}
