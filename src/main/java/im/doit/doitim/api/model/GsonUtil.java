package im.doit.doitim.api.model;

import im.doit.doitim.App;

import java.lang.reflect.Type;

/**
 * Static shorthand for the app's one Gson set-up, App.json() (JsonFormat), used for the JSON
 * columns in Db. Reading returns null for null input or unparsable text.
 */
public class GsonUtil {

    /**
     * Null stays null, so the column is SQL NULL for the IS NULL tests in TaskHelper.
     */
    public static String toJson(Object object) {
        return object == null ? null : App.json().serialize(object);
    }

    /**
     * Takes a class or a TypeToken type; callers cast the result.
     */
    public static Object toObject(String json, Type type) {
        return App.json().deserialize(json, type);
    }
}
