/*
 * Holds the SQLite column names shared by the query builders and by the table definitions in
 * DbOpenHelper, so each string must match the column as spelled in the CREATE TABLE statements.
 */
package im.doit.doitim.data.local;

public class ColumnKeys {
    /**
     * The tasks table is made unique on taskuuid rather than on this column, so uuid alone may
     * repeat there.
     */
    public static final String UUID = "uuid";
    public static final String CREATED = "created";
    public static final String UPDATED = "updated";
    public static final String USN = "usn";

    public static final String NAME = "name";
    public static final String NOTES = "notes";
    public static final String COMMENT = "comment";
    public static final String CONTENT = "content";
    /**
     * The flags from here to COMPLETED are INTEGER columns; the helpers treat 0 as unset and a
     * value above 0 as set.
     */
    public static final String DELETED = "deleted";
    public static final String HIDDEN = "hidden";
    public static final String ARCHIVED = "archived";
    public static final String TRASHED = "trashed";
    public static final String COMPLETED = "completed";
    public static final String TYPE = "type";
    public static final String GROUP_BY = "group_by";
    public static final String STATUS = "status";
    public static final String POS = "pos";

    /**
     * These plural keys name TEXT columns of the filters table, while PROJECT and CONTEXT below
     * name the single reference columns of tasks and projects.
     */
    public static final String TAGS = "tags";
    public static final String PROJECTS = "projects";
    public static final String CONTEXTS = "contexts";
    public static final String PRIORITIES = "priorities";
    /**
     * start_at and end_at are INTEGER in tasks and projects, where they are compared against
     * milliseconds, but TEXT in filters.
     */
    public static final String START_AT = "start_at";
    public static final String END_AT = "end_at";
    public static final String ASSIGN_TO = "assign_to";
    public static final String SENDERS = "senders";
    public static final String NOW = "now";
    public static final String ORDER_BY = "order_by";
    public static final String GOAL = "goal";
    public static final String ACTIVE_NOTICE = "active_notice";
    public static final String USER = "user";
    public static final String TASK = "task";
    public static final String PRIORITY = "priority";
    public static final String USER_ID = "user_id";
    public static final String DATE = "date";
    public static final String RATE = "rate";
    public static final String AVATAR_ID = "avatar_id";
    public static final String EMAIL = "email";
    public static final String PHONE = "phone";
    public static final String AVATAR = "avatar";
    public static final String BIRTHDAY = "birthday";
    public static final String PROJECT = "project";
    public static final String CONTEXT = "context";

    public static final String SOURCE = "source";
    public static final String SENDER = "sender";
    public static final String SENDER_EMAIL = "sender_email";
    public static final String SENDER_NICKNAME = "sender_nickname";
    public static final String AUTHOR = "author";
    /**
     * The value is spelled auther_email to match the task_comments column, so the two must change
     * together.
     */
    public static final String AUTHOR_EMAIL = "auther_email";

    public static final String FROM_TASK = "from_task";
    public static final String FROM_SUBTASK = "from_subtask";
    public static final String DEFERRED = "deferred";
    public static final String REPEAT_NO = "repeat_no";
    public static final String ALL_DAY = "all_day";
    public static final String ESTIMATED_TIME = "estimated_time";
    public static final String SPENT_TIME = "spent_time";
    /**
     * Some columns used in queries, such as repeater and reminders, have no key here and appear as
     * literals in TaskHelper.
     */
    public static final String ATTRIBUTE = "attribute";

    public static final String NOTICE_TYPE = "notice_type";
    public static final String EXTRA_UUID = "extra_uuid";
    public static final String TARGET_ID = "target_id";
    public static final String FORCE_POPUP = "force_popup";
    public static final String READ = "read";
    public static final String RESULT = "result";
    public static final String TITLE = "title";
    public static final String BODY = "body";
}
