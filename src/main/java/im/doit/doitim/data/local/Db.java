/*
 * Maps the app's model objects to and from rows of a local SQLite database. Each nested table
 * class holds column-name constants, a CREATE TABLE statement built from them, a toContentValues
 * method that flattens one model into ContentValues for an insert or update, and a parseCursor
 * method that turns the cursor's current row into a new model. The static readers at the top are
 * shared by every parseCursor. They find a column by name and convert it, so dates travel as
 * INTEGER longs through DateUtils and booleans as 1 or 0. Nested lists and objects are stored as
 * JSON text and read back with TypeToken types. parseCursor reads whatever row the cursor is on,
 * so callers must move the cursor to a row before calling it.
 */
package im.doit.doitim.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import im.doit.doitim.App;
import im.doit.doitim.api.model.AssignTo;
import im.doit.doitim.api.model.Assignment;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Comment;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.ContactGroup;
import im.doit.doitim.api.model.DailyReview;
import im.doit.doitim.api.model.Filter;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.GsonUtil;
import im.doit.doitim.api.model.Media;
import im.doit.doitim.api.model.Notice;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Reminder;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.Senders;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.SyncLog;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.api.model.TaskReviewInfo;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

/**
 * The suppression covers the nested table classes as well, so warnings about their generic list
 * casts on GsonUtil.toObject results are not reported anywhere in this class.
 */
@SuppressWarnings("ALL")
public class Db {

    /**
     * INTEGER value written for true by the hand-written ternaries in toContentValues; getBoolean
     * treats only this exact value as true, so a stored 2 or -1 reads back as false.
     */
    public static final int BOOLEAN_TRUE = 1;
    /**
     * Written for false by the same ternaries; reads never compare against it, because getBoolean
     * only tests equality with BOOLEAN_TRUE.
     */
    public static final int BOOLEAN_FALSE = 0;
    /**
     * Each type fragment has a space on both sides so it can sit directly between a column name
     * and COMMA_SEP; "title" + TYPE_TEXT + COMMA_SEP gives "title TEXT ,", which SQLite accepts.
     */
    public static final String TYPE_TEXT = " TEXT ";
    public static final String TYPE_INTEGER = " INTEGER ";
    /**
     * Used for a single column, ContactTable's avatar.
     */
    public static final String TYPE_BLOB = " BLOB ";
    /**
     * Ends with its own ", ", so tables that start with the _id column append the next column name
     * directly, with no COMMA_SEP; SyncLogTable writes the clause itself and adds COMMA_SEP after
     * it.
     */
    protected static final String SQL_INTEGER_PRIMARY_KEY = " INTEGER PRIMARY KEY AUTOINCREMENT, ";
    /**
     * Goes between column definitions. Every table also puts one after its last column, just
     * before the UNIQUE clause, so that clause always follows a comma.
     */
    private static final String COMMA_SEP = ",";
    private static final String TYPE_TEXT_NOT_NULL = " TEXT NOT NULL";
    private static final String TYPE_INTEGER_NOT_NULL = " INTEGER NOT NULL";

    /**
     * The lookup is by column name, so the result does not depend on the order of columns in the
     * query's projection; getColumnIndexOrThrow throws IllegalArgumentException when the cursor
     * has no column of that name, for example after a query that selected only some columns.
     */
    public static String getString(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Reads the stored text and passes it to GroupByType.getValue, the reverse of the
     * GroupByType.toString calls in the toContentValues methods; the two must use the same text
     * form, or a saved grouping will not read back as the same value.
     */
    public static GroupByType getGroupByType(Cursor cursor, String key) {
        String group = getString(cursor, key);
        return GroupByType.getValue(group);
    }

    /**
     * For example, a stored 1 gives true and a stored 0 gives false, which matches the
     * BOOLEAN_TRUE and BOOLEAN_FALSE encoding used on the write side.
     */
    public static boolean getBoolean(Cursor cursor, String key) {
        return getInt(cursor, key) == BOOLEAN_TRUE;
    }

    /**
     * Dates are kept as INTEGER longs. This reverses the DateUtils.convertToLong calls in
     * toContentValues by passing the stored number to DateUtils.convertToDate.
     */
    public static Calendar getCalendar(Cursor cursor, String key) {
        // Since getLong boxes a primitive long, this Long is never null, whatever the column
        // holds.
        Long calendar = getLong(cursor, key);
        return DateUtils.convertToDate(calendar);
    }

    /**
     * The value comes from autoboxing the primitive that Cursor.getLong returns, so callers can
     * unbox it without a null check.
     */
    public static Long getLong(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Uses the same name lookup as getString. It backs getBoolean and reads priorities, item
     * types, rates, durations and the time format.
     */
    public static int getInt(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Column names shared by all table classes. Each table declares only the ones it uses: the
     * synced entity tables key on UUID and carry CREATED, UPDATED and USN, while the box-setting,
     * op-log and sync-log tables use ID as an autoincrement key. Because they are declared here,
     * subclasses can use them without qualification, and callers can write Db.TagTable.UUID.
     */
    public abstract static class BaseTable {
        /**
         * Local row key. Only BoxSettingTable, OpLogTable and SyncLogTable declare this column.
         */
        public static final String ID = "_id";
        /**
         * Key of every synced entity table, each of which makes it the target of its UNIQUE ... ON
         * CONFLICT REPLACE clause. TaskTable is the one exception and uses TASKUUID for that.
         */
        public static final String UUID = "uuid";
        public static final String UPDATED = "updated";
        public static final String CREATED = "created";
        /**
         * Stored as INTEGER and read with getLong in every parseCursor that uses it.
         */
        public static final String USN = "usn";
    }

    /**
     * Ordering and default flag for box items. Rows are keyed by the local ID, not a UUID, and
     * carry no USN.
     */
    public static class BoxSettingTable extends BaseTable {
        public static final String TABLE_NAME = "box_settings";
        public static final String IS_DEFAULT = "is_default";
        public static final String ITEM_TYPE = "item_type";
        public static final String ITEM_ID = "item_id";

        /**
         * After concatenation the statement starts "CREATE TABLE box_settings (_id INTEGER PRIMARY
         * KEY AUTOINCREMENT, created INTEGER ,updated INTEGER ,pos INTEGER ,". The UNIQUE clause
         * on _id means an insert that supplies an existing _id deletes the old row and stores the
         * new one.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        ID + SQL_INTEGER_PRIMARY_KEY +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        "pos" + TYPE_INTEGER + COMMA_SEP +
                        Db.BoxSettingTable.ITEM_TYPE + TYPE_INTEGER + COMMA_SEP +
                        Db.BoxSettingTable.IS_DEFAULT + TYPE_INTEGER + COMMA_SEP +
                        ITEM_ID + TYPE_TEXT + COMMA_SEP +
                        "UNIQUE (" + ID + ") ON CONFLICT REPLACE)";

        /**
         * ID is not put, so an insert of these values gets a fresh _id from AUTOINCREMENT. The ID
         * that parseCursor reads back is the only handle for later updates or deletes of this row.
         */
        public static ContentValues toContentValues(BoxSetting object) {
            ContentValues values = new ContentValues();
            values.put(Db.BoxSettingTable.CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(Db.BoxSettingTable.UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(Db.BoxSettingTable.ITEM_TYPE, object.getItemType());
            values.put(Db.BoxSettingTable.ITEM_ID, object.getItemId());
            // Written as an explicit 1 or 0, which getBoolean reads back with the equality test
            // against BOOLEAN_TRUE.
            values.put(Db.BoxSettingTable.IS_DEFAULT, object.isDefault() ? BOOLEAN_TRUE : BOOLEAN_FALSE);
            // "pos" is written here as a literal, not a constant. TABLE_CREATE and parseCursor use
            // the same literal, so renaming the column means changing all three places.
            values.put("pos", object.getPos());
            return values;
        }

        /**
         * Requires all seven columns in the cursor, because each getter throws when its column is
         * missing. The row's _id is copied into the model so a caller can target this exact row
         * later.
         */
        public static BoxSetting parseCursor(Cursor cursor) {
            BoxSetting object = new BoxSetting();
            object.setId(Db.getLong(cursor, Db.BoxSettingTable.ID));
            object.setCreated(Db.getCalendar(cursor, Db.BoxSettingTable.CREATED));
            object.setUpdated(Db.getCalendar(cursor, Db.BoxSettingTable.UPDATED));
            object.setItemType(Db.getInt(cursor, Db.BoxSettingTable.ITEM_TYPE));
            object.setItemId(Db.getString(cursor, Db.BoxSettingTable.ITEM_ID));
            object.setPos(Db.getInt(cursor, "pos"));
            object.setDefault(Db.getBoolean(cursor, Db.BoxSettingTable.IS_DEFAULT));
            return object;
        }
    }

    /**
     * Records local operations as rows keyed by an autoincrement ID. Each row stores the operation
     * and item types as enum text, plus the ids of the affected item.
     */
    public static class OpLogTable extends BaseTable {
        public static final String TABLE_NAME = "oplogs";
        public static final String OP_TYPE = "op_type";
        public static final String ITEM_TYPE = "item_type";
        public static final String ITEM_ID = "item_id";
        public static final String EXTRA_ID = "extra_id";
        /**
         * Only CREATED is stored, with no UPDATED, UUID or USN column. The UNIQUE clause on _id
         * replaces a row only when an insert supplies an _id that already exists.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        ID + SQL_INTEGER_PRIMARY_KEY +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        OP_TYPE + TYPE_TEXT + COMMA_SEP +
                        ITEM_TYPE + TYPE_TEXT + COMMA_SEP +
                        ITEM_ID + TYPE_TEXT + COMMA_SEP +
                        EXTRA_ID + TYPE_TEXT + COMMA_SEP +
                        "UNIQUE (" + ID + ") ON CONFLICT REPLACE)";

        /**
         * ID is not put, so each insert of these values creates a new row with the next
         * autoincrement _id.
         */
        public static ContentValues toContentValues(OpLog object) {
            ContentValues values = new ContentValues();
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            // Both enum types are stored with toString and read back with valueOf. They round-trip
            // only while toString returns the constant name. A null op type or item type makes
            // this method throw NullPointerException before anything is returned.
            values.put(OP_TYPE, object.getOpType().toString());
            values.put(ITEM_TYPE, object.getItemType().toString());
            values.put(ITEM_ID, object.getItemId());
            values.put(EXTRA_ID, object.getExtraId());
            return values;
        }

        /**
         * Parse the cursor and convert to an oplog object.
         */
        public static OpLog parseCursor(Cursor cursor) {
            // Runs top to bottom on the current row. An exception from valueOf leaves the caller
            // without a partial object.
            OpLog object = new OpLog();
            object.setId(Db.getLong(cursor, Db.OpLogTable.ID));
            object.setCreated(Db.getCalendar(cursor, Db.OpLogTable.CREATED));
            // Enum.valueOf needs the exact constant name, so text that names no constant throws
            // IllegalArgumentException and a null column throws NullPointerException.
            object.setOpType(OpLog.OpType.valueOf(Db.getString(cursor, Db.OpLogTable.OP_TYPE)));
            object.setItemType(OpLog.ItemType.valueOf(Db.getString(cursor, Db.OpLogTable.ITEM_TYPE)));
            object.setItemId(Db.getString(cursor, Db.OpLogTable.ITEM_ID));
            object.setExtraId(Db.getString(cursor, Db.OpLogTable.EXTRA_ID));
            return object;
        }
    }

    /**
     * Tasks have no local _id. A row is identified by the TASKUUID column, which combines the
     * task's UUID with its repeat number.
     */
    public static class TaskTable extends BaseTable {
        public static final String TABLE_NAME = "tasks";
        public static final String REPEAT_NO = "repeat_no";
        /**
         * The constant name and the column text differ ("source"). Both toContentValues and
         * parseCursor go through this constant, so only its value needs to match the schema.
         */
        public static final String REPEATERSOURCE = "source";
        public static final String TITLE = "title";
        public static final String NOTES = "notes";
        public static final String ATTRIBUTE = "attribute";
        public static final String ALL_DAY = "all_day";
        public static final String START_AT = "start_at";
        public static final String END_AT = "end_at";
        public static final String CONTEXT = "context";
        public static final String GOAL = "goal";
        public static final String PROJECT = "project";
        public static final String PRIORITY = "priority";
        public static final String POS = "pos";
        public static final String NOW = "now";
        public static final String SENDER = "sender";
        public static final String SENDER_EMAIL = "sender_email";
        public static final String FROM_SUBTASK = "from_subtask";
        public static final String LOCAL_ATTACHMENTS = "local_attachments";
        public static final String REPEATER = "repeater";
        public static final String ASSIGNMENT = "assignment";
        public static final String SENT_AT = "sent_at";
        public static final String REMINDERS = "reminders";
        public static final String TAGS = "tags";
        public static final String MEDIAS = "medias";
        public static final String SEND_ORIGIN = "send_origin";
        public static final String ESTIMATED_TIME = "estimated_time";
        public static final String SPENT_TIME = "spent_time";
        /**
         * Derived in toContentValues from UUID and REPEAT_NO. It is never read back in
         * parseCursor, because both parts are stored in their own columns.
         */
        public static final String TASKUUID = "taskuuid";
        /**
         * This and the four constants below hold timestamps, not flags: toContentValues converts
         * dates to longs and parseCursor turns them back into Calendar values.
         */
        public static final String DELETED = "deleted";
        public static final String ARCHIVED = "archived";
        public static final String TRASHED = "trashed";
        public static final String COMPLETED = "completed";
        public static final String HIDDEN = "hidden";

        /**
         * The UNIQUE clause is on TASKUUID, not UUID. Several rows can share a UUID as long as
         * their repeat numbers differ, and saving a task whose UUID plus repeat number already
         * exists replaces that row.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE tasks (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        REPEAT_NO + TYPE_TEXT + COMMA_SEP +
                        TITLE + TYPE_TEXT + COMMA_SEP +
                        NOTES + TYPE_TEXT + COMMA_SEP +
                        ATTRIBUTE + TYPE_TEXT + COMMA_SEP +
                        ALL_DAY + TYPE_INTEGER + COMMA_SEP +
                        START_AT + TYPE_INTEGER + COMMA_SEP +
                        END_AT + TYPE_INTEGER + COMMA_SEP +
                        CONTEXT + TYPE_TEXT + COMMA_SEP +
                        GOAL + TYPE_TEXT + COMMA_SEP +
                        PROJECT + TYPE_TEXT + COMMA_SEP +
                        PRIORITY + TYPE_INTEGER + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        NOW + TYPE_INTEGER + COMMA_SEP +
                        SENDER + TYPE_TEXT + COMMA_SEP +
                        SENDER_EMAIL + TYPE_TEXT + COMMA_SEP +
                        FROM_SUBTASK + TYPE_TEXT + COMMA_SEP +
                        REPEATERSOURCE + TYPE_TEXT + COMMA_SEP +
                        LOCAL_ATTACHMENTS + TYPE_TEXT + COMMA_SEP +
                        REPEATER + TYPE_TEXT + COMMA_SEP +
                        ASSIGNMENT + TYPE_TEXT + COMMA_SEP +
                        SENT_AT + TYPE_INTEGER + COMMA_SEP +
                        REMINDERS + TYPE_TEXT + COMMA_SEP +
                        TAGS + TYPE_TEXT + COMMA_SEP +
                        MEDIAS + TYPE_TEXT + COMMA_SEP +
                        SEND_ORIGIN + TYPE_TEXT + COMMA_SEP +
                        ESTIMATED_TIME + TYPE_INTEGER + COMMA_SEP +
                        SPENT_TIME + TYPE_INTEGER + COMMA_SEP +
                        TASKUUID + TYPE_TEXT + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        ARCHIVED + TYPE_INTEGER + COMMA_SEP +
                        TRASHED + TYPE_INTEGER + COMMA_SEP +
                        COMPLETED + TYPE_INTEGER + COMMA_SEP +
                        HIDDEN + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + TASKUUID + ") ON CONFLICT REPLACE)";

        /**
         * Fills every column except LOCAL_ATTACHMENTS. Nested values are turned into JSON text
         * with GsonUtil.toJson, and dates into longs with DateUtils.convertToLong.
         */
        public static ContentValues toContentValues(Task task) {
            ContentValues values = new ContentValues();
            values.put(UUID, task.getUuid());
            values.put(CREATED, DateUtils.convertToLong(task.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(task.getUpdated()));
            values.put(USN, task.getUsn());
            values.put(REPEAT_NO, task.getRepeatNo());
            values.put(TITLE, task.getTitle());
            values.put(NOTES, task.getNotes());
            values.put(ATTRIBUTE, Attribute.toString(task.getAttribute()));
            // Put as a Boolean. Android's SQLite binding stores a Boolean as 1 or 0, which
            // getBoolean reads back through its comparison with BOOLEAN_TRUE.
            values.put(ALL_DAY, task.isAllDay());
            values.put(START_AT, DateUtils.convertToLong(task.getStartAt()));
            values.put(END_AT, DateUtils.convertToLong(task.getEndAt()));
            values.put(CONTEXT, task.getContext());
            values.put(GOAL, task.getGoal());
            values.put(PROJECT, task.getProject());
            values.put(PRIORITY, task.getPriority());
            values.put(POS, task.getPos());
            values.put(NOW, task.getNow());
            values.put(SENDER, task.getSender());
            values.put(SENDER_EMAIL, task.getSenderEmail());
            values.put(FROM_SUBTASK, task.getFromSubtask());
            values.put(REPEATERSOURCE, task.getSource());
            // The repeater, assignment, reminders, tags and media fields are stored as JSON text
            // in TEXT columns. parseCursor reverses each one with GsonUtil.toObject and a matching
            // class or TypeToken.
            values.put(REPEATER, GsonUtil.toJson(task.getRepeater()));
            values.put(ASSIGNMENT, GsonUtil.toJson(task.getAssignment()));
            values.put(SENT_AT, DateUtils.convertToLong(task.getSentAt()));
            values.put(REMINDERS, GsonUtil.toJson(task.getReminders()));
            values.put(TAGS, GsonUtil.toJson(task.getTags()));
            values.put(MEDIAS, GsonUtil.toJson(task.getMedias()));
            values.put(SEND_ORIGIN, task.getSendOrigin());
            values.put(ESTIMATED_TIME, task.getEstimatedTime());
            values.put(SPENT_TIME, task.getSpentTime());
            // Builds the conflict key by string concatenation: UUID "a1" with repeat number "2"
            // gives "a1"+"2" = "a12". In Java a null repeat number is concatenated as the text
            // "null", which gives "a1null".
            values.put(TASKUUID, task.getUuid() + task.getRepeatNo());
            values.put(POS, task.getPos());
            // The lifecycle states are stored as timestamps, so a query can test for a null column
            // or compare times without parsing the model.
            values.put(DELETED, DateUtils.convertToLong(task.getDeleted()));
            values.put(ARCHIVED, DateUtils.convertToLong(task.getArchived()));
            values.put(TRASHED, DateUtils.convertToLong(task.getTrashed()));
            values.put(COMPLETED, DateUtils.convertToLong(task.getCompleted()));
            values.put(HIDDEN, DateUtils.convertToLong(task.getHidden()));
            return values;
        }

        /**
         * Rebuilds a Task from the current row without the TASKUUID column. The cursor must
         * include every other column this method reads, or the lookup throws
         * IllegalArgumentException.
         */
        public static Task parseCursor(Cursor cursor) {
            Task task = new Task();
            task.setUuid(Db.getString(cursor, Db.TaskTable.UUID));
            task.setCreated(Db.getCalendar(cursor, Db.TaskTable.CREATED));
            task.setUpdated(Db.getCalendar(cursor, Db.TaskTable.UPDATED));
            task.setUsn(Db.getLong(cursor, Db.TaskTable.USN));
            task.setPos(Db.getLong(cursor, Db.TaskTable.POS));
            task.setRepeatNo(Db.getString(cursor, Db.TaskTable.REPEAT_NO));
            task.setDeleted(Db.getCalendar(cursor, Db.TaskTable.DELETED));
            task.setArchived(Db.getCalendar(cursor, Db.TaskTable.ARCHIVED));
            task.setTrashed(Db.getCalendar(cursor, Db.TaskTable.TRASHED));
            task.setCompleted(Db.getCalendar(cursor, Db.TaskTable.COMPLETED));
            task.setHidden(Db.getCalendar(cursor, Db.TaskTable.HIDDEN));
            task.setTitle(Db.getString(cursor, Db.TaskTable.TITLE));
            task.setNotes(Db.getString(cursor, Db.TaskTable.NOTES));
            // Reverses Attribute.toString from toContentValues, so the two must agree on the text
            // form for the attribute to read back.
            task.setAttribute(Attribute.getValue(Db.getString(cursor, Db.TaskTable.ATTRIBUTE)));
            task.setAllDay(Db.getBoolean(cursor, Db.TaskTable.ALL_DAY));
            task.setStartAt(Db.getCalendar(cursor, Db.TaskTable.START_AT));
            task.setEndAt(Db.getCalendar(cursor, Db.TaskTable.END_AT));
            task.setContext(Db.getString(cursor, Db.TaskTable.CONTEXT));
            task.setGoal(Db.getString(cursor, Db.TaskTable.GOAL));
            task.setProject(Db.getString(cursor, Db.TaskTable.PROJECT));
            task.setPriority(Db.getInt(cursor, Db.TaskTable.PRIORITY));
            task.setPos(Db.getLong(cursor, Db.TaskTable.POS));
            // NOW is put from getNow in toContentValues and read here as a boolean, so it is true
            // only when the stored integer is exactly 1.
            task.setNow(Db.getBoolean(cursor, Db.TaskTable.NOW));
            task.setSender(Db.getString(cursor, Db.TaskTable.SENDER));
            task.setSenderEmail(Db.getString(cursor, Db.TaskTable.SENDER_EMAIL));
            task.setFromSubtask(Db.getString(cursor, Db.TaskTable.FROM_SUBTASK));
            task.setSource(Db.getString(cursor, Db.TaskTable.REPEATERSOURCE));
            // Repeater and Assignment are plain classes, so a Class argument is enough for the
            // decode; the list columns below need a TypeToken.
            task.setRepeater((Repeater) GsonUtil.toObject(Db.getString(cursor, Db.TaskTable.REPEATER), Repeater.class));
            task.setAssignment((Assignment) GsonUtil.toObject(Db.getString(cursor, Db.TaskTable.ASSIGNMENT), Assignment.class));
            task.setSentAt(Db.getCalendar(cursor, Db.TaskTable.SENT_AT));
            // The anonymous TypeToken subclass keeps the element type List<Reminder> at run time.
            // A raw List.class would not carry that, and Gson would not know which type to build
            // for each element.
            task.setReminders((List<Reminder>) GsonUtil.toObject(Db.getString(cursor, Db.TaskTable.REMINDERS), new TypeToken<List<Reminder>>() {
            }.getType()));
            task.setTags((List<String>) GsonUtil.toObject(Db.getString(cursor, Db.TaskTable.TAGS), new TypeToken<List<String>>() {
            }.getType()));
            task.setSendOrigin(Db.getString(cursor, Db.TaskTable.SEND_ORIGIN));
            task.setEstimatedTime(Db.getInt(cursor, Db.TaskTable.ESTIMATED_TIME));
            task.setSpentTime(Db.getInt(cursor, Db.TaskTable.SPENT_TIME));
            // Media is decoded with its own TypeToken, as are the reminders and tags above. Each
            // list column needs a token that names its element type.
            task.setMedias((List<Media>) GsonUtil.toObject(Db.getString(cursor, Db.TaskTable.MEDIAS), new TypeToken<List<Media>>() {
            }.getType()));
            return task;
        }
    }

    /**
     * Log rows keyed by a local autoincrement ID. Each row stores the item ids, a log type and an
     * error code as text.
     */
    public static class SyncLogTable extends BaseTable {
        public static final String TABLE_NAME = "sync_logs";
        public static final String ITEM_ID = "item_id";
        public static final String EXTRA_ID = "extra_id";
        public static final String TYPE = "type";
        public static final String ERROR_CODE = "error_code";
        /**
         * Declares the primary key inline with COMMA_SEP and does not use SQL_INTEGER_PRIMARY_KEY.
         * The resulting column definition is the same apart from spacing.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        BaseTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        ITEM_ID + TYPE_TEXT + COMMA_SEP +
                        EXTRA_ID + TYPE_TEXT + COMMA_SEP +
                        TYPE + TYPE_TEXT + COMMA_SEP +
                        ERROR_CODE + TYPE_TEXT + COMMA_SEP +
                        "UNIQUE (" + BaseTable.ID + ") ON CONFLICT REPLACE)";

        /**
         * Unlike BoxSettingTable and OpLogTable, this puts the object's own id into _id. Because
         * of the REPLACE clause, inserting values whose id already exists overwrites that row.
         */
        public static ContentValues toContentValues(SyncLog object) {
            ContentValues values = new ContentValues();
            values.put(BaseTable.ID, object.getId());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(ITEM_ID, object.getItemId());
            values.put(EXTRA_ID, object.getExtraId());
            // Written with toString and read with SyncLogType.getValue, so those two must produce
            // and accept the same text. A null type makes this call throw NullPointerException.
            values.put(TYPE, object.getType().toString());
            values.put(ERROR_CODE, object.getErrorCode());
            return values;
        }

        /**
         * The error code stays as text in both directions. Only the type goes through an enum
         * conversion.
         */
        public static SyncLog parseCursor(Cursor cursor) {
            SyncLog object = new SyncLog();
            object.setId(Db.getLong(cursor, Db.SyncLogTable.ID));
            object.setCreated(Db.getCalendar(cursor, Db.SyncLogTable.CREATED));
            object.setItemId(Db.getString(cursor, Db.SyncLogTable.ITEM_ID));
            object.setExtraId(Db.getString(cursor, Db.SyncLogTable.EXTRA_ID));
            object.setType(SyncLog.SyncLogType.getValue(Db.getString(cursor, Db.SyncLogTable.TYPE)));
            object.setErrorCode(Db.getString(cursor, Db.SyncLogTable.ERROR_CODE));
            return object;
        }
    }

    /**
     * Comments attached to a task. A comment is tied to its task through the TASK and REPEAT_NO
     * columns.
     */
    public static class TaskCommentTable extends BaseTable {
        public static final String TABLE_NAME = "task_comments";
        public static final String CONTENT = "content";
        public static final String TASK = "task";
        public static final String REPEAT_NO = "repeat_no";
        public static final String AUTHOR = "author";
        /**
         * The column text is "auther_email". Code should use this constant and not retype the
         * string.
         */
        public static final String AUTHOR_EMAIL = "auther_email";
        public static final String HIDDEN = "hidden";
        /**
         * The lifecycle columns are written as string literals, not constants. Any query on them
         * must use the same literal text.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        CONTENT + TYPE_TEXT + COMMA_SEP +
                        TASK + TYPE_TEXT + COMMA_SEP +
                        REPEAT_NO + TYPE_TEXT + COMMA_SEP +
                        AUTHOR + TYPE_TEXT + COMMA_SEP +
                        AUTHOR_EMAIL + TYPE_TEXT + COMMA_SEP +
                        "deleted" + TYPE_INTEGER + COMMA_SEP +
                        "archived" + TYPE_INTEGER + COMMA_SEP +
                        "trashed" + TYPE_INTEGER + COMMA_SEP +
                        "completed" + TYPE_INTEGER + COMMA_SEP +
                        HIDDEN + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Puts deleted, archived and hidden as timestamps, and names them the same way
         * TABLE_CREATE does: literals for two, the HIDDEN constant for the third.
         */
        public static ContentValues toContentValues(Comment object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(CONTENT, object.getContent());
            values.put(TASK, object.getTask());
            values.put(REPEAT_NO, object.getRepeatNo());
            values.put(AUTHOR, object.getAuthor());
            values.put(AUTHOR_EMAIL, object.getAuthorEmail());
            values.put("deleted", DateUtils.convertToLong(object.getDeleted()));
            values.put("archived", DateUtils.convertToLong(object.getArchived()));
            values.put(HIDDEN, DateUtils.convertToLong(object.getHidden()));
            return values;
        }

        /**
         * Reads back the columns that toContentValues writes. The cursor must still include each
         * of them, because every lookup throws when its column is missing.
         */
        public static Comment parseCursor(Cursor cursor) {
            Comment comment = new Comment();
            comment.setUuid(Db.getString(cursor, Db.TaskCommentTable.UUID));
            comment.setCreated(Db.getCalendar(cursor, Db.TaskCommentTable.CREATED));
            comment.setUpdated(Db.getCalendar(cursor, Db.TaskCommentTable.UPDATED));
            comment.setUsn(Db.getLong(cursor, Db.TaskCommentTable.USN));
            comment.setContent(Db.getString(cursor, Db.TaskCommentTable.CONTENT));
            comment.setTask(Db.getString(cursor, Db.TaskCommentTable.TASK));
            comment.setRepeatNo(Db.getString(cursor, Db.TaskCommentTable.REPEAT_NO));
            comment.setAuthor(Db.getString(cursor, Db.TaskCommentTable.AUTHOR));
            comment.setAuthorEmail(Db.getString(cursor, Db.TaskCommentTable.AUTHOR_EMAIL));
            comment.setDeleted(Db.getCalendar(cursor, "deleted"));
            comment.setArchived(Db.getCalendar(cursor, "archived"));
            comment.setHidden(Db.getCalendar(cursor, Db.TaskCommentTable.HIDDEN));
            return comment;
        }
    }

    /**
     * Task contexts, keyed by UUID. Each row stores a name, a grouping, a sort position and a
     * deletion timestamp.
     */
    public static class TaskContextTable extends BaseTable {
        public static final String TABLE_NAME = "task_contexts";
        public static final String NAME = "name";
        public static final String GROUP_BY = "group_by";
        public static final String POS = "pos";
        public static final String DELETED = "deleted";
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        GROUP_BY + TYPE_TEXT + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The group-by value is stored as GroupByType text and pos as an INTEGER, and deleted is
         * stored as a timestamp like the other entity tables.
         */
        public static ContentValues toContentValues(TaskContext taskContext) {
            ContentValues values = new ContentValues();
            values.put(UUID, taskContext.getUuid());
            values.put(CREATED, DateUtils.convertToLong(taskContext.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(taskContext.getUpdated()));
            values.put(USN, taskContext.getUsn());
            values.put(NAME, taskContext.getName());
            values.put(GROUP_BY, GroupByType.toString(taskContext.getGroupBy()));
            values.put(POS, taskContext.getPos());
            values.put(DELETED, DateUtils.convertToLong(taskContext.getDeleted()));
            return values;
        }

        /**
         * Restores the grouping through Db.getGroupByType, so the stored text must be one that
         * GroupByType.getValue recognises.
         */
        public static TaskContext parseCursor(Cursor cursor) {
            TaskContext context = new TaskContext();
            context.setUuid(Db.getString(cursor, Db.TaskContextTable.UUID));
            context.setCreated(Db.getCalendar(cursor, Db.TaskContextTable.CREATED));
            context.setUpdated(Db.getCalendar(cursor, Db.TaskContextTable.UPDATED));
            context.setUsn(Db.getLong(cursor, Db.TaskContextTable.USN));
            context.setName(Db.getString(cursor, Db.TaskContextTable.NAME));
            context.setGroupBy(Db.getGroupByType(cursor, Db.TaskContextTable.GROUP_BY));
            context.setPos(Db.getLong(cursor, Db.TaskContextTable.POS));
            context.setDeleted(Db.getCalendar(cursor, Db.TaskContextTable.DELETED));
            return context;
        }
    }

    /**
     * Tags, keyed by UUID. A row holds only a name and a deletion timestamp besides the shared
     * columns.
     */
    public static class TagTable extends BaseTable {
        public static final String TABLE_NAME = "tags";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The task table stores a task's tags as a JSON list in its own TAGS column, not as a
         * reference to rows here.
         */
        public static ContentValues toContentValues(Tag object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(NAME, object.getName());
            values.put(DELETED, DateUtils.convertToLong(object.getDeleted()));
            return values;
        }

        /**
         * Reads the six columns in order. A missing column in the cursor throws before the Tag is
         * returned.
         */
        public static Tag parseCursor(Cursor cursor) {
            Tag tag = new Tag();
            tag.setUuid(Db.getString(cursor, Db.TagTable.UUID));
            tag.setCreated(Db.getCalendar(cursor, Db.TagTable.CREATED));
            tag.setUpdated(Db.getCalendar(cursor, Db.TagTable.UPDATED));
            tag.setUsn(Db.getLong(cursor, Db.TagTable.USN));
            tag.setName(Db.getString(cursor, Db.TagTable.NAME));
            tag.setDeleted(Db.getCalendar(cursor, Db.TagTable.DELETED));
            return tag;
        }
    }

    /**
     * Subtasks point to their parent task through TASK and REPEAT_NO, and use the same UUID-based
     * replace rule as the other entity tables.
     */
    public static class SubTaskTable extends BaseTable {
        public static final String TABLE_NAME = "subtasks";
        public static final String TITLE = "title";
        public static final String TASK = "task";
        public static final String REPEAT_NO = "repeat_no";
        public static final String POS = "pos";
        public static final String HIDDEN = "hidden";
        /**
         * Like TaskCommentTable, the lifecycle columns are literals here too, except HIDDEN, which
         * has a constant.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        TITLE + TYPE_TEXT + COMMA_SEP +
                        TASK + TYPE_TEXT + COMMA_SEP +
                        REPEAT_NO + TYPE_TEXT + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        "deleted" + TYPE_INTEGER + COMMA_SEP +
                        "archived" + TYPE_INTEGER + COMMA_SEP +
                        "trashed" + TYPE_INTEGER + COMMA_SEP +
                        "completed" + TYPE_INTEGER + COMMA_SEP +
                        HIDDEN + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Writes all five lifecycle timestamps through DateUtils.convertToLong, with the literals
         * matching the ones in TABLE_CREATE.
         */
        public static ContentValues toContentValues(SubTask object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(TITLE, object.getTitle());
            values.put(TASK, object.getTask());
            values.put(REPEAT_NO, object.getRepeatNo());
            values.put(POS, object.getPos());
            values.put("deleted", DateUtils.convertToLong(object.getDeleted()));
            values.put("archived", DateUtils.convertToLong(object.getArchived()));
            values.put("trashed", DateUtils.convertToLong(object.getTrashed()));
            values.put("completed", DateUtils.convertToLong(object.getCompleted()));
            values.put(HIDDEN, DateUtils.convertToLong(object.getHidden()));
            return values;
        }

        /**
         * pos is read with getLong, and the five lifecycle timestamps come back as Calendar values
         * through getCalendar.
         */
        public static SubTask parseCursor(Cursor cursor) {
            SubTask subTask = new SubTask();
            subTask.setUuid(Db.getString(cursor, Db.SubTaskTable.UUID));
            subTask.setCreated(Db.getCalendar(cursor, Db.SubTaskTable.CREATED));
            subTask.setUpdated(Db.getCalendar(cursor, Db.SubTaskTable.UPDATED));
            subTask.setUsn(Db.getLong(cursor, Db.SubTaskTable.USN));
            subTask.setTitle(Db.getString(cursor, Db.SubTaskTable.TITLE));
            subTask.setTask(Db.getString(cursor, Db.SubTaskTable.TASK));
            subTask.setPos(Db.getLong(cursor, Db.SubTaskTable.POS));
            subTask.setRepeatNo(Db.getString(cursor, Db.SubTaskTable.REPEAT_NO));
            subTask.setDeleted(Db.getCalendar(cursor, "deleted"));
            subTask.setArchived(Db.getCalendar(cursor, "archived"));
            subTask.setTrashed(Db.getCalendar(cursor, "trashed"));
            subTask.setCompleted(Db.getCalendar(cursor, "completed"));
            subTask.setHidden(Db.getCalendar(cursor, Db.SubTaskTable.HIDDEN));
            return subTask;
        }

    }

    /**
     * Projects, keyed by UUID. Besides the shared columns a row holds notes, lifecycle timestamps,
     * a schedule, links to a context and goal, a grouping and a JSON media list.
     */
    public static class ProjectTable extends BaseTable {
        public static final String TABLE_NAME = "projects";
        public static final String NAME = "name";
        public static final String STATUS = "status";
        public static final String START_AT = "start_at";
        public static final String END_AT = "end_at";
        public static final String CONTEXT = "context";
        public static final String GOAL = "goal";
        public static final String FROM_TASK = "from_task";
        public static final String GROUP_BY = "group_by";
        public static final String ACTIVE_NOTICE = "active_notice";
        public static final String POS = "pos";
        public static final String REPEAT_NO = "repeat_no";
        public static final String MEDIAS = "medias";
        /**
         * "notes" and the four lifecycle columns are string literals, while the other columns use
         * constants. The mapping methods below use the same literals.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        "notes" + TYPE_TEXT + COMMA_SEP +
                        "deleted" + TYPE_INTEGER + COMMA_SEP +
                        "archived" + TYPE_INTEGER + COMMA_SEP +
                        "trashed" + TYPE_INTEGER + COMMA_SEP +
                        "completed" + TYPE_INTEGER + COMMA_SEP +
                        STATUS + TYPE_TEXT + COMMA_SEP +
                        START_AT + TYPE_INTEGER + COMMA_SEP +
                        END_AT + TYPE_INTEGER + COMMA_SEP +
                        CONTEXT + TYPE_TEXT + COMMA_SEP +
                        GOAL + TYPE_TEXT + COMMA_SEP +
                        GROUP_BY + TYPE_TEXT + COMMA_SEP +
                        ACTIVE_NOTICE + TYPE_INTEGER + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        FROM_TASK + TYPE_TEXT + COMMA_SEP +
                        REPEAT_NO + TYPE_TEXT + COMMA_SEP +
                        MEDIAS + TYPE_TEXT + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Dates are converted with DateUtils.convertToLong, the grouping with GroupByType.toString
         * and the media list with GsonUtil.toJson. Every other field is put as it is.
         */
        public static ContentValues toContentValues(Project object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(NAME, object.getName());
            values.put("notes", object.getNotes());
            values.put("deleted", DateUtils.convertToLong(object.getDeleted()));
            values.put("archived", DateUtils.convertToLong(object.getArchived()));
            values.put("trashed", DateUtils.convertToLong(object.getTrashed()));
            values.put("completed", DateUtils.convertToLong(object.getCompleted()));
            values.put(STATUS, object.getStatus());
            values.put(START_AT, DateUtils.convertToLong(object.getStartAt()));
            values.put(END_AT, DateUtils.convertToLong(object.getEndAt()));
            values.put(CONTEXT, object.getContext());
            values.put(GOAL, object.getGoal());
            values.put(GROUP_BY, GroupByType.toString(object.getGroupBy()));
            values.put(ACTIVE_NOTICE, object.getActiveNotice());
            values.put(POS, object.getPos());
            values.put(FROM_TASK, object.getFromTask());
            values.put(REPEAT_NO, object.getRepeatNo());
            // Stored as JSON text. parseCursor decodes it with a TypeToken for List<Media>.
            values.put(MEDIAS, GsonUtil.toJson(object.getMedias()));
            return values;
        }

        /**
         * Reverses toContentValues column by column, so the cursor must include every column the
         * table defines.
         */
        public static Project parseCursor(Cursor cursor) {
            Project project = new Project();
            project.setUuid(Db.getString(cursor, Db.ProjectTable.UUID));
            project.setCreated(Db.getCalendar(cursor, Db.ProjectTable.CREATED));
            project.setUpdated(Db.getCalendar(cursor, Db.ProjectTable.UPDATED));
            project.setUsn(Db.getLong(cursor, Db.ProjectTable.USN));
            project.setName(Db.getString(cursor, Db.ProjectTable.NAME));
            project.setNotes(Db.getString(cursor, "notes"));
            project.setDeleted(Db.getCalendar(cursor, "deleted"));
            project.setArchived(Db.getCalendar(cursor, "archived"));
            project.setTrashed(Db.getCalendar(cursor, "trashed"));
            project.setCompleted(Db.getCalendar(cursor, "completed"));
            project.setStatus(Db.getString(cursor, Db.ProjectTable.STATUS));
            project.setStartAt(Db.getCalendar(cursor, Db.ProjectTable.START_AT));
            project.setEndAt(Db.getCalendar(cursor, Db.ProjectTable.END_AT));
            project.setContext(Db.getString(cursor, Db.ProjectTable.CONTEXT));
            project.setGoal(Db.getString(cursor, Db.ProjectTable.GOAL));
            project.setGroupBy(Db.getGroupByType(cursor, Db.ProjectTable.GROUP_BY));
            // Read as a string through getString, whatever value toContentValues put for it.
            project.setActiveNotice(Db.getString(cursor, Db.ProjectTable.ACTIVE_NOTICE));
            project.setPos(Db.getLong(cursor, Db.ProjectTable.POS));
            project.setFromTask(Db.getString(cursor, Db.ProjectTable.FROM_TASK));
            project.setRepeatNo(Db.getString(cursor, Db.ProjectTable.REPEAT_NO));
            // The anonymous TypeToken keeps List<Media> as the target type, so the decoded
            // elements are Media objects.
            project.setMedias((List<Media>) GsonUtil.toObject(Db.getString(cursor, Db.ProjectTable.MEDIAS), new TypeToken<List<Media>>() {
            }.getType()));
            return project;
        }
    }

    /**
     * Notices keyed by UUID. A row stores the sender details, the notice content, a popup flag and
     * read and deleted timestamps.
     */
    public static class NoticeTable extends BaseTable {
        public static final String TABLE_NAME = "notices";
        public static final String NOTICE_TYPE = "notice_type";
        public static final String TARGET_ID = "target_id";
        public static final String REPEAT_NO = "repeat_no";
        public static final String COMMENT = "comment";
        public static final String FORCE_POPUP = "force_popup";
        public static final String RESULT = "result";
        public static final String SENDER = "sender";
        public static final String SENDER_EMAIL = "sender_email";
        public static final String SENDER_NICKNAME = "sender_nickname";
        public static final String TITLE = "title";
        public static final String BODY = "body";
        public static final String READ = "read";
        public static final String DELETED = "deleted";
        /**
         * FORCE_POPUP is an INTEGER flag, while READ and DELETED are INTEGER timestamps. The three
         * are converted differently in the mapping methods.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NOTICE_TYPE + TYPE_TEXT + COMMA_SEP +
                        TARGET_ID + TYPE_TEXT + COMMA_SEP +
                        REPEAT_NO + TYPE_TEXT + COMMA_SEP +
                        COMMENT + TYPE_TEXT + COMMA_SEP +
                        FORCE_POPUP + TYPE_INTEGER + COMMA_SEP +
                        RESULT + TYPE_TEXT + COMMA_SEP +
                        SENDER + TYPE_TEXT + COMMA_SEP +
                        SENDER_EMAIL + TYPE_TEXT + COMMA_SEP +
                        SENDER_NICKNAME + TYPE_TEXT + COMMA_SEP +
                        TITLE + TYPE_TEXT + COMMA_SEP +
                        BODY + TYPE_TEXT + COMMA_SEP +
                        READ + TYPE_INTEGER + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Copies the notice's text fields as they are and turns the popup flag and the two
         * timestamps into numbers.
         */
        public static ContentValues toContentValues(Notice object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(NOTICE_TYPE, object.getNoticeType());
            values.put(TARGET_ID, object.getTargetId());
            values.put(REPEAT_NO, object.getRepeatNo());
            values.put(COMMENT, object.getComment());
            // Turned into an explicit 1 or 0 here, and getBoolean reverses it in parseCursor.
            values.put(FORCE_POPUP, object.getForcePopup() ? BOOLEAN_TRUE : BOOLEAN_FALSE);
            values.put(RESULT, object.getResult());
            values.put(SENDER, object.getSender());
            values.put(SENDER_EMAIL, object.getSenderEmail());
            values.put(SENDER_NICKNAME, object.getSenderNickname());
            values.put(TITLE, object.getTitle());
            values.put(BODY, object.getBody());
            // "read" is kept as a time, not a flag, and goes through convertToLong like the other
            // timestamps.
            values.put(READ, DateUtils.convertToLong(object.getRead()));
            values.put(DELETED, DateUtils.convertToLong(object.getDeleted()));
            return values;
        }

        /**
         * Rebuilds every column written by toContentValues. The popup flag is true only for a
         * stored 1.
         */
        public static Notice parseCursor(Cursor cursor) {
            Notice notice = new Notice();
            notice.setUuid(Db.getString(cursor, Db.NoticeTable.UUID));
            notice.setCreated(Db.getCalendar(cursor, Db.NoticeTable.CREATED));
            notice.setUpdated(Db.getCalendar(cursor, Db.NoticeTable.UPDATED));
            notice.setUsn(Db.getLong(cursor, Db.NoticeTable.USN));
            notice.setNoticeType(Db.getString(cursor, Db.NoticeTable.NOTICE_TYPE));
            notice.setTargetId(Db.getString(cursor, Db.NoticeTable.TARGET_ID));
            notice.setRepeatNo(Db.getString(cursor, Db.NoticeTable.REPEAT_NO));
            notice.setComment(Db.getString(cursor, Db.NoticeTable.COMMENT));
            notice.setForcePopup(Db.getBoolean(cursor, Db.NoticeTable.FORCE_POPUP));
            notice.setResult(Db.getString(cursor, Db.NoticeTable.RESULT));
            notice.setSender(Db.getString(cursor, Db.NoticeTable.SENDER));
            notice.setSenderEmail(Db.getString(cursor, Db.NoticeTable.SENDER_EMAIL));
            notice.setSenderNickname(Db.getString(cursor, Db.NoticeTable.SENDER_NICKNAME));
            notice.setTitle(Db.getString(cursor, Db.NoticeTable.TITLE));
            notice.setBody(Db.getString(cursor, Db.NoticeTable.BODY));
            notice.setRead(Db.getCalendar(cursor, Db.NoticeTable.READ));
            notice.setDeleted(Db.getCalendar(cursor, Db.NoticeTable.DELETED));
            return notice;
        }
    }

    /**
     * Goals keyed by UUID. A row stores notes, lifecycle timestamps, a grouping and a sort
     * position.
     */
    public static class GoalTable extends BaseTable {
        public static final String TABLE_NAME = "goals";
        public static final String NAME = "name";
        public static final String GROUP_BY = "group_by";
        public static final String POS = "pos";
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        "notes" + TYPE_TEXT + COMMA_SEP +
                        "deleted" + TYPE_INTEGER + COMMA_SEP +
                        "archived" + TYPE_INTEGER + COMMA_SEP +
                        "trashed" + TYPE_INTEGER + COMMA_SEP +
                        "completed" + TYPE_INTEGER + COMMA_SEP +
                        GROUP_BY + TYPE_TEXT + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Uses the same literal column names for notes and the lifecycle timestamps as
         * TABLE_CREATE.
         */
        public static ContentValues toContentValues(Goal object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(NAME, object.getName());
            values.put("notes", object.getNotes());
            values.put("deleted", DateUtils.convertToLong(object.getDeleted()));
            values.put("archived", DateUtils.convertToLong(object.getArchived()));
            values.put("trashed", DateUtils.convertToLong(object.getTrashed()));
            values.put("completed", DateUtils.convertToLong(object.getCompleted()));
            values.put(GROUP_BY, GroupByType.toString(object.getGroupBy()));
            values.put(POS, object.getPos());
            return values;
        }

        /**
         * pos is read with getLong, and the grouping comes back through Db.getGroupByType.
         */
        public static Goal parseCursor(Cursor cursor) {
            Goal goal = new Goal();
            goal.setUuid(Db.getString(cursor, Db.GoalTable.UUID));
            goal.setCreated(Db.getCalendar(cursor, Db.GoalTable.CREATED));
            goal.setUpdated(Db.getCalendar(cursor, Db.GoalTable.UPDATED));
            goal.setUsn(Db.getLong(cursor, Db.GoalTable.USN));
            goal.setName(Db.getString(cursor, Db.GoalTable.NAME));
            goal.setNotes(Db.getString(cursor, "notes"));
            goal.setDeleted(Db.getCalendar(cursor, "deleted"));
            goal.setArchived(Db.getCalendar(cursor, "archived"));
            goal.setTrashed(Db.getCalendar(cursor, "trashed"));
            goal.setCompleted(Db.getCalendar(cursor, "completed"));
            goal.setGroupBy(Db.getGroupByType(cursor, Db.GoalTable.GROUP_BY));
            goal.setPos(Db.getLong(cursor, Db.GoalTable.POS));
            return goal;
        }
    }

    /**
     * Saved task filters keyed by UUID. Most criteria are stored as JSON text so they can be lists
     * or nested objects.
     */
    public static class FilterTable extends BaseTable {
        public static final String TABLE_NAME = "filters";
        public static final String NAME = "name";
        public static final String TAGS = "tags";
        public static final String PROJECTS = "projects";
        public static final String CONTEXTS = "contexts";
        public static final String PRIORITIES = "priorities";
        public static final String END_AT = "end_at";
        public static final String START_AT = "start_at";
        public static final String ASSIGN_TO = "assign_to";
        public static final String SENDERS = "senders";
        public static final String STATUS = "status";
        public static final String ORDER_BY = "order_by";
        public static final String GROUP_BY = "group_by";
        public static final String POS = "pos";
        public static final String HIDDEN = "hidden";
        public static final String DELETED = "deleted";
        /**
         * START_AT and END_AT are TEXT here, unlike the INTEGER date columns of tasks and
         * projects. HIDDEN and DELETED are INTEGER timestamps.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        HIDDEN + TYPE_INTEGER + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        TAGS + TYPE_TEXT + COMMA_SEP +
                        PROJECTS + TYPE_TEXT + COMMA_SEP +
                        CONTEXTS + TYPE_TEXT + COMMA_SEP +
                        PRIORITIES + TYPE_TEXT + COMMA_SEP +
                        END_AT + TYPE_TEXT + COMMA_SEP +
                        START_AT + TYPE_TEXT + COMMA_SEP +
                        ASSIGN_TO + TYPE_TEXT + COMMA_SEP +
                        SENDERS + TYPE_TEXT + COMMA_SEP +
                        STATUS + TYPE_TEXT + COMMA_SEP +
                        ORDER_BY + TYPE_TEXT + COMMA_SEP +
                        GROUP_BY + TYPE_TEXT + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * Puts the list and object criteria through GsonUtil.toJson, the grouping through
         * GroupByType.toString, and the hidden and deleted dates through convertToLong.
         */
        public static ContentValues toContentValues(Filter object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(NAME, object.getName());
            values.put(HIDDEN, DateUtils.convertToLong(object.getHidden()));
            values.put(DELETED, DateUtils.convertToLong(object.getDeleted()));
            values.put(TAGS, GsonUtil.toJson(object.getTags()));
            values.put(PROJECTS, GsonUtil.toJson(object.getProjects()));
            values.put(CONTEXTS, GsonUtil.toJson(object.getContexts()));
            // The model's priority field goes into the PRIORITIES column, and parseCursor reads it
            // back as List<Integer>.
            values.put(PRIORITIES, GsonUtil.toJson(object.getPriority()));
            // The start and end criteria are copied as strings in both directions, with no date
            // conversion.
            values.put(END_AT, object.getEndAt());
            values.put(START_AT, object.getStartAt());
            values.put(ASSIGN_TO, GsonUtil.toJson(object.getAssignTo()));
            values.put(SENDERS, GsonUtil.toJson(object.getSenders()));
            values.put(STATUS, object.getStatus());
            values.put(ORDER_BY, GsonUtil.toJson(object.getOrderBy()));
            values.put(GROUP_BY, GroupByType.toString(object.getGroupBy()));
            values.put(POS, object.getPos());
            return values;
        }

        /**
         * Each JSON column is decoded with its own TypeToken. Tags, projects, contexts and
         * order-by are lists of strings, priorities a list of integers, and assign-to and senders
         * single objects.
         */
        public static Filter parseCursor(Cursor cursor) {
            Filter filter = new Filter();
            filter.setUuid(Db.getString(cursor, Db.FilterTable.UUID));
            filter.setCreated(Db.getCalendar(cursor, Db.FilterTable.CREATED));
            filter.setUpdated(Db.getCalendar(cursor, Db.FilterTable.UPDATED));
            filter.setUsn(Db.getLong(cursor, Db.FilterTable.USN));
            filter.setName(Db.getString(cursor, Db.FilterTable.NAME));
            filter.setHidden(Db.getCalendar(cursor, Db.FilterTable.HIDDEN));
            filter.setDeleted(Db.getCalendar(cursor, Db.FilterTable.DELETED));
            filter.setTags((List<String>) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.TAGS), new TypeToken<List<String>>() {
            }.getType()));
            filter.setProjects((List<String>) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.PROJECTS), new TypeToken<List<String>>() {
            }.getType()));
            filter.setContexts((List<String>) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.CONTEXTS), new TypeToken<List<String>>() {
            }.getType()));
            filter.setPriority((List<Integer>) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.PRIORITIES), new TypeToken<List<Integer>>() {
            }.getType()));
            filter.setEndAt(Db.getString(cursor, Db.FilterTable.END_AT));
            filter.setStartAt(Db.getString(cursor, Db.FilterTable.START_AT));
            // AssignTo is not generic, so this TypeToken carries the same type a plain class
            // argument would. The Senders decode below follows the same pattern.
            filter.setAssignTo((AssignTo) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.ASSIGN_TO), new TypeToken<AssignTo>() {
            }.getType()));
            filter.setSenders((Senders) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.SENDERS), new TypeToken<Senders>() {
            }.getType()));
            filter.setStatus(Db.getString(cursor, Db.FilterTable.STATUS));
            filter.setOrderBy((List<String>) GsonUtil.toObject(Db.getString(cursor, Db.FilterTable.ORDER_BY), new TypeToken<List<String>>() {
            }.getType()));
            filter.setGroupBy(Db.getGroupByType(cursor, Db.FilterTable.GROUP_BY));
            filter.setPos(Db.getLong(cursor, Db.FilterTable.POS));
            return filter;
        }
    }

    /**
     * Daily reviews keyed by UUID. A row stores a date string, the per-task review entries and a
     * rating.
     */
    public static class DailyReviewTable extends BaseTable {
        public static final String TABLE_NAME = "daily_reviews";
        /**
         * Stored and read back as text with getString, not as an INTEGER timestamp.
         */
        public static final String DATE = "date";
        public static final String NOTES = "notes";
        public static final String RATE = "rate";
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        DATE + TYPE_TEXT + COMMA_SEP +
                        NOTES + TYPE_TEXT + COMMA_SEP +
                        RATE + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The notes column gets the JSON of the task review info list. The column name does not
         * describe what it holds, so readers must decode it as that list.
         */
        public static ContentValues toContentValues(DailyReview object) {
            ContentValues values = new ContentValues();
            values.put(UUID, object.getUuid());
            values.put(CREATED, DateUtils.convertToLong(object.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(object.getUpdated()));
            values.put(USN, object.getUsn());
            values.put(DATE, object.getDate());
            // parseCursor reverses this with a TypeToken for List<TaskReviewInfo>.
            values.put(NOTES, GsonUtil.toJson(object.getTaskReviewInfo()));
            values.put(RATE, object.getRate());
            return values;
        }

        /**
         * Reads the date as text and the rating as an int, and decodes the review entries from the
         * notes column.
         */
        public static DailyReview parseCursor(Cursor cursor) {
            DailyReview dailyReview = new DailyReview();
            dailyReview.setUuid(Db.getString(cursor, Db.DailyReviewTable.UUID));
            dailyReview.setCreated(Db.getCalendar(cursor, Db.DailyReviewTable.CREATED));
            dailyReview.setUpdated(Db.getCalendar(cursor, Db.DailyReviewTable.UPDATED));
            dailyReview.setUsn(Db.getLong(cursor, Db.DailyReviewTable.USN));
            dailyReview.setDate(Db.getString(cursor, Db.DailyReviewTable.DATE));
            dailyReview.setTaskReviewInfo((List<TaskReviewInfo>) GsonUtil.toObject(Db.getString(cursor, Db.DailyReviewTable.NOTES), new TypeToken<List<TaskReviewInfo>>() {
            }.getType()));
            dailyReview.setRate(Db.getInt(cursor, Db.DailyReviewTable.RATE));
            return dailyReview;
        }
    }

    /**
     * Contact groups keyed by UUID. A row holds a name, a deletion timestamp and a sort position.
     */
    public static class ContactGroupTable extends BaseTable {
        public static final String TABLE_NAME = "contact_groups";
        public static final String NAME = "name";
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        "deleted" + TYPE_INTEGER + COMMA_SEP +
                        "pos" + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * "deleted" and "pos" are literals that match TABLE_CREATE and parseCursor.
         */
        public static ContentValues toContentValues(ContactGroup contactGroup) {
            ContentValues values = new ContentValues();
            values.put(UUID, contactGroup.getUuid());
            values.put(CREATED, DateUtils.convertToLong(contactGroup.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(contactGroup.getUpdated()));
            values.put(USN, contactGroup.getUsn());
            values.put(NAME, contactGroup.getName());
            values.put("deleted", DateUtils.convertToLong(contactGroup.getDeleted()));
            values.put("pos", contactGroup.getPos());
            return values;
        }

        /**
         * pos is read with getLong, and the deletion time comes back through getCalendar.
         */
        public static ContactGroup parseCursor(Cursor cursor) {
            ContactGroup group = new ContactGroup();
            group.setUuid(Db.getString(cursor, Db.ContactGroupTable.UUID));
            group.setCreated(Db.getCalendar(cursor, Db.ContactGroupTable.CREATED));
            group.setUpdated(Db.getCalendar(cursor, Db.ContactGroupTable.UPDATED));
            group.setUsn(Db.getLong(cursor, Db.ContactGroupTable.USN));
            group.setName(Db.getString(cursor, Db.ContactGroupTable.NAME));
            group.setDeleted(Db.getCalendar(cursor, "deleted"));
            group.setPos(Db.getLong(cursor, "pos"));
            return group;
        }

    }

    /**
     * Contacts keyed by UUID. A row stores contact details, an avatar id and a birthday and
     * deletion timestamp.
     */
    public static class ContactTable extends BaseTable {
        public static final String TABLE_NAME = "contacts";
        public static final String NAME = "name";
        public static final String NOTES = "notes";
        public static final String EMAIL = "email";
        public static final String USER_ID = "user_id";
        public static final String AVATAR_ID = "avatar_id";
        public static final String AVATAR = "avatar";
        public static final String STATUS = "status";
        public static final String PHONE = "phone";
        public static final String BIRTHDAY = "birthday";
        public static final String DELETED = "deleted";
        public static final String POS = "pos";
        /**
         * AVATAR is the table's only BLOB column. The two mapping methods below neither write nor
         * read it.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        NAME + TYPE_TEXT + COMMA_SEP +
                        NOTES + TYPE_TEXT + COMMA_SEP +
                        EMAIL + TYPE_TEXT + COMMA_SEP +
                        USER_ID + TYPE_TEXT + COMMA_SEP +
                        AVATAR_ID + TYPE_TEXT + COMMA_SEP +
                        AVATAR + TYPE_BLOB + COMMA_SEP +
                        STATUS + TYPE_TEXT + COMMA_SEP +
                        PHONE + TYPE_TEXT + COMMA_SEP +
                        BIRTHDAY + TYPE_INTEGER + COMMA_SEP +
                        DELETED + TYPE_INTEGER + COMMA_SEP +
                        POS + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The birthday and deletion dates are turned into longs. Every other field is put as it
         * is.
         */
        public static ContentValues toContentValues(Contact contact) {
            ContentValues values = new ContentValues();
            values.put(UUID, contact.getUuid());
            values.put(CREATED, DateUtils.convertToLong(contact.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(contact.getUpdated()));
            values.put(USN, contact.getUsn());
            values.put(NAME, contact.getName());
            values.put(NOTES, contact.getNotes());
            values.put(EMAIL, contact.getEmail());
            values.put(USER_ID, contact.getUserId());
            values.put(AVATAR_ID, contact.getAvatarId());
            values.put(STATUS, contact.getStatus());
            values.put(PHONE, contact.getPhone());
            values.put(BIRTHDAY, DateUtils.convertToLong(contact.getBirthday()));
            values.put(DELETED, DateUtils.convertToLong(contact.getDeleted()));
            values.put(POS, contact.getPos());
            return values;
        }

        /**
         * Reads all stored columns except AVATAR, so a query that does not select the avatar blob
         * still satisfies every lookup here.
         */
        public static Contact parseCursor(Cursor cursor) {
            Contact contact = new Contact();
            contact.setUuid(Db.getString(cursor, Db.ContactTable.UUID));
            contact.setCreated(Db.getCalendar(cursor, Db.ContactTable.CREATED));
            contact.setUpdated(Db.getCalendar(cursor, Db.ContactTable.UPDATED));
            contact.setUsn(Db.getLong(cursor, Db.ContactTable.USN));
            contact.setName(Db.getString(cursor, Db.ContactTable.NAME));
            contact.setNotes(Db.getString(cursor, Db.ContactTable.NOTES));
            contact.setEmail(Db.getString(cursor, Db.ContactTable.EMAIL));
            contact.setUserId(Db.getString(cursor, Db.ContactTable.USER_ID));
            contact.setAvatarId(Db.getString(cursor, Db.ContactTable.AVATAR_ID));
            contact.setStatus(Db.getString(cursor, Db.ContactTable.STATUS));
            contact.setPhone(Db.getString(cursor, Db.ContactTable.PHONE));
            contact.setBirthday(Db.getCalendar(cursor, Db.ContactTable.BIRTHDAY));
            contact.setDeleted(Db.getCalendar(cursor, Db.ContactTable.DELETED));
            contact.setPos(Db.getLong(cursor, Db.ContactTable.POS));
            return contact;
        }

    }

    /**
     * Boxes keyed by UUID. A row stores a box type, a grouping and a hidden timestamp.
     */
    public static class BoxTable extends BaseTable {
        /**
         * These constants are package-private, unlike those of the other tables, so only code in
         * this package can use them in queries.
         */
        static final String TABLE_NAME = "boxes";
        static final String TYPE = "type";
        static final String GROUP_BY = "group_by";
        static final String HIDDEN = "hidden";
        static final String SHOW_ONE = "show_one";
        /**
         * SHOW_ONE is an INTEGER column in the schema. The two mapping methods below neither write
         * nor read it.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        TYPE + TYPE_TEXT + COMMA_SEP +
                        GROUP_BY + TYPE_TEXT + COMMA_SEP +
                        HIDDEN + TYPE_INTEGER + COMMA_SEP +
                        SHOW_ONE + TYPE_INTEGER + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The box type is stored as BoxType text and the grouping as GroupByType text.
         */
        public static ContentValues toContentValues(Box box) {
            ContentValues values = new ContentValues();
            values.put(UUID, box.getUuid());
            values.put(CREATED, DateUtils.convertToLong(box.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(box.getUpdated()));
            values.put(USN, box.getUsn());
            // BoxType.toString here pairs with BoxType.getValue in parseCursor, so the type
            // round-trips only while the two agree on the text form.
            values.put(TYPE, BoxType.toString(box.getType()));
            values.put(GROUP_BY, GroupByType.toString(box.getGroupBy()));
            values.put(HIDDEN, DateUtils.convertToLong(box.getHidden()));
            return values;
        }

        /**
         * Reads the type, grouping and hidden timestamp. The row must include every column looked
         * up, or the lookup throws.
         */
        public static Box parseCursor(Cursor cursor) {
            Box box = new Box();
            box.setUuid(Db.getString(cursor, Db.BoxTable.UUID));
            box.setCreated(Db.getCalendar(cursor, Db.BoxTable.CREATED));
            box.setUpdated(Db.getCalendar(cursor, Db.BoxTable.UPDATED));
            box.setUsn(Db.getLong(cursor, Db.BoxTable.USN));
            box.setType(BoxType.getValue(Db.getString(cursor, Db.BoxTable.TYPE)));
            box.setGroupBy(Db.getGroupByType(cursor, Db.BoxTable.GROUP_BY));
            box.setHidden(Db.getCalendar(cursor, Db.BoxTable.HIDDEN));
            return box;
        }
    }

    /**
     * The signed-in user's account profile and reminder settings, keyed by UUID.
     */
    public static class UserTable extends BaseTable {
        public static final String TABLE_NAME = "users";
        public static final String EMAIL = "email";
        public static final String ACCOUNT = "account";
        public static final String NICKNAME = "nickname";
        public static final String GENDER = "gender";
        public static final String LANGUAGE = "language";
        public static final String WEEK_START = "week_start";
        public static final String TIME_ZONE = "time_zone";
        public static final String OFFSET = "offset";
        public static final String PAY_TYPE = "pay_type";
        public static final String PAY_START_AT = "pay_start_at";
        public static final String PAY_END_AT = "pay_end_at";
        public static final String EMAIL_TO_TASK_ADDRESS = "email_to_task_address";
        public static final String TIME_FORMAT = "time_format";
        public static final String DATE_FORMAT = "date_format";
        public static final String PROVIDER = "provider";
        public static final String BIRTHDAY = "birthday";
        public static final String REMIND_DAILY_PLAN = "remind_daily_plan";
        public static final String REMIND_DAILY_REVIEW = "remind_daily_review";
        public static final String DAILY_PLANNING_TIME = "daily_planning_time";
        public static final String DAILY_REVIEW_TIME = "daily_review_time";
        public static final String WORKING_START_TIME = "working_start_time";
        public static final String WORKING_END_TIME = "working_end_time";
        public static final String LUNCH_BREAK_START_TIME = "lunch_break_start_time";
        public static final String LUNCH_BREAK_END_TIME = "lunch_break_end_time";
        public static final String PLAN_REVIEW_REMIND_ON_WEEKENDS = "plan_review_remind_on_weekends";
        public static final String EVERNOTE = "evernote";
        private static final String AGENT = "agent";
        /**
         * PAY_START_AT and PAY_END_AT are declared TEXT, while the mapping methods pass them
         * through convertToLong and getCalendar.
         */
        public static final String TABLE_CREATE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        UUID + TYPE_TEXT + COMMA_SEP +
                        CREATED + TYPE_INTEGER + COMMA_SEP +
                        UPDATED + TYPE_INTEGER + COMMA_SEP +
                        USN + TYPE_INTEGER + COMMA_SEP +
                        EMAIL + TYPE_TEXT + COMMA_SEP +
                        ACCOUNT + TYPE_TEXT + COMMA_SEP +
                        NICKNAME + TYPE_TEXT + COMMA_SEP +
                        GENDER + TYPE_TEXT + COMMA_SEP +
                        LANGUAGE + TYPE_TEXT + COMMA_SEP +
                        WEEK_START + TYPE_TEXT + COMMA_SEP +
                        TIME_ZONE + TYPE_TEXT + COMMA_SEP +
                        OFFSET + TYPE_INTEGER + COMMA_SEP +
                        PAY_TYPE + TYPE_TEXT + COMMA_SEP +
                        PAY_START_AT + TYPE_TEXT + COMMA_SEP +
                        PAY_END_AT + TYPE_TEXT + COMMA_SEP +
                        EMAIL_TO_TASK_ADDRESS + TYPE_TEXT + COMMA_SEP +
                        TIME_FORMAT + TYPE_INTEGER + COMMA_SEP +
                        DATE_FORMAT + TYPE_TEXT + COMMA_SEP +
                        PROVIDER + TYPE_TEXT + COMMA_SEP +
                        BIRTHDAY + TYPE_INTEGER + COMMA_SEP +
                        REMIND_DAILY_PLAN + TYPE_INTEGER + COMMA_SEP +
                        REMIND_DAILY_REVIEW + TYPE_INTEGER + COMMA_SEP +
                        DAILY_PLANNING_TIME + TYPE_TEXT + COMMA_SEP +
                        DAILY_REVIEW_TIME + TYPE_TEXT + COMMA_SEP +
                        WORKING_START_TIME + TYPE_TEXT + COMMA_SEP +
                        WORKING_END_TIME + TYPE_TEXT + COMMA_SEP +
                        LUNCH_BREAK_START_TIME + TYPE_TEXT + COMMA_SEP +
                        LUNCH_BREAK_END_TIME + TYPE_TEXT + COMMA_SEP +
                        PLAN_REVIEW_REMIND_ON_WEEKENDS + TYPE_INTEGER + COMMA_SEP +
                        EVERNOTE + TYPE_TEXT + COMMA_SEP +
                        "UNIQUE (" + UUID + ") ON CONFLICT REPLACE)";

        /**
         * The three boolean settings are written as explicit 1 or 0. The two reminder-time lists
         * are serialized with App.json(), not GsonUtil.
         */
        public static ContentValues toContentValues(User user) {
            ContentValues values = new ContentValues();
            values.put(UUID, user.getUuid());
            values.put(CREATED, DateUtils.convertToLong(user.getCreated()));
            values.put(UPDATED, DateUtils.convertToLong(user.getUpdated()));
            values.put(USN, user.getUsn());
            values.put(EMAIL, user.getEmail());
            values.put(ACCOUNT, user.getAccount());
            values.put(NICKNAME, user.getNickname());
            values.put(GENDER, user.getGender());
            values.put(LANGUAGE, user.getLanguage());
            values.put(WEEK_START, user.getWeekStart());
            values.put(TIME_ZONE, user.getTimezone());
            values.put(OFFSET, user.getOffset());
            values.put(PAY_TYPE, user.getPayType());
            values.put(PAY_START_AT, DateUtils.convertToLong(user.getPayStartAt()));
            values.put(PAY_END_AT, DateUtils.convertToLong(user.getPayEndAt()));
            values.put(EMAIL_TO_TASK_ADDRESS, user.getEmailToTaskAddress());
            values.put(TIME_FORMAT, user.getTimeFormat());
            values.put(DATE_FORMAT, user.getDateFormat());
            values.put(PROVIDER, user.getProvider());
            values.put(BIRTHDAY, DateUtils.convertToLong(user.getBirthday()));
            values.put(REMIND_DAILY_PLAN, user.isRemindDailyPlan() ? BOOLEAN_TRUE : BOOLEAN_FALSE);
            values.put(REMIND_DAILY_REVIEW, user.isRemindDailyReview() ? BOOLEAN_TRUE : BOOLEAN_FALSE);
            // Both time lists go through App.json().serialize, and parseCursor reads them back
            // with a List<String> type, so their elements must be strings.
            values.put(DAILY_PLANNING_TIME, App.json().serialize(user.getDailyPlanningTimes()));
            values.put(DAILY_REVIEW_TIME, App.json().serialize(user.getDailyReviewTimes()));
            values.put(WORKING_START_TIME, user.getWorkingStartTime());
            values.put(WORKING_END_TIME, user.getWorkingEndTime());
            values.put(LUNCH_BREAK_START_TIME, user.getLunchBreakStartTime());
            values.put(LUNCH_BREAK_END_TIME, user.getLunchBreakEndTime());
            values.put(PLAN_REVIEW_REMIND_ON_WEEKENDS, user.isPlanReviewRemindOnWeekends() ? BOOLEAN_TRUE : BOOLEAN_FALSE);
            values.put(EVERNOTE, user.getEvernote());
            return values;
        }

        /**
         * Maps each column back to the User. The offset and USN are read as longs and the time
         * format as an int.
         */
        public static User parseCursor(Cursor cursor) {
            User user = new User();
            user.setUuid(Db.getString(cursor, Db.UserTable.UUID));
            user.setCreated(Db.getCalendar(cursor, Db.UserTable.CREATED));
            user.setUpdated(Db.getCalendar(cursor, Db.UserTable.UPDATED));
            user.setUsn(Db.getLong(cursor, Db.UserTable.USN));
            user.setEmail(Db.getString(cursor, Db.UserTable.EMAIL));
            user.setAccount(Db.getString(cursor, Db.UserTable.ACCOUNT));
            user.setNickname(Db.getString(cursor, Db.UserTable.NICKNAME));
            user.setGender(Db.getString(cursor, Db.UserTable.GENDER));
            user.setLanguage(Db.getString(cursor, Db.UserTable.LANGUAGE));
            user.setWeekStart(Db.getString(cursor, Db.UserTable.WEEK_START));
            user.setTimezone(Db.getString(cursor, Db.UserTable.TIME_ZONE));
            user.setOffset(Db.getLong(cursor, Db.UserTable.OFFSET));
            user.setPayType(Db.getString(cursor, Db.UserTable.PAY_TYPE));
            user.setPayStartAt(Db.getCalendar(cursor, Db.UserTable.PAY_START_AT));
            user.setPayEndAt(Db.getCalendar(cursor, Db.UserTable.PAY_END_AT));
            user.setEmailToTaskAddress(Db.getString(cursor, Db.UserTable.EMAIL_TO_TASK_ADDRESS));
            user.setTimeFormat(Db.getInt(cursor, Db.UserTable.TIME_FORMAT));
            user.setDateFormat(Db.getString(cursor, Db.UserTable.DATE_FORMAT));
            user.setProvider(Db.getString(cursor, Db.UserTable.PROVIDER));
            user.setBirthday(Db.getCalendar(cursor, Db.UserTable.BIRTHDAY));
            user.setRemindDailyPlan(Db.getBoolean(cursor, Db.UserTable.REMIND_DAILY_PLAN));
            user.setRemindDailyReview(Db.getBoolean(cursor, Db.UserTable.REMIND_DAILY_REVIEW));
            // One TypeToken type is created and reused for both time lists, since both decode to
            // List<String>.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // App.json().deserialize pairs with the serialize call in toContentValues, so both
            // lists must be read with the same JSON helper that wrote them.
            user.setDailyPlanningTimes(App.json().deserialize(Db.getString(cursor, Db.UserTable.DAILY_PLANNING_TIME), type));
            user.setDailyReviewTimes(App.json().deserialize(Db.getString(cursor, Db.UserTable.DAILY_REVIEW_TIME), type));
            user.setWorkingStartTime(Db.getString(cursor, Db.UserTable.WORKING_START_TIME));
            user.setWorkingEndTime(Db.getString(cursor, Db.UserTable.WORKING_END_TIME));
            user.setLunchBreakStartTime(Db.getString(cursor, Db.UserTable.LUNCH_BREAK_START_TIME));
            user.setLunchBreakEndTime(Db.getString(cursor, Db.UserTable.LUNCH_BREAK_END_TIME));
            user.setPlanReviewRemindOnWeekends(Db.getBoolean(cursor, Db.UserTable.PLAN_REVIEW_REMIND_ON_WEEKENDS));
            // Copied back as a plain string, as toContentValues stored it.
            user.setEvernote(Db.getString(cursor, UserTable.EVERNOTE));
            return user;
        }
    }

}
