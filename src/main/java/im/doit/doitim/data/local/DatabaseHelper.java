/*
 * Wraps a BriteDatabase to store and read the app's synced data: users, tasks, subtasks, projects,
 * goals, contexts, boxes, tags, comments, box settings and a queue of operation log rows. Server
 * sync pages enter through saveSync, which upserts each returned list in one transaction and then
 * records the sync counters in preferences. Local changes go through the save and update methods.
 * clearTaskContextFromTask and clearTaskContextFromProject show how an update is paired with an
 * addLogFor call, which queues a deduplicated oplog. loadAllOpLogs returns the queue in creation
 * order and deleteOpLog removes single entries. Reads take WHERE conditions from the helper
 * classes and pass them to private find and count methods, which turn cursors into model lists or
 * row counts.
 */
package im.doit.doitim.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.squareup.sqlbrite.BriteDatabase;

import im.doit.doitim.App;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Comment;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.ContactGroup;
import im.doit.doitim.api.model.DailyReview;
import im.doit.doitim.api.model.Filter;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Notice;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.SyncResponse;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.api.model.UserResponse;
import im.doit.doitim.data.helper.GoalHelper;
import im.doit.doitim.data.helper.ProjectHelper;
import im.doit.doitim.data.helper.TaskContextHelper;
import im.doit.doitim.data.helper.TaskHelper;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.event.UpdateCacheEvent;
import im.doit.doitim.event.UpdateTaskCountEvent;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Methods that return an Observable do their database work only when subscribed. All other methods
 * run synchronously on the calling thread and return once the query or transaction has finished.
 */
public class DatabaseHelper {
    /**
     * Every query, insert, update and delete in this class goes through this one handle. The write
     * methods each open and end their own transaction on it.
     */
    private final BriteDatabase mDb;
    private ArrayList<Task> allHaveReminderTasks;

    /**
     * The class does no setup of its own. The schema and tables must already exist in the database
     * behind the given handle.
     */
    public DatabaseHelper(BriteDatabase db) {
        this.mDb = db;
    }

    /**
     * The response data is converted to a User at call time, but the database is touched only when
     * the returned Observable is subscribed. Each subscription clears the users table and inserts
     * the converted user in one transaction, then emits that same user and completes. If the
     * delete or insert throws, markSuccessful is not reached and end() rolls back, so the previous
     * row stays.
     */
    public Observable<User> saveUser(@NonNull final UserResponse userResponse) {
        final User user = ToHelper.userResponseToUser(userResponse.getData());
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                BriteDatabase.Transaction transaction = mDb.newTransaction();
                try {
                    // 只保存一份用户数据
                    mDb.delete("users", null);
                    mDb.insert("users", Db.UserTable.toContentValues(user));
                    // Without this mark, end() would roll back both the delete and the insert
                    // together.
                    transaction.markSuccessful();
                } finally {
                    transaction.end();
                }
                // onNext runs only after end() has returned, so subscribers receive the user after
                // the write is finished.
                subscriber.onNext(user);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Rewrites the users row whose uuid matches. An update never inserts, so if no row has that
     * uuid nothing is written. CONFLICT_IGNORE makes a constraint clash skip the row rather than
     * raise an error.
     */
    public void updateUser(@NonNull User user) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("users", Db.UserTable.toContentValues(user),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", user.getUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Matches on the taskuuid column using getTaskUuid(), the same column that loadTask searches.
     * The UpdateTaskCountEvent is posted from finally, after end(). It therefore fires whether or
     * not the update succeeded, before any exception continues to the caller.
     */
    public void updateTask(@NonNull Task task) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("tasks", Db.TaskTable.toContentValues(task),
                    SQLiteDatabase.CONFLICT_IGNORE, "taskuuid = ?", task.getTaskUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
            // Every call posts one event. A loop of n updates, as in clearTaskContextFromTask,
            // produces n events.
            RxEventBus.getInstance().post(new UpdateTaskCountEvent("Update Task"));

        }
    }

    /**
     * Same single-row rewrite by uuid as updateUser, on the projects table. Unlike updateTask, it
     * posts no event.
     */
    public void updateProject(Project project) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("projects", Db.ProjectTable.toContentValues(project),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", project.getUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Rewrites the goals row carrying the goal's uuid. When that uuid is absent from the table, no
     * row is added.
     */
    public void updateGoal(Goal goal) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("goals", Db.GoalTable.toContentValues(goal),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", goal.getUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Rewrites the task_contexts row with the context's uuid, with the same no-insert behaviour as
     * the other update methods.
     */
    public void updateTaskContext(TaskContext taskContext) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("task_contexts", Db.TaskContextTable.toContentValues(taskContext),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", taskContext.getUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Rewrites the boxes row by uuid. The UpdateCacheEvent of type BOX is posted after
     * markSuccessful but before end(), so synchronous subscribers run while the transaction is
     * still open. If update throws, no event is posted.
     */
    public void updateBox(@NonNull Box box) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("boxes", Db.BoxTable.toContentValues(box),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", box.getUuid());
            transaction.markSuccessful();
            RxEventBus.getInstance().post(new UpdateCacheEvent("updateBox", UpdateCacheEvent.BOX));

        } finally {
            transaction.end();
        }
    }


    /**
     * The op type is fixed to update and no extra id is stored, so at most one user update log can
     * be queued at a time for a given user id.
     */
    public Observable<OpLog> addLogForUser(String itemId) {
        return addLog(itemId, OpLog.ItemType.user, OpLog.OpType.update);
    }

    /**
     * The Observable variants build the log now but insert it only on subscription. An Observable
     * that is never subscribed writes nothing.
     */
    public Observable<OpLog> addLogForBox(String itemId, OpLog.OpType opType) {
        return addLog(itemId, OpLog.ItemType.box, opType);
    }

    /**
     * Only the task variant passes a repeat number. It is stored as the extra id, which
     * checkOpLogExisted uses to tell apart repeats of the same task.
     */
    public Observable<OpLog> addLogForTask(String itemId, String repeatNo, OpLog.OpType opType) {
        return addLog(itemId, repeatNo, OpLog.ItemType.task, opType);
    }

    public Observable<OpLog> addLogForProject(String itemId, OpLog.OpType opType) {
        return addLog(itemId, OpLog.ItemType.project, opType);
    }

    public Observable<OpLog> addLogForGoal(String itemId, OpLog.OpType opType) {
        return addLog(itemId, OpLog.ItemType.goal, opType);
    }

    public Observable<OpLog> addLogForTaskContext(String itemId, OpLog.OpType opType) {
        return addLog(itemId, OpLog.ItemType.context, opType);
    }

    /**
     * The NoObservable variants insert immediately on the calling thread. They use the same
     * duplicate check as the Observable path.
     */
    public void  addLogForTaskNoObservable(String itemId, String repeatNo, OpLog.OpType opType) {
        OpLog log = buildOpLog(itemId, repeatNo, OpLog.ItemType.task, opType);
        addOpLog(log);
    }

    public void  addLogForProjectNoObservable(String itemId, OpLog.OpType opt) {
        OpLog log = buildOpLog(itemId, null, OpLog.ItemType.project, opt);
        addOpLog(log);
    }

    /**
     * Subtask and tag logs have no Observable counterpart in this class and are always built with
     * a null extra id.
     */
    public void addLogForSubTaskNoObservable(String itemId, OpLog.OpType opt) {
        OpLog log = buildOpLog(itemId, null, OpLog.ItemType.subtask, opt);
        addOpLog(log);
    }

    public void addLogForTagNoObservable(String itemId, OpLog.OpType opt) {
        OpLog log = buildOpLog(itemId, null, OpLog.ItemType.tag, opt);
        addOpLog(log);
    }

    /**
     * Delegates with a null extra id, so logs made through this overload carry none.
     */
    private Observable<OpLog> addLog(String itemId, OpLog.ItemType itemType, OpLog.OpType opType) {
        return addLog(itemId, null, itemType, opType);
    }

    /**
     * The OpLog is built before subscription, so every subscription reuses the same object. A
     * second subscription finds the row written by the first, inserts nothing, and still emits the
     * log.
     */
    private Observable<OpLog> addLog(String itemId, String extraId, OpLog.ItemType itemType, OpLog.OpType opType) {
        final OpLog log = buildOpLog(itemId, extraId, itemType, opType);

        return Observable.create(new Observable.OnSubscribe<OpLog>() {
            @Override
            public void call(Subscriber<? super OpLog> subscriber) {
                addOpLog(log);
                subscriber.onNext(log);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sets only the operation, item type, item id and extra id. The row id stays unset until
     * addOpLog inserts the log.
     */
    @NonNull
    private OpLog buildOpLog(String itemId, String extraId, OpLog.ItemType itemType, OpLog.OpType opType) {
        OpLog log = new OpLog();
        log.setOpType(opType);
        log.setItemType(itemType);
        log.setItemId(itemId);
        log.setExtraId(extraId);
        return log;
    }

    /**
     * Reports whether an oplog with the same op type, item type and item id is already queued. For
     * tasks the extra id (the repeat number) must match too, so an update log for task abc with
     * extra id 2 does not block one with extra id 3 or none. Other item types ignore extra_id
     * entirely.
     */
    private boolean checkOpLogExisted(OpLog log) {
        int count = 0;
        String whereSql = "op_type = ? AND item_type = ? AND item_id = ?";
        if (log.getItemType().equals(OpLog.ItemType.task)) { //如果是任务，则需要判断repeaterNo
            if (log.getExtraId() == null) {
                // A null extra id is matched with IS NULL, because an SQL '=' comparison against
                // NULL is never true and would find no row.
                whereSql = whereSql + " AND extra_id IS NULL ";
                // The bound values fill the placeholders in order: op type, item type, then item
                // id, each given as its enum's toString().
                Cursor cursor = mDb.query("SELECT * FROM oplogs WHERE " + whereSql,
                        log.getOpType().toString(), log.getItemType().toString(), log.getItemId());
                try {
                    count = cursor.getCount();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                // A fourth placeholder takes the repeat number when one is present.
                whereSql = whereSql + " AND extra_id = ? ";
                Cursor cursor = mDb.query("SELECT * FROM oplogs WHERE " + whereSql,
                        log.getOpType().toString(), log.getItemType().toString(), log.getItemId(), log.getExtraId());
                try {
                    count = cursor.getCount();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        } else {
            Cursor cursor = mDb.query("SELECT * FROM oplogs WHERE " + whereSql,
                    log.getOpType().toString(), log.getItemType().toString(), log.getItemId());
            try {
                count = cursor.getCount();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }


        // Only whether any row exists matters here; the matching rows themselves are never read.
        return count > 0;
    }

    /**
     * Skips the insert when an equal log is already queued. Repeated edits of one item before a
     * sync therefore leave one entry per op type. On insert, the new row id is written back into
     * the log so it can later be passed to deleteOpLog. A log skipped as a duplicate keeps its id
     * unset.
     */
    private void  addOpLog(OpLog log) {
        if (!checkOpLogExisted(log)) {
            BriteDatabase.Transaction transaction = mDb.newTransaction();
            try {
                long id = mDb.insert("oplogs", Db.OpLogTable.toContentValues(log));
                log.setId(id);
                transaction.markSuccessful();
            } finally {
                transaction.end();
                
            }
        }
    }


    /**
     * Returns every queued oplog, oldest created first, so they can be sent in the order they were
     * made. An empty table yields an empty list, not null.
     */
    public List<OpLog> loadAllOpLogs() {
        List<OpLog> oplogs = new ArrayList<>();
        String sql = "SELECT * FROM oplogs ORDER BY created ASC";
        Cursor cursor = mDb.query(sql);
        try {
            while (cursor.moveToNext()) {
                OpLog log = Db.OpLogTable.parseCursor(cursor);
                oplogs.add(log);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return oplogs;
    }

    /**
     * Removes one queued oplog by its row id, such as an id set by addOpLog or read through
     * loadAllOpLogs. An unknown id deletes nothing.
     */
    public void deleteOpLog(long opLogId) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.delete("oplogs", "_id = ?", String.valueOf(opLogId));
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }


    /**
     * Applies one sync page to the local tables when subscribed. Each non-empty list in the
     * response is written with CONFLICT_REPLACE, so a row that clashes with an existing one
     * replaces it whole. All of these writes share one transaction. The emitted state tells the
     * caller whether another page should be requested.
     */
    public Observable<DoitApi.SyncState> saveSync(final SyncResponse syncResponse) {
        return Observable.create(new Observable.OnSubscribe<DoitApi.SyncState>() {
            @Override
            public void call(final Subscriber<? super DoitApi.SyncState> subscriber) {
                // A subscriber that has already unsubscribed gets nothing: no write, no value and
                // no completion.
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = mDb.newTransaction();
                    try {

                        // Empty lists are skipped, so a table keeps its rows when the page has no
                        // entries for it. Rows missing from the page are left untouched rather
                        // than removed.
                        if (CollectionUtils.isNotEmpty(syncResponse.getBoxes())) {
                            for (Box box : syncResponse.getBoxes()) {
                                mDb.insert("boxes", Db.BoxTable.toContentValues(box), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getContexts())) {
                            for (TaskContext taskContext : syncResponse.getContexts()) {
                                mDb.insert("task_contexts", Db.TaskContextTable.toContentValues(taskContext), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getGoals())) {
                            for (Goal goal : syncResponse.getGoals()) {
                                mDb.insert("goals", Db.GoalTable.toContentValues(goal), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getFilters())) {
                            for (Filter filter : syncResponse.getFilters()) {
                                mDb.insert("filters", Db.FilterTable.toContentValues(filter), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getProjects())) {
                            for (Project project : syncResponse.getProjects()) {
                                mDb.insert("projects", Db.ProjectTable.toContentValues(project), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getContactGroups())) {
                            for (ContactGroup contactGroup : syncResponse.getContactGroups()) {
                                mDb.insert("contact_groups", Db.ContactGroupTable.toContentValues(contactGroup), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getContacts())) {
                            for (Contact contact : syncResponse.getContacts()) {
                                mDb.insert("contacts", Db.ContactTable.toContentValues(contact), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getContacts())) {
                            for (Contact contact : syncResponse.getContacts()) {
                                mDb.insert("contacts", Db.ContactTable.toContentValues(contact), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getBoxes())) {
                            for (Box box : syncResponse.getBoxes()) {
                                mDb.insert("boxes", Db.BoxTable.toContentValues(box), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }


                        if (CollectionUtils.isNotEmpty(syncResponse.getTags())) {
                            for (Tag tag : syncResponse.getTags()) {
                                mDb.insert("tags", Db.TagTable.toContentValues(tag), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getNotices())) {
                            for (Notice notice : syncResponse.getNotices()) {
                                mDb.insert("notices", Db.NoticeTable.toContentValues(notice), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getDailyReviews())) {
                            for (DailyReview dailyReview : syncResponse.getDailyReviews()) {
                                mDb.insert("daily_reviews", Db.DailyReviewTable.toContentValues(dailyReview), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getTasks())) {
                            for (Task task : syncResponse.getTasks()) {
                                mDb.insert("tasks", Db.TaskTable.toContentValues(task), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getSubtasks())) {
                            for (SubTask subTask : syncResponse.getSubtasks()) {
                                mDb.insert("subtasks", Db.SubTaskTable.toContentValues(subTask), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        if (CollectionUtils.isNotEmpty(syncResponse.getComments())) {
                            for (Comment comment : syncResponse.getComments()) {
                                mDb.insert("task_comments", Db.TaskCommentTable.toContentValues(comment), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }

                        // When the user is present, it goes through the same conversion as
                        // saveUser. It is upserted here instead of replacing the whole users
                        // table.
                        if (syncResponse.getUser() != null) {
                            mDb.insert("users", Db.UserTable.toContentValues(
                                    ToHelper.userResponseToUser(syncResponse.getUser())), SQLiteDatabase.CONFLICT_REPLACE);
                        }

                        // The success mark comes before the preference writes. If one of those
                        // writes throws, the data is still committed: end() in finally sees the
                        // mark, while the catch reports the error to the subscriber.
                        transaction.markSuccessful();

                        long serverListMaxUsn = syncResponse.getUsn();
                        // The stored counter is the smaller of the page's usn and the overall max
                        // usn. For example, usn 120 with maxUsn 150 stores 120, and usn 150 with
                        // maxUsn 150 stores 150.
                        long maxUsn = Math.min(serverListMaxUsn, syncResponse.getMaxUsn());
                        PrefUtils.saveMaxUSN(maxUsn);
                        PrefUtils.saveServerTime(syncResponse.getServerTime());
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    } finally {
                        transaction.end();
                    }

                    // Compares the server's max usn with App.getMaxUSN(). With 150 against 120 it
                    // emits HAS_MORE; with 150 against 150 it emits NO_MORE. Exactly one state is
                    // emitted, followed by completion.
                    if (syncResponse.getMaxUsn() > App.getMaxUSN()) {
                        subscriber.onNext(DoitApi.SyncState.HAS_MORE);
                    } else {
                        subscriber.onNext(DoitApi.SyncState.NO_MORE);
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * Returns the single stored user, or null when the users table is empty.
     */
    public User loadUser() {
        String sql = "select * from users limit 1";
        User userinfo = null;
        Cursor cursor = mDb.query(sql);
        try {
            // Because of LIMIT 1 this loop body runs at most once.
            while (cursor.moveToNext()) {
                userinfo = Db.UserTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userinfo;
    }


    /**
     * Searches the taskuuid column with taskUuid and repeaterNo joined by plain string
     * concatenation, so abc and 2 give abc2. Returns null when no row matches that combined key.
     */
    public Task loadTask(String taskUuid, String repeaterNo) {
        String sql = "SELECT * FROM tasks WHERE taskuuid = ? LIMIT 1";
        Task result = null;
        Cursor cursor = mDb.query(sql, taskUuid + repeaterNo);
        try {
            while (cursor.moveToNext()) {
                result = Db.TaskTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns the project with that uuid, or null when there is none. loadTaskContext, loadGoal,
     * loadBox, loadTag and loadSubTask follow the same single-row pattern on their own tables.
     */
    public Project loadProject(String projectUuid) {
        String sql = "SELECT * FROM projects WHERE uuid = ? LIMIT 1";
        Project result = null;
        Cursor cursor = mDb.query(sql, projectUuid);
        try {
            while (cursor.moveToNext()) {
                result = Db.ProjectTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public TaskContext loadTaskContext(String contextUuid) {
        String sql = "SELECT * FROM task_contexts WHERE uuid = ? LIMIT 1";
        TaskContext result = null;
        Cursor cursor = mDb.query(sql, contextUuid);
        try {
            while (cursor.moveToNext()) {
                result = Db.TaskContextTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    public Goal loadGoal(String goalUuid) {
        String sql = "SELECT * FROM goals WHERE uuid = ? LIMIT 1";
        Goal result = null;
        Cursor cursor = mDb.query(sql, goalUuid);
        try {
            while (cursor.moveToNext()) {
                result = Db.GoalTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public Box loadBox(String boxUuid) {
        String sql = "SELECT * FROM boxes WHERE uuid = ? LIMIT 1";
        Box result = null;
        Cursor cursor = mDb.query(sql, boxUuid);
        try {
            while (cursor.moveToNext()) {
                result = Db.BoxTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns all box rows, hidden ones included, in database order. findAllNotHiddenBoxes gives
     * the filtered form.
     */
    public List<Box> loadBoxes() {
        List<Box> boxes = new ArrayList<>();
        String sql = "SELECT * FROM boxes";
        Cursor cursor = mDb.query(sql);
        try {
            while (cursor.moveToNext()) {
                Box box = Db.BoxTable.parseCursor(cursor);
                boxes.add(box);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return boxes;
    }

    /**
     * The condition 1 = 1 is always true. Because the find helpers always prepend WHERE, passing
     * it makes them return every row.
     */
    public List<TaskContext> loadContexts() {
        return findTaskContexts("1 = 1", null);
    }

    public List<Project> loadProjects() {
        return findProjects("1 = 1", null);
    }

    /**
     * Runs the given condition twice: once for tasks without a project and once for tasks with
     * one. A project task is kept only if its base project is empty or not among the inactive
     * projects. For example, 2 project-less tasks plus 3 project tasks, one of which has an
     * inactive base project, return 4 tasks.
     */
    private List<Task> findListAndRemoveInactiveProjectDatas(SQLBuilder sqlBuilder) {
        SQLBuilder notProjectSql = new SQLBuilder();
        // Each branch gets its own builder: this one requires a null project, and the next
        // requires a non-null one.
        notProjectSql.append(sqlBuilder).and("project").isNull();
        List<Task> notProjectTasks = findTasks(notProjectSql.toString(), null);

        SQLBuilder hasProjectSql = new SQLBuilder();
        hasProjectSql.append(sqlBuilder).and("project").isNotNull();
        List<Task> hasProjectTasks = findTasks(hasProjectSql.toString(), null);

        // Inactive projects are looked up only when some task has a project; otherwise that query
        // is not run.
        if (!CollectionUtils.isEmpty(hasProjectTasks)) {
            List<String> inactiveProjectIds = findInactiveProjectIds();
            if (CollectionUtils.isEmpty(inactiveProjectIds)) {
                notProjectTasks.addAll(hasProjectTasks);
            } else {
                for (Task task : hasProjectTasks) { //移除不活跃的项目
                    // The filter tests getBaseProject, not the project column that the two queries
                    // split on.
                    if (!StringUtils.isNotEmpty(task.getBaseProject()) || !inactiveProjectIds.contains(task.getBaseProject())) {
                        notProjectTasks.add(task);
                    }
                }
                Collections.sort(notProjectTasks, new ComparatorByPos());
            }
        }

        return notProjectTasks;
    }

    /**
     * Uses TaskContextHelper's not-deleted condition. findAllNotDeletedTaskContexts builds its own
     * deleted = 0 condition instead.
     */
    public List<TaskContext> findAllNotDeletedContexts() {
        String sql = TaskContextHelper.notDeleted().toString();
        return findTaskContexts(sql, null);
    }

    /**
     * whereSql is placed after WHERE as raw SQL, and orderSql is appended directly after it.
     * orderSql must therefore start with a space, as the callers' ORDER BY strings do; a null or
     * empty orderSql adds nothing. selectionArgs bind to the question marks in whereSql, in order.
     * The other find helpers follow this same assembly on their own tables.
     */
    private List<TaskContext> findTaskContexts(String whereSql, String orderSql, String... selectionArgs) {
        List<TaskContext> taskContexts = new ArrayList<>();

        String sql = "SELECT * FROM task_contexts WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        // The cursor is closed in finally, so it is released even if parsing a row throws.
        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                TaskContext taskContext = Db.TaskContextTable.parseCursor(cursor);
                taskContexts.add(taskContext);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns a new list, which is empty when nothing matches and never null.
        return taskContexts;
    }

    /**
     * ProjectHelper.notDead supplies the condition. There is no ORDER BY, so rows come in database
     * order.
     */
    public List<Project> findAllNotDeadProjects() {
        String sql = ProjectHelper.notDead().toString();
        return findProjects(sql, null);
    }

    /**
     * Binds the project uuid and the string 0 to the two placeholders, so only rows whose
     * completed column is 0 are returned.
     */
    public List<Task> findNotCompletedTasksByProjects(String projectUUID) {
        return findTasks("project = ? AND completed = ?", null, projectUUID, "0");
    }

    public List<Goal> findAllNotDeadGoals() {
        String sql = GoalHelper.notDead().toString();
        return findGoals(sql, null);
    }

    /**
     * Same raw WHERE plus optional suffix assembly as findTaskContexts, applied to the goals
     * table.
     */
    private List<Goal> findGoals(String whereSql, String orderSql, String... selectionArgs) {
        List<Goal> goals = new ArrayList<>();

        String sql = "SELECT * FROM goals WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Goal goal = Db.GoalTable.parseCursor(cursor);
                goals.add(goal);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return goals;
    }

    public List<Goal> loadGoals() {
        return findGoals("1 = 1", null);
    }

    public List<Contact> loadContacts() {
        return findContacts("1 = 1", null);
    }

    /**
     * Same assembly as the other find helpers, reading the contacts table.
     */
    private List<Contact> findContacts(String whereSql, String orderSql, String... selectionArgs) {
        List<Contact> contacts = new ArrayList<>();

        String sql = "SELECT * FROM contacts WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Contact contact = Db.ContactTable.parseCursor(cursor);
                contacts.add(contact);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contacts;
    }

    /**
     * Same assembly as the other find helpers, reading the contact_groups table.
     */
    private List<ContactGroup> findContactGroups(String whereSql, String orderSql, String... selectionArgs) {
        List<ContactGroup> contactGroups = new ArrayList<>();

        String sql = "SELECT * FROM contact_groups WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                ContactGroup contactGroup = Db.ContactGroupTable.parseCursor(cursor);
                contactGroups.add(contactGroup);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactGroups;
    }

    public List<ContactGroup> loadContactGroups() {
        return findContactGroups("1 = 1", null);
    }

    /**
     * Picks the condition for the box type from TaskHelper. Only inbox adds an ordering, newest
     * created first; the other boxes return rows in database order. These results are not filtered
     * for inactive projects.
     */
    public List<Task> loadTasks(BoxType boxType) {
        List<Task> tasks = new ArrayList<>();
        String whereSql = null, orderSql = "";
        if (BoxType.inbox.equals(boxType)) {
            whereSql = TaskHelper.inbox().toString();
            orderSql = " ORDER BY created DESC";
        } else if (BoxType.today.equals(boxType)) {
            whereSql = TaskHelper.today().toString();
        } else if (BoxType.next.equals(boxType)) {
            whereSql = TaskHelper.next().toString();
        } else if (BoxType.tomorrow.equals(boxType)) {
            whereSql = TaskHelper.tomorrow().toString();
        } else if (BoxType.scheduled.equals(boxType)) {
            whereSql = TaskHelper.scheduled().toString();
        } else if (BoxType.someday.equals(boxType)) {
            whereSql = TaskHelper.someday().toString();
        } else if (BoxType.waiting.equals(boxType)) {
            whereSql = TaskHelper.waiting().toString();
        } else if (BoxType.completed.equals(boxType)) {
            whereSql = TaskHelper.completed().toString();
        } else if (BoxType.trash.equals(boxType)) {
            whereSql = TaskHelper.trash().toString();
        }
        String sql = "SELECT * FROM tasks WHERE " + whereSql + orderSql;
        Cursor cursor = mDb.query(sql);
        try {
            while (cursor.moveToNext()) {
                Task task = Db.TaskTable.parseCursor(cursor);
                tasks.add(task);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tasks;
    }

    /**
     * Counts the rows that match TaskHelper's not-completed-by-project condition for the given
     * project uuid.
     */
    public int countNotCompletedByProject(String projectUUID) {
        String sql = TaskHelper.notCompleteByProject(projectUUID).toString();
        return countTask(sql);
    }

    /**
     * Uses the same notDeadByGoal condition as findNotCompletedTasksByGoal, so at the same moment
     * the count equals that list's size.
     */
    public int countNotCompletedTaskByGoal(String goalUUID) {
        String sql = TaskHelper.notDeadByGoal(goalUUID).toString();
        return countTask(sql);
    }

    public int countNotDeadProjectByGoal(String goalUUID) {
        String sql = ProjectHelper.notDeadByGoal(goalUUID).toString();
        return countProject(sql);
    }

    /**
     * Counts by selecting every matching row and reading the cursor's count. The condition is raw
     * SQL with no bound arguments, so any values must already be inside whereSql.
     */
    private int countProject(String whereSql) {
        String sql = "SELECT * FROM projects WHERE " + whereSql;
        Cursor cursor = mDb.query(sql);
        try {
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same as countProject, but for tasks. The try returns the count and the finally still closes
     * the cursor before the value leaves.
     */
    private int countTask(String whereSql) {
        String sql = "SELECT * FROM tasks WHERE " + whereSql;
        Cursor cursor = mDb.query(sql);
        try {
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Uses the same condition as findCompletedTasksByProject, so it matches that list's size at
     * the same moment.
     */
    public int countCompletedByProject(String projectUUID) {
        String sql = TaskHelper.completedByProject(projectUUID).toString();
        return countTask(sql);
    }

    /**
     * Uses the same condition as findTrashedTasksByProject.
     */
    public int countTrashedByProject(String projectUUID) {
        String sql = TaskHelper.trashedByProject(projectUUID).toString();
        return countTask(sql);
    }

    public List<Task> findNotCompletedTasksByGoal(String goalUUID) {
        String sql = TaskHelper.notDeadByGoal(goalUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * This is the core task query that most task lookups here go through. Callers either embed
     * their values in whereSql or pass them as selectionArgs.
     */
    private List<Task> findTasks(String whereSql, String orderSql, String... selectionArgs) {
        List<Task> tasks = new ArrayList<>();

        String sql = "SELECT * FROM tasks WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Task task = Db.TaskTable.parseCursor(cursor);
                tasks.add(task);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tasks;
    }

    /**
     * Same assembly as findTasks, reading the subtasks table. Ordering comes only from the
     * caller's orderSql.
     */
    private List<SubTask> findSubTasks(String whereSql, String orderSql, String... selectionArgs) {
        List<SubTask> subTasks = new ArrayList<>();

        String sql = "SELECT * FROM subtasks WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                SubTask subTask = Db.SubTaskTable.parseCursor(cursor);
                subTasks.add(subTask);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return subTasks;
    }

    /**
     * Same assembly as findTasks, reading the projects table.
     */
    private List<Project> findProjects(String whereSql, String orderSql, String... selectionArgs) {
        List<Project> projects = new ArrayList<>();

        String sql = "SELECT * FROM projects WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Project project = Db.ProjectTable.parseCursor(cursor);
                projects.add(project);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return projects;
    }

    public List<Project> findNotDeadProjectsByGoal(String goalUUID) {
        String sql = ProjectHelper.notDeadByGoal(goalUUID).toString();
        return findProjects(sql, null);
    }

    /**
     * Returns the tasks still using the context that are neither archived nor deleted, according
     * to TaskHelper.
     */
    private List<Task> notArchiveNotDeleteTasksByContext(String taskContextUUID) {
        String sql = TaskHelper.notArchiveNotDeleteByContext(taskContextUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * For each such task, clears the context, rewrites the row, and queues an update oplog with
     * the task's uuid and repeat number. Each task is handled in its own transaction, so a failure
     * midway leaves earlier tasks already changed and logged.
     */
    public void clearTaskContextFromTask(String taskContextUUID) {
        List<Task> tasksDontDelete = notArchiveNotDeleteTasksByContext(taskContextUUID);
        for (Task task : tasksDontDelete) {
            task.setContext(null);
            updateTask(task);
            addLogForTaskNoObservable(task.getUuid(), task.getRepeatNo(), OpLog.OpType.update);
        }
    }

    private List<Project> notArchiveNotDeleteProjectsByContext(String taskContextUUID) {
        String sql = ProjectHelper.notArchiveNotDeleteProjectsByContext(taskContextUUID).toString();
        return findProjects(sql, null);
    }

    /**
     * Same as clearTaskContextFromTask, but for projects.
     */
    public void clearTaskContextFromProject(String taskContextUUID) {
        // Projects queue their update oplog without a repeat number, and no count event is posted
        // for them.
        List<Project> projects = notArchiveNotDeleteProjectsByContext(taskContextUUID);
        for (Project project : projects) {
            project.setContext(null);
            updateProject(project);
            addLogForProjectNoObservable(project.getUuid(), OpLog.OpType.update);
        }
    }

    /**
     * Returns the project's tasks as selected by TaskHelper.byProject. findCompletedTasksByProject
     * and findTrashedTasksByProject give narrower sets.
     */
    public List<Task> loadTasksByProject(String projectUuid) {
        String sql = TaskHelper.byProject(projectUuid).toString();
        return findTasks(sql, null);
    }

    /**
     * 清除本地数据
     */
    public void clearData() {
        // Each table is emptied by a separate delete outside any transaction, so a failure partway
        // leaves earlier tables empty and later ones intact. Queued oplogs are removed as well.
        // The box_settings table is not in the list, so its rows remain.
        mDb.delete("users", null);
        mDb.delete("boxes", null);
        mDb.delete("contacts", null);
        mDb.delete("daily_reviews", null);
        mDb.delete("filters", null);
        mDb.delete("goals", null);
        mDb.delete("notices", null);
        mDb.delete("projects", null);
        mDb.delete("subtasks", null);
        mDb.delete("tags", null);
        mDb.delete("task_contexts", null);
        mDb.delete("task_comments", null);
        mDb.delete("sync_logs", null);
        mDb.delete("tasks", null);
        mDb.delete("contact_groups", null);
        mDb.delete("oplogs", null);
    }

    /**
     * Exact match on the name column, returning null when none matches. If several projects share
     * a name, LIMIT 1 without ORDER BY returns one of them with no defined choice. Deleted or
     * archived projects are not excluded.
     */
    public Project findProjectByName(String name) {
        String sql = "SELECT * FROM projects WHERE name = ? LIMIT 1";
        Project result = null;
        Cursor cursor = mDb.query(sql, name);
        try {
            while (cursor.moveToNext()) {
                result = Db.ProjectTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Inserts the project or, through CONFLICT_REPLACE, replaces a row it conflicts with. This
     * serves for both creating and overwriting a project.
     */
    public void saveProject(Project project) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("projects", Db.ProjectTable.toContentValues(project), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Same name lookup as findProjectByName, on goals, with no state filter.
     */
    public Goal findGoalByName(String name) {
        String sql = "SELECT * FROM goals WHERE name = ? LIMIT 1";
        Goal result = null;
        Cursor cursor = mDb.query(sql, name);
        try {
            while (cursor.moveToNext()) {
                result = Db.GoalTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same name lookup as findProjectByName, on task_contexts.
     */
    public TaskContext findContextByName(String name) {
        String sql = "SELECT * FROM task_contexts WHERE name = ? LIMIT 1";
        TaskContext result = null;
        Cursor cursor = mDb.query(sql, name);
        try {
            while (cursor.moveToNext()) {
                result = Db.TaskContextTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same name lookup as findProjectByName, on tags.
     */
    public Tag findTagByName(String name) {
        String sql = "SELECT * FROM tags WHERE name = ? LIMIT 1";
        Tag result = null;
        Cursor cursor = mDb.query(sql, name);
        try {
            while (cursor.moveToNext()) {
                result = Db.TagTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Selects contexts whose deleted column is 0. Archived contexts are not excluded by this
     * condition.
     */
    public List<TaskContext> findAllNotDeletedTaskContexts() {
        SQLBuilder sqlBuilder = new SQLBuilder();
        sqlBuilder.append("deleted").eq(0);
        return findTaskContexts(sqlBuilder.toString(), null);
    }

    /**
     * Upsert through CONFLICT_REPLACE, in its own transaction.
     */
    public void saveTaskContext(TaskContext taskContext) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("task_contexts", Db.TaskContextTable.toContentValues(taskContext), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Runs the same query as loadGoal and returns null when no goal has that uuid.
     */
    public Goal findGoalByUUID(String goalUUID) {
        String sql = "SELECT * FROM goals WHERE uuid = ? LIMIT 1";
        Goal result = null;
        Cursor cursor = mDb.query(sql, goalUUID);
        try {
            while (cursor.moveToNext()) {
                result = Db.GoalTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public List<Task> findTasksByGoal(String goalUUID) {
        String sql = TaskHelper.byGoal(goalUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * Returns the goal's completed tasks per TaskHelper.completedByGoal; countCompletedByGoal
     * counts the same condition.
     */
    public List<Task> findCompletedTasksByGoal(String goalUUID) {
        String sql = TaskHelper.completedByGoal(goalUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * Returns the goal's completed projects; countCompletedProjectByGoal counts the same
     * condition.
     */
    public List<Project> findCompletedProjectsByGoal(String goalUUID) {
        String sql = ProjectHelper.completedByGoal(goalUUID).toString();
        return findProjects(sql, null);
    }

    /**
     * Returns the goal's trashed tasks; countTrashedByGoal counts the same condition.
     */
    public List<Task> findTrashedTasksByGoal(String goalUUID) {
        String sql = TaskHelper.trashedByGoal(goalUUID).toString();
        return findTasks(sql, null);
    }

    public List<Project> findTrashedProjectsByGoal(String goalUUID) {
        String sql = ProjectHelper.trashedByGoal(goalUUID).toString();
        return findProjects(sql, null);
    }

    /**
     * Returns all projects of the goal per ProjectHelper.byGoal; countProjectByGoal counts the
     * same condition.
     */
    public List<Project> findProjectsByGoal(String goalUUID) {
        String sql = ProjectHelper.byGoal(goalUUID).toString();
        return findProjects(sql, null);
    }


    /**
     * Upsert through CONFLICT_REPLACE, the same pattern as saveProject.
     */
    public void saveGoal(Goal goal) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("goals", Db.GoalTable.toContentValues(goal), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    public List<Task> findTasksByTaskContext(String taskContextUUID) {
        String sql = TaskHelper.byTaskContext(taskContextUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * An empty or null repeat number selects subtasks whose repeat_no is NULL; otherwise repeat_no
     * must match exactly. Deleted subtasks are left out. Rows come highest pos first, with ties
     * ordered by oldest created. For example, pos 3 created 20, pos 3 created 10 and pos 5 are
     * returned as pos 5, then created 10, then created 20.
     */
    public List<SubTask> loadSubTasks(String taskUuid, String repeat_no) {
        SQLBuilder sqlBuilder = new SQLBuilder();
        sqlBuilder.append("task").eq(taskUuid);
        if (StringUtils.isEmpty(repeat_no)) {
            sqlBuilder.and("repeat_no").isNull();
        } else {
            sqlBuilder.and("repeat_no").eq(repeat_no);
        }
        sqlBuilder.and("deleted").eq(0);
        String sql = " ORDER BY pos DESC, created ASC";
        return findSubTasks(sqlBuilder.toString(), sql);
    }

    /**
     * Upsert through CONFLICT_REPLACE, the same pattern as saveProject.
     */
    public void saveSubTask(SubTask subTask) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("subtasks", Db.SubTaskTable.toContentValues(subTask), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();

        }
    }

    /**
     * Upsert like saveProject. It posts an UpdateTaskCountEvent from finally, after end(), even if
     * the insert threw.
     */
    public void saveTask(Task task) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("tasks", Db.TaskTable.toContentValues(task), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
            RxEventBus.getInstance().post(new UpdateTaskCountEvent("Create Task"));

        }
    }

    private List<Tag> findTags(String whereSql, String orderSql, String... selectionArgs) {
        List<Tag> tags = new ArrayList<>();

        String sql = "SELECT * FROM tags WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Tag tag = Db.TagTable.parseCursor(cursor);
                tags.add(tag);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tags;
    }

    /**
     * Returns every tag row, deleted or not, in database order.
     */
    public List<Tag> loadTags() {
        return findTags("1 = 1", null);
    }

    /**
     * Upsert through CONFLICT_REPLACE, the same pattern as saveProject.
     */
    public void saveTag(Tag tag) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("tags", Db.TagTable.toContentValues(tag), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    public Tag loadTag(String tagUuid) {
        String sql = "SELECT * FROM tags WHERE uuid = ? LIMIT 1";
        Tag result = null;
        Cursor cursor = mDb.query(sql, tagUuid);
        try {
            while (cursor.moveToNext()) {
                result = Db.TagTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public SubTask loadSubTask(String subTaskId) {
        String sql = "SELECT * FROM subtasks WHERE uuid = ? LIMIT 1";
        SubTask result = null;
        Cursor cursor = mDb.query(sql, subTaskId);
        try {
            while (cursor.moveToNext()) {
                result = Db.SubTaskTable.parseCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Rewrites the subtasks row by uuid, with the same no-insert behaviour as the other update
     * methods.
     */
    public void updateSubTask(SubTask subTask) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.update("subtasks", Db.SubTaskTable.toContentValues(subTask),
                    SQLiteDatabase.CONFLICT_IGNORE, "uuid = ?", subTask.getUuid());
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Counts today's tasks without removing those in inactive projects, unlike countDoitNowTask.
     */
    public int countTodayTask() {
        String sql = TaskHelper.today().toString();
        return countTask(sql);
    }

    /**
     * Uses the same repeat-number rule as loadSubTasks and also excludes archived comments.
     * Comments are returned oldest first.
     */
    public List<Comment> loadComments(String taskUuid, String repeat_no) {
        SQLBuilder sqlBuilder = new SQLBuilder();
        sqlBuilder.append("task").eq(taskUuid);
        if (StringUtils.isEmpty(repeat_no)) {
            sqlBuilder.and("repeat_no").isNull();
        } else {
            sqlBuilder.and("repeat_no").eq(repeat_no);
        }
        sqlBuilder.and("deleted").eq(0).and("archived").eq(0);
        String sql = " ORDER BY created ASC";
        return findComments(sqlBuilder.toString(), sql);
    }

    private List<Comment> findComments(String whereSql, String orderSql, String... selectionArgs) {
        List<Comment> comments = new ArrayList<>();

        String sql = "SELECT * FROM task_comments WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Comment comment = Db.TaskCommentTable.parseCursor(cursor);
                comments.add(comment);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return comments;
    }

    /**
     * TaskHelper returns this condition as a ready string rather than as a builder.
     */
    public List<Task> getAllHaveReminderTasks() {
        String sql = TaskHelper.getAllHaveReminderTasks();
        return findTasks(sql, null);

    }

    /**
     * Same assembly as the other find helpers, reading the box_settings table.
     */
    private List<BoxSetting> findBoxSettings(String whereSql, String orderSql, String... selectionArgs) {
        List<BoxSetting> boxSettings = new ArrayList<>();

        String sql = "SELECT * FROM box_settings WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                BoxSetting boxSetting = Db.BoxSettingTable.parseCursor(cursor);
                boxSettings.add(boxSetting);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return boxSettings;
    }

    /**
     * Returns all box settings, ordered by their POS column ascending.
     */
    public List<BoxSetting> loadBoxSettings() {
        return findBoxSettings(" 1 = 1 ", " ORDER BY POS ASC");
    }

    /**
     * Upsert through CONFLICT_REPLACE, in its own transaction.
     */
    public void saveBoxSetting(BoxSetting boxSetting) {
        BriteDatabase.Transaction transaction = mDb.newTransaction();
        try {
            mDb.insert("box_settings", Db.BoxSettingTable.toContentValues(boxSetting), SQLiteDatabase.CONFLICT_REPLACE);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * These box counts pass TaskHelper conditions straight to countTask. Tasks in inactive
     * projects are therefore included.
     */
    public int countInboxTask() {
        String sql = TaskHelper.inbox().toString();
        return countTask(sql);
    }

    public int countTodayOverdueTask() {
        String sql = TaskHelper.todayOverdue().toString();
        return countTask(sql);
    }

    public int countWaitingTask() {
        String sql = TaskHelper.waiting().toString();
        return countTask(sql);
    }

    public int countTomorrowTask() {
        String sql = TaskHelper.tomorrow().toString();
        return countTask(sql);
    }

    public int countNextTask() {
        String sql = TaskHelper.next().toString();
        return countTask(sql);
    }

    public int countSomedayTask() {
        String sql = TaskHelper.someday().toString();

        return countTask(sql);
    }

    /**
     * Counts normal tasks starting on the date, excluding those in inactive projects, then adds
     * one for each active repeater that TaskUtils accepts for that date. For example, 5 normal
     * tasks plus 3 repeaters of which 2 are valid give 7.
     */
    public int countOfLiveByStartAt(Calendar date) {
        SQLBuilder sqlBuilder = TaskHelper.byStartAt(date);
        int count = countAndRemoveInactiveProject(sqlBuilder);

        //获取重复任务
        List<Task> repeaterTasks = findAllActiveRepeaters();
        for (Task repeater : repeaterTasks) {
            if (TaskUtils.isValidRepeaterTask(repeater, date)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns repeater tasks per TaskHelper.repeater, minus those whose base project is inactive.
     * Both start-date methods use this list.
     */
    public List<Task> findAllActiveRepeaters() {
        SQLBuilder sqlBuilder = TaskHelper.repeater();
        return findListAndRemoveInactiveProjectDatas(sqlBuilder);
    }

    /**
     * Counting counterpart of findListAndRemoveInactiveProjectDatas. Project-less tasks are
     * counted in SQL, while tasks with a project are loaded and counted unless their base project
     * is inactive. For example, 4 without a project plus 3 with one, one of them inactive, give 6.
     */
    private int countAndRemoveInactiveProject(SQLBuilder sqlBuilder) {
        SQLBuilder notProjectSql = new SQLBuilder();
        notProjectSql.append(sqlBuilder).and("project").isNull();
        int count = countTask(notProjectSql.toString());

        SQLBuilder hasProjectSql = new SQLBuilder();
        hasProjectSql.append(sqlBuilder).and("project").isNotNull();
        List<Task> hasProjectTasks = findTasks(hasProjectSql.toString(), null);
        if (!CollectionUtils.isEmpty(hasProjectTasks)) {
            List<String> inactiveProjectIds = findInactiveProjectIds();
            if (CollectionUtils.isEmpty(inactiveProjectIds)) {
                count += hasProjectTasks.size();
            } else {
                for (Task task : hasProjectTasks) {
                    if (!StringUtils.isNotEmpty(task.getBaseProject()) || !inactiveProjectIds.contains(task.getBaseProject())) {
                        count += 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Collects the uuids of inactive projects. Callers scan this list with contains once per
     * project task.
     */
    private List<String> findInactiveProjectIds() {
        List<String> inactiveProjectIds = new ArrayList<>();
        List<Project> inactiveProjects = findInactiveProjects();
        for (Project inactiveProject : inactiveProjects) {
            inactiveProjectIds.add(inactiveProject.getUuid());
        }
        return inactiveProjectIds;
    }

    /**
     * ProjectHelper.inactive decides which projects count as inactive. Both removal helpers depend
     * on it.
     */
    public List<Project> findInactiveProjects() {
        String sql = ProjectHelper.inactive().toString();
        return findProjects(sql, null);
    }

    /**
     * Returns tasks starting on the date, minus those in inactive projects, followed by one
     * generated instance for each active repeater that buildRepeaterInstance accepts. The
     * instances are appended after the normal tasks and not sorted in among them. This method does
     * not save them.
     */
    public List<Task> findByStartAt(Calendar calendar) {
        SQLBuilder sqlBuilder = TaskHelper.byStartAt(calendar);
        List<Task> normalTasks = findListAndRemoveInactiveProjectDatas(sqlBuilder);

        //获取重复任务
        List<Task> repeaterTasks = findAllActiveRepeaters();
        for (Task repeater : repeaterTasks) {
            Task instance = TaskUtils.buildRepeaterInstance(repeater, calendar);
            if (instance != null) {
                normalTasks.add(instance);
            }
        }
        return normalTasks;
    }

    /**
     * Each per-goal count here uses the same helper condition as the matching find method, so it
     * equals that list's size at the same moment.
     */
    public int countCompletedProjectByGoal(String goalUUID) {
        String sql = ProjectHelper.completedByGoal(goalUUID).toString();
        return countProject(sql);
    }

    public int countCompletedByGoal(String goalUUID) {
        String sql = TaskHelper.completedByGoal(goalUUID).toString();
        return countTask(sql);
    }

    public int countTrashedProjectByGoal(String goalUUID) {
        String sql = ProjectHelper.trashedByGoal(goalUUID).toString();
        return countProject(sql);
    }

    public int countTrashedByGoal(String goalUUID) {
        String sql = TaskHelper.trashedByGoal(goalUUID).toString();
        return countTask(sql);
    }

    public int countProjectByGoal(String goalUUID) {
        String sql = ProjectHelper.byGoal(goalUUID).toString();
        return countProject(sql);
    }

    /**
     * Counts all tasks of the goal per TaskHelper.byGoal, the condition findTasksByGoal uses.
     */
    public int countByGoal(String goalUUID) {
        String sql = TaskHelper.byGoal(goalUUID).toString();
        return countTask(sql);
    }

    /**
     * Counts all tasks of the project per TaskHelper.byProject, the condition loadTasksByProject
     * uses.
     */
    public int countByProject(String projectUUID) {
        String sql = TaskHelper.byProject(projectUUID).toString();
        return countTask(sql);
    }

    /**
     * Unlike findTasksByTaskContext, this count skips tasks whose base project is inactive, so the
     * two can differ.
     */
    public int countByTaskContext(String taskContextUUID) {
        SQLBuilder sqlBuilder = TaskHelper.byTaskContext(taskContextUUID);
        return countAndRemoveInactiveProject(sqlBuilder);
    }

    /**
     * Counts with TaskHelper.scheduled directly, keeping tasks in inactive projects.
     */
    public int countScheduledTask() {
        String sql = TaskHelper.scheduled().toString();
        return countTask(sql);
    }

    /**
     * Counts today's tasks whose now column is at least 1, minus tasks in inactive projects.
     * loadDoitNowTasks uses the same condition without that removal.
     */
    public int countDoitNowTask() {
        SQLBuilder sqlBuilder = TaskHelper.today().and("now").gte(1);
        return countAndRemoveInactiveProject(sqlBuilder);
    }

    /**
     * Returns boxes whose hidden column is 0, using the generic findBoxes helper without any
     * ordering.
     */
    public List<Box> findAllNotHiddenBoxes() {
        SQLBuilder sqlBuilder = new SQLBuilder();
        sqlBuilder.append("hidden").eq(0);
        return findBoxes(sqlBuilder.toString(), null);
    }

    /**
     * Same assembly as the other find helpers, reading the boxes table.
     */
    private List<Box> findBoxes(String whereSql, String orderSql, String... selectionArgs) {
        List<Box> boxes = new ArrayList<>();

        String sql = "SELECT * FROM boxes WHERE " + whereSql;
        if (StringUtils.isNotEmpty(orderSql)) {
            sql = sql + orderSql;
        }

        Cursor cursor = mDb.query(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                Box box = Db.BoxTable.parseCursor(cursor);
                boxes.add(box);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return boxes;
    }

    /**
     * Returns today's tasks with now at least 1, including those in inactive projects.
     */
    public List<Task> loadDoitNowTasks() {
        String sql = TaskHelper.today().and("now").gte(1).toString();
        return findTasks(sql, null);
    }

    /**
     * Returns projects matching ProjectHelper.tomorrow, in database order.
     */
    public List<Project> findTomorrowProjects() {
        String sql = ProjectHelper.tomorrow().toString();
        return findProjects(sql, null);
    }

    /**
     * Returns projects matching ProjectHelper.scheduled, in database order.
     */
    public List<Project> findScheduledProjects() {
        String sql = ProjectHelper.scheduled().toString();
        return findProjects(sql, null);
    }

    /**
     * Same condition as countCompletedByProject.
     */
    public List<Task> findCompletedTasksByProject(String projectUUID) {
        String sql = TaskHelper.completedByProject(projectUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * Same condition as countTrashedByProject.
     */
    public List<Task> findTrashedTasksByProject(String projectUUID) {
        String sql = TaskHelper.trashedByProject(projectUUID).toString();
        return findTasks(sql, null);
    }

    /**
     * Returns next-box tasks with those in inactive projects removed. When any project is
     * inactive, the result is also sorted by ComparatorByPos. loadTasks with BoxType.next returns
     * the unfiltered set.
     */
    public List<Task> findTasksInNext() {
        SQLBuilder sqlBuilder = TaskHelper.next();
        return findListAndRemoveInactiveProjectDatas(sqlBuilder);
    }
}
