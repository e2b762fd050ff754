/*
 * Creates and upgrades the app's local SQLite database through SQLiteOpenHelper. onCreate issues
 * one CREATE TABLE per stored type, most keyed by a text uuid with UNIQUE (uuid) ON CONFLICT
 * REPLACE, so inserting an existing uuid replaces the old row; the log tables and box_settings use
 * an autoincrement _id instead. onUpgrade only adds box_settings when moving from version 1 to 2,
 * so that table is defined in two places that must agree.
 */
package im.doit.doitim.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Renaming the file makes SQLiteOpenHelper open a new, empty database and run onCreate, and
     * the data in the old file is left behind.
     */
    private static final String DATABASE_NAME = "doitimv5.db";
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * it is higher; raising it needs a matching branch there and a change to onCreate.
     */
    private static final int CUR_DATABASE_VERSION = VERSION_2;

    public DbOpenHelper(@NonNull Context context) {
        // A null factory gives the default cursor implementation; the database is not opened until
        // a readable or writable database is first requested.
        super(context, DATABASE_NAME, null, CUR_DATABASE_VERSION);
    }

    /**
     * Runs only when the database has no schema yet and builds the full version 2 layout,
     * box_settings included, so a fresh install never passes through onUpgrade. SQLiteOpenHelper
     * wraps the call in a transaction, so an exception from any execSQL leaves no tables and no
     * stored version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //- users
        String userTable = "CREATE TABLE users (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",email TEXT " +
                ",account TEXT " +
                ",nickname TEXT " +
                ",gender TEXT " +
                ",language TEXT " +
                ",week_start TEXT " +
                ",time_zone TEXT " +
                ",offset INTEGER " +
                ",pay_type TEXT " +
                ",pay_start_at TEXT " +
                ",pay_end_at TEXT " +
                ",email_to_task_address TEXT " +
                ",time_format INTEGER " +
                ",date_format TEXT " +
                ",provider TEXT " +
                ",birthday INTEGER " +
                ",remind_daily_plan INTEGER " +
                ",remind_daily_review INTEGER " +
                ",daily_planning_time TEXT " +
                ",daily_review_time TEXT " +
                ",working_start_time TEXT " +
                ",working_end_time TEXT " +
                ",lunch_break_start_time TEXT " +
                ",lunch_break_end_time TEXT " +
                ",plan_review_remind_on_weekends INTEGER " +
                ",evernote TEXT " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // ON CONFLICT REPLACE deletes the old row with the same uuid before inserting, so columns
        // not supplied in the new insert end up NULL instead of keeping their old values. Rows
        // with a NULL uuid never conflict, because SQLite treats NULLs as distinct in a UNIQUE
        // constraint.
        db.execSQL(userTable);

        //- boxes
        String boxTable = "CREATE TABLE boxes (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",type TEXT " +
                ",group_by TEXT " +
                ",hidden INTEGER " +
                ",show_one INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // boxes has no deleted column, unlike most tables here.
        db.execSQL(boxTable);

        //- contacts
        String contactTable = "CREATE TABLE contacts (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",notes TEXT " +
                ",email TEXT " +
                ",user_id TEXT " +
                ",avatar_id TEXT " +
                ",avatar BLOB " +
                ",status TEXT " +
                ",phone TEXT " +
                ",birthday INTEGER " +
                ",deleted INTEGER " +
                ",pos INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // contacts stores avatar as a BLOB alongside the TEXT avatar_id.
        db.execSQL(contactTable);


        //- daily_reviews
        String dailyReviewTable = "CREATE TABLE daily_reviews (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",date TEXT " +
                ",notes TEXT " +
                ",rate INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // Here date is TEXT, so any range filter on it compares strings rather than numbers.
        db.execSQL(dailyReviewTable);


        //- filters
        String filterTable = "CREATE TABLE filters (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",hidden INTEGER " +
                ",deleted INTEGER " +
                ",tags TEXT " +
                ",projects TEXT " +
                ",contexts TEXT " +
                ",priorities TEXT " +
                ",end_at TEXT " +
                ",start_at TEXT " +
                ",assign_to TEXT " +
                ",senders TEXT " +
                ",status TEXT " +
                ",order_by TEXT " +
                ",group_by TEXT " +
                ",pos INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // filters keeps start_at, end_at and the plural list columns as TEXT, unlike the INTEGER
        // times in tasks and projects.
        db.execSQL(filterTable);


        //- goals
        String goalTable = "CREATE TABLE goals (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",notes TEXT " +
                ",deleted INTEGER " +
                ",archived INTEGER " +
                ",trashed INTEGER " +
                ",completed INTEGER " +
                ",group_by TEXT " +
                ",pos INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // goals carries the same four flags that GoalHelper filters on.
        db.execSQL(goalTable);


        //- notices
        String noticeTable = "CREATE TABLE notices (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",notice_type TEXT " +
                ",target_id TEXT " +
                ",repeat_no TEXT " +
                ",comment TEXT " +
                ",force_popup INTEGER " +
                ",result TEXT " +
                ",sender TEXT " +
                ",sender_email TEXT " +
                ",sender_nickname TEXT " +
                ",title TEXT " +
                ",body TEXT " +
                ",read INTEGER " +
                ",deleted INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // notices has a deleted flag but no archived, trashed or completed flags.
        db.execSQL(noticeTable);


        //- projects
        String projectTable = "CREATE TABLE projects (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",notes TEXT " +
                ",deleted INTEGER " +
                ",archived INTEGER " +
                ",trashed INTEGER " +
                ",completed INTEGER " +
                ",status TEXT " +
                ",start_at INTEGER " +
                ",end_at INTEGER " +
                ",context TEXT " +
                ",goal TEXT " +
                ",group_by TEXT " +
                ",active_notice INTEGER " +
                ",pos INTEGER " +
                ",from_task TEXT " +
                ",repeat_no TEXT " +
                ",medias TEXT " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // projects holds single context and goal references as TEXT, plus the status column and
        // the INTEGER start_at and end_at that ProjectHelper filters on.
        db.execSQL(projectTable);


        //- subtasks
        String subtaskTable = "CREATE TABLE subtasks (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",title TEXT "+
                ",task TEXT "+
                ",repeat_no TEXT " +
                ",pos INTEGER " +
                ",deleted INTEGER " +
                ",archived INTEGER " +
                ",trashed INTEGER " +
                ",completed INTEGER " +
                ",hidden INTEGER " +
                 ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // subtasks carries the same five flags as tasks, hidden included.
        db.execSQL(subtaskTable);


        //- tags
        String tagTable = "CREATE TABLE tags (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT "+
                ",deleted INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // tags has only name and deleted besides the shared uuid, created, updated and usn
        // columns.
        db.execSQL(tagTable);



        //- task_contexts
        String taskContextTable = "CREATE TABLE task_contexts (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",group_by TEXT " +
                ",deleted INTEGER " +
                ",pos INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // task_contexts has only deleted among the flags, which is the one TaskContextHelper
        // checks.
        db.execSQL(taskContextTable);



        //- task_comments
        String taskCommentTable = "CREATE TABLE task_comments (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",content TEXT " +
                ",task TEXT " +
                ",repeat_no TEXT " +
                ",author TEXT " +
                ",auther_email TEXT " +
                ",deleted INTEGER " +
                ",archived INTEGER " +
                ",trashed INTEGER " +
                ",completed INTEGER " +
                ",hidden INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        // The auther_email spelling here is the one ColumnKeys.AUTHOR_EMAIL relies on.
        db.execSQL(taskCommentTable);


        String syncLogTable  = "CREATE TABLE sync_logs (" +
                                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "created INTEGER " +
                                ",item_id TEXT " +
                                ",extra_id TEXT " +
                                ",type TEXT " +
                                ",error_code TEXT " +
                                ",UNIQUE (_id) ON CONFLICT REPLACE)";
        // sync_logs uses an autoincrement _id, so rows get ascending ids that SQLite never reuses,
        // even after deletes.
        db.execSQL(syncLogTable);

        //-- tasks
        String taskTable = "CREATE TABLE tasks (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",repeat_no TEXT "  +
                ",title TEXT " +
                ",notes TEXT " +
                ",attribute TEXT " +
                ",all_day INTEGER " +
                ",start_at INTEGER " +
                ",end_at INTEGER " +
                ",context TEXT " +
                ",goal TEXT " +
                ",project TEXT " +
                ",priority INTEGER " +
                ",pos INTEGER " +
                ",now INTEGER " +
                ",sender TEXT " +
                ",sender_email TEXT " +
                ",from_subtask TEXT " +
                ",source TEXT " +
                ",local_attachments TEXT " +
                ",repeater TEXT " +
                ",assignment TEXT " +
                ",sent_at INTEGER " +
                ",reminders TEXT " +
                ",tags TEXT " +
                ",medias TEXT " +
                ",send_origin TEXT " +
                ",estimated_time INTEGER " +
                ",spent_time INTEGER " +
                ",taskuuid TEXT " +
                ",deleted INTEGER " +
                ",archived INTEGER " +
                ",trashed INTEGER " +
                ",completed INTEGER " +
                ",hidden INTEGER " +
                ",UNIQUE (taskuuid) ON CONFLICT REPLACE)";
        // tasks is unique on taskuuid, not uuid: two rows with the same uuid and different
        // taskuuid values both stay, while an insert with an existing taskuuid replaces the
        // earlier row.
        db.execSQL(taskTable);


        //- contact_groups
        String contactGroupTable = "CREATE TABLE contact_groups (" +
                "uuid TEXT " +
                ",created INTEGER " +
                ",updated INTEGER " +
                ",usn INTEGER " +
                ",name TEXT " +
                ",deleted INTEGER " +
                ",pos INTEGER " +
                ",UNIQUE (uuid) ON CONFLICT REPLACE)";
        db.execSQL(contactGroupTable);

        //- operationLogs 操作日志，根据自增来保证顺序
        String oplogTable = "CREATE TABLE oplogs (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "created INTEGER " +
                ",op_type TEXT " +
                ",item_type TEXT " +
                ",item_id TEXT " +
                ",extra_id TEXT " +
                ",UNIQUE (_id) ON CONFLICT REPLACE)";
        db.execSQL(oplogTable);

        //-- box-details
        String boxDetailTable = "CREATE TABLE box_settings (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "created INTEGER " +
                ",updated INTEGER " +
                ",pos INTEGER " +
                ",item_type INTEGER " +
                ",is_default INTEGER " +
                ",item_id TEXT " +
                ",UNIQUE (_id) ON CONFLICT REPLACE)";
        // This statement must stay identical to the one in onUpgrade, or fresh installs and
        // installs upgraded from version 1 will end up with different box_settings tables.
        db.execSQL(boxDetailTable);
    }

    /**
     * Only the exact step from version 1 to 2 runs anything; any other pair of old and new
     * versions passes through with no change to the schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == VERSION_1 && newVersion == VERSION_2) {
            // just add the new box_settings table
            String boxDetailTable = "CREATE TABLE box_settings (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "created INTEGER " +
                    ",updated INTEGER " +
                    ",pos INTEGER " +
                    ",item_type INTEGER " +
                    ",is_default INTEGER " +
                    ",item_id TEXT " +
                    ",UNIQUE (_id) ON CONFLICT REPLACE)";
            // No existing table is altered, so the data in the version 1 tables carries over
            // unchanged.
            db.execSQL(boxDetailTable);
        }
    }
}
