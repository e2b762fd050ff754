/*
 * Wraps one configured Gson that handles every API body. Only fields marked @Expose are read or
 * written, and null fields are written as JSON null. Custom adapters turn GroupByType, Attribute,
 * BoxType and RepeaterMode into strings through each type's own toString/getValue. They also turn
 * Calendars into millisecond numbers shifted by DateUtils. Both deserialize overloads catch any
 * exception, print it and return null, so callers must check for null rather than catch errors.
 */
package im.doit.doitim.data.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class JsonFormat {
    private final Gson gson;

    public JsonFormat() {
        gson = new GsonBuilder()
                .serializeNulls() // serialize null fields
                .excludeFieldsWithoutExposeAnnotation() // only serialize fields with @Expose annotation
                .setDateFormat(DateFormat.LONG)
                .registerTypeAdapter(Calendar.class, new DateSerializer())
                .registerTypeAdapter(GregorianCalendar.class, new DateSerializer())
                .registerTypeAdapter(GroupByType.class, new GroupBySerializer())
                .registerTypeAdapter(Attribute.class, new AttributeSerializer())
                .registerTypeAdapter(BoxType.class, new BoxTypeSerializer())
                .registerTypeAdapter(Repeater.RepeaterMode.class, new RepeaterModeSerializer())
                .create();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Deserialize a JSON string to a data object
     * @param json json string
     * @param type json recognized java type
     * @param <T> java type
     * @return java obj with data from json, or null if parsing fails
     */
    public <T> T deserialize(String json, Class<T> type) {
        T result;
        try {
            // A malformed string, a failure in one of the adapters below, or a type mismatch all
            // end in the catch. Gson also returns null for a null or empty json string.
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * This overload is for generic targets such as a list of a model type, where a Class cannot
     * carry the element type. It follows the same null-on-failure rule.
     */
    public <T> T deserialize(String json, Type typeOfT) {
        T result;
        try {
            result = gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Serialize Java obj to Json string
     */
    public String serialize(Object object) {
        // Unlike deserialize, this does not catch, so an exception thrown by an adapter reaches
        // the caller.
        return gson.toJson(object);
    }



    //TOOLS
    private class GroupBySerializer implements JsonDeserializer<GroupByType>, JsonSerializer<GroupByType> {

        @Override
        public JsonElement serialize(GroupByType groupBy, Type type, JsonSerializationContext context) {
            if (groupBy == null)
                return null;
            return context.serialize(groupBy.toString());
        }

        @Override
        public GroupByType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonPrimitive throws for an object or array value. An empty string maps to null
            // without reaching GroupByType.getValue.
            String groupby = jsonElement.getAsJsonPrimitive().getAsString();
            return StringUtils.isEmpty(groupby) ? null : GroupByType.getValue(groupby);
        }
    }

    private class AttributeSerializer implements JsonDeserializer<Attribute>, JsonSerializer<Attribute> {

        @Override
        public JsonElement serialize(Attribute attribute, Type type, JsonSerializationContext context) {
            return context.serialize(Attribute.toString(attribute));
        }

        @Override
        public Attribute deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            // The string goes straight to Attribute.getValue with no empty-string guard, so its
            // handling of unknown or empty values decides the result.
            return Attribute.getValue(jsonElement.getAsJsonPrimitive().getAsString());
        }
    }

    private class BoxTypeSerializer implements JsonDeserializer<BoxType>, JsonSerializer<BoxType> {

        @Override
        public JsonElement serialize(BoxType boxType, Type type, JsonSerializationContext context) {
            return boxType == null ? null : context.serialize(boxType.toString());
        }

        @Override
        public BoxType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Like AttributeSerializer, there is no empty-string guard, so BoxType.getValue
            // decides what an unknown string becomes.
            return BoxType.getValue(jsonElement.getAsJsonPrimitive().getAsString());
        }
    }

    private class RepeaterModeSerializer implements JsonDeserializer<Repeater.RepeaterMode>, JsonSerializer<Repeater.RepeaterMode> {
        @Override
        public JsonElement serialize(Repeater.RepeaterMode repeaterMode, Type type, JsonSerializationContext context) {
            return context.serialize(Repeater.RepeaterMode.toString(repeaterMode));
        }

        @Override
        public Repeater.RepeaterMode deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            // Unknown strings are again left to RepeaterMode.getValue.
            return Repeater.RepeaterMode.getValue(jsonElement.getAsJsonPrimitive().getAsString());
        }
    }


    private class DateSerializer implements JsonDeserializer<Calendar>, JsonSerializer<Calendar> {
        public JsonElement serialize(Calendar date, Type type, JsonSerializationContext context) {
            // The null branch writes 0, which pairs with deserialize, where 0 becomes null. Any
            // real date is shifted by DateUtils.changeTimeForUpload before it is sent.
            return date == null ? context.serialize(0)
                    : context.serialize(DateUtils.changeTimeForUpload(date.getTimeInMillis()));
        }

        public Calendar deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // getAsLong accepts a JSON number or a numeric string. A non-numeric string throws,
            // and the deserialize wrappers above turn that into a null result.
            long dateAsLong = json.getAsJsonPrimitive().getAsLong();
            Calendar calendar;
            // 0 stands for "no date" and gives null rather than a Calendar at the epoch. Other
            // values are shifted by DateUtils.changeTimeForDownload.
            if (dateAsLong == 0) {
                calendar = null;
            } else {
                // Calendar.getInstance uses the device's default time zone and locale; only the
                // instant comes from the server value.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DateUtils.changeTimeForDownload(dateAsLong));
            }
            return calendar;
        }
    }
}
