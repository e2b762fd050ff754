/*
 * DataManager is the app's single entry point for local data and upload sync. Reads and writes go
 * through one SQLBrite-backed DatabaseHelper, and lookup lists are copied into the shared Cache.
 * Every local change writes the entity and then records an OpLog row, and most change paths then
 * post a SyncEvent. uploadData replays the stored logs as REST calls and deletes each log whose
 * call succeeds. When the batch's counter reaches zero, it either posts another SyncEvent (after a
 * usn conflict) or a PullEvent to fetch server changes. Reminder helpers turn task reminders,
 * including repeating tasks, into due ReminderMessages.
 */
package im.doit.doitim.data;

import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import im.doit.doitim.App;
import im.doit.doitim.Constants;
import im.doit.doitim.alerts.ReminderMessage;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Comment;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.ContactGroup;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.OpLog.OpType;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Reminder;
import im.doit.doitim.api.model.StandardResponse;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.SyncResponse;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.api.model.UserResponse;
import im.doit.doitim.api.model.user.Data;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.cache.Store;
import im.doit.doitim.data.local.DatabaseHelper;
import im.doit.doitim.data.local.DbOpenHelper;
import im.doit.doitim.data.local.ToHelper;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.data.util.GoalParser;
import im.doit.doitim.data.util.ProjectParser;
import im.doit.doitim.data.util.SubTaskParser;
import im.doit.doitim.data.util.TaskContextParser;
import im.doit.doitim.data.util.TaskParser;
import im.doit.doitim.event.PullEvent;
import im.doit.doitim.event.SyncEvent;
import im.doit.doitim.event.UserInfoChangedEvent;
import im.doit.doitim.ui.helper.utils.ListUiHelper;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DataManager {

  /**
   * 所有的数据操作都要使用这个mDatabaseHelper对象
   */
  private final DatabaseHelper mDatabaseHelper;

  /**
   * Builds the database stack once: SQLBrite wraps the app's open helper, and its query
   * notifications are delivered on the io scheduler.
   */
  private DataManager() {
    SQLiteOpenHelper dbOpenHelper = new DbOpenHelper(App.get());
    SqlBrite sqlBrite = new SqlBrite.Builder().build();
    BriteDatabase briteDb = sqlBrite.wrapDatabaseHelper(dbOpenHelper, Schedulers.io());
    this.mDatabaseHelper = new DatabaseHelper(briteDb);
  }

  /**
   * Volatile so a thread that reads a non-null reference also sees the fully built DataManager
   * under double-checked locking.
   */
  private volatile static DataManager Instance = null;

  /**
   * Lazily creates the singleton; the first check skips the lock once an instance exists, and the
   * second check inside the lock stops two racing callers from both constructing one.
   */
  public static DataManager getInstance() {

    // Copying into a local means the volatile field is read once on the fast path instead of
    // twice.
    DataManager temp = Instance;
    if (temp == null) {
      synchronized (Store.class) {
        temp = Instance;
        if (temp == null) {
          Instance = new DataManager();
          temp = Instance;
        }
      }
    }

    return temp;
  }

  /**
   * Fetches the user from the server and chains into saving it, so subscribers get the User the
   * database helper produced from the response, not the raw response.
   */
  public Observable<User> login() {
    return App.doitApi().login().concatMap(new Func1<UserResponse, Observable<User>>() {
      @Override public Observable<User> call(UserResponse userResponse) {
        return mDatabaseHelper.saveUser(userResponse);
      }
    });
  }

  public User loadUser() {
    return mDatabaseHelper.loadUser();
  }

  /**
   * Requests server changes after the given usn, capped at the API's default page size, and saves
   * the response; the emitted SyncState comes from saveSync, which lets the caller decide whether
   * to keep paging.
   */
  public Observable<DoitApi.SyncState> sync(Long usn) {
    return App.doitApi()
        .sync(usn, DoitApi.DEFAULT_MAX_SYNC_SIZE)
        .concatMap(new Func1<SyncResponse, Observable<DoitApi.SyncState>>() {
          @Override public Observable<DoitApi.SyncState> call(SyncResponse syncResponse) {
            return mDatabaseHelper.saveSync(syncResponse);
          }
        });
  }

  /**
   * Same save path as sync, but the server response comes from the checkout call instead of a
   * usn-based request.
   */
  public Observable<DoitApi.SyncState> checkout() {
    return App.doitApi()
        .checkout()
        .concatMap(new Func1<SyncResponse, Observable<DoitApi.SyncState>>() {
          @Override public Observable<DoitApi.SyncState> call(SyncResponse syncResponse) {
            return mDatabaseHelper.saveSync(syncResponse);
          }
        });
  }

  public List<TaskContext> loadContexts() {
    return mDatabaseHelper.findAllNotDeletedContexts();
  }

  public List<Project> loadProjects() {
    return mDatabaseHelper.findAllNotDeadProjects();
  }

  public List<Goal> loadGoals() {
    return mDatabaseHelper.findAllNotDeadGoals();
  }

  public List<Task> loadTasks(BoxType boxType) {
    return mDatabaseHelper.loadTasks(boxType);
  }

  public List<BoxSetting> loadBoxSettings() {
    return mDatabaseHelper.loadBoxSettings();
  }

  /**
   * Refreshes every cached lookup list from the database and then announces the user info change.
   * Callers should run it after login or sync has stored the data, because the event tells
   * listeners that the cache is ready.
   */
  public void loadAllData() {
    loadBoxesToCache();
    loadProjectsToCache();
    loadTaskContextsToCache();
    loadGoalsToCache();
    loadContactsToCache();
    loadContactGroupsToCache();
    loadTagsToCache();
    loadBoxSettingsToCache();
    RxEventBus.getInstance().post(new UserInfoChangedEvent("Login completed"));
  }

  /**
   * On a database with no box settings, seeds four default rows for inbox, today, projects and
   * contexts. Then it reads them back, so the cache holds what the database stored rather than the
   * in-memory objects.
   */
  public void loadBoxSettingsToCache() {
    List<BoxSetting> boxSettings = mDatabaseHelper.loadBoxSettings();
    if (CollectionUtils.isEmpty(boxSettings)) {
      BoxSetting inbox = new BoxSetting(1, BoxType.inbox.name(), 1, false);
      mDatabaseHelper.saveBoxSetting(inbox);
      BoxSetting today = new BoxSetting(1, BoxType.today.name(), 2, true);
      mDatabaseHelper.saveBoxSetting(today);
      BoxSetting projects = new BoxSetting(2, BoxType.projects.name(), 4, false);
      mDatabaseHelper.saveBoxSetting(projects);
      BoxSetting contexts = new BoxSetting(4, BoxType.contexts.name(), 5, false);
      mDatabaseHelper.saveBoxSetting(contexts);
      boxSettings = mDatabaseHelper.loadBoxSettings();
    }
    Cache.getInstance().setBoxSettings(boxSettings);
  }

  public void loadTagsToCache() {
    List<Tag> tags = mDatabaseHelper.loadTags();
    Cache.getInstance().setTags(tags);
  }

  public void loadContactGroupsToCache() {
    List<ContactGroup> groups = mDatabaseHelper.loadContactGroups();
    Cache.getInstance().setContactGroupMap(groups);
  }

  public void loadContactsToCache() {
    List<Contact> contacts = mDatabaseHelper.loadContacts();
    Cache.getInstance().setContactMap(contacts);
  }

  public void loadGoalsToCache() {
    List<Goal> goals = mDatabaseHelper.loadGoals();
    Cache.getInstance().setGoals(goals);
  }

  public void loadTaskContextsToCache() {
    List<TaskContext> taskContextList = mDatabaseHelper.loadContexts();
    Cache.getInstance().setTaskContexts(taskContextList);
  }

  public void loadProjectsToCache() {
    List<Project> projectsList = mDatabaseHelper.loadProjects();
    Cache.getInstance().setProjects(projectsList);
  }

  public void loadBoxesToCache() {
    List<Box> boxes = mDatabaseHelper.loadBoxes();
    Cache.getInstance().setBoxes(boxes);
  }

  public void createBoxSetting(BoxSetting boxSetting) {
    mDatabaseHelper.saveBoxSetting(boxSetting);
  }

  /**
   * Writes the box first and records an update log after it, so the SyncEvent is posted only once
   * a log exists for the upload to find.
   */
  public void updateBox(@NonNull Box box) {
    mDatabaseHelper.updateBox(box);
    mDatabaseHelper.addLogForBox(box.getUuid(), OpLog.OpType.update).
        subscribe(new Action1<OpLog>() {
          @Override public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("updateBox"));
          }
        });
  }

  /**
   * Reloads the task by uuid and repeat number before completing it; if nothing matches, the null
   * task makes completeTask a no-op.
   */
  public void completeTask(String uuid, String repeatNo) {
    Task task = loadTask(uuid, repeatNo);
    this.completeTask(task);
  }

  /**
   * Clearing the completed time marks the task open again; the uncomplete log later makes
   * putTaskWithCompletedOrNot send the uncomplete call.
   */
  public void uncompleteTask(Task task) {
    if (task != null) {
      task.setCompleted(null);
      this.updateTask(task, OpLog.OpType.uncomplete);
    }
  }

  /**
   * Stamps the completion with the current time and logs it as complete; a null task is ignored.
   */
  public void completeTask(Task task) {
    if (task != null) {
      task.setCompleted(Calendar.getInstance());
      this.updateTask(task, OpLog.OpType.complete);
    }
  }

  /**
   * Shared write path for task edits: it saves the row, then adds a log keyed by uuid plus repeat
   * number. Each repeat instance therefore gets its own log entry, and each added log posts a
   * SyncEvent.
   */
  public void updateTask(@NonNull Task task, OpLog.OpType opType) {
    mDatabaseHelper.updateTask(task);
    mDatabaseHelper.addLogForTask(task.getUuid(), task.getRepeatNo(), opType).
        subscribe(new Action1<OpLog>() {
          @Override public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("UpdateTask"));
          }
        });
  }

  /**
   * The cache is reloaded between the database write and the log, so UI lists reflect the project
   * change before any sync runs.
   */
  public void updateProject(Project project, OpLog.OpType opType) {
    mDatabaseHelper.updateProject(project);
    loadProjectsToCache();
    mDatabaseHelper.addLogForProject(project.getUuid(), opType)
        .subscribe(new Action1<OpLog>() {
          @Override
          public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("UpdateProject"));
          }
        });
  }

  /**
   * Same order as updateProject: write the goal, refresh the goal cache, then log and signal sync.
   */
  public void updateGoal(Goal goal, OpLog.OpType opType) {
    mDatabaseHelper.updateGoal(goal);
    loadGoalsToCache();
    mDatabaseHelper.addLogForGoal(goal.getUuid(), opType)
        .subscribe(new Action1<OpLog>() {
          @Override
          public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("updateGoal"));
          }
        });
  }

  /**
   * Same order as updateProject for contexts; deleteTaskContext also comes through here with a
   * delete op type.
   */
  public void updateTaskContext(TaskContext taskContext, OpLog.OpType opType) {
    mDatabaseHelper.updateTaskContext(taskContext);
    loadTaskContextsToCache();
    mDatabaseHelper.addLogForTaskContext(taskContext.getUuid(), opType)
        .subscribe(new Action1<OpLog>() {
          @Override
          public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("updateTaskContext"));
          }
        });
  }

  /**
   * 根据project是否是已完成的，上传相应的uncomplete或complete方法
   */
  private Observable<StandardResponse> putProjectWithCompletedOrNot(String uuid) {
    // The upload reflects the project's current stored state, not the op type in the log. Example:
    // complete then uncomplete before upload leaves two logs, and both send uncomplete.
    Project item = mDatabaseHelper.loadProject(uuid);
    HashMap<String, Object> map = ProjectParser.serializeForCompleted(item);
    return item.isCompleted() ? App.doitApi().completeProject(map) :
        App.doitApi().uncompleteProject(map);
  }

  /**
   * As with completion, trash versus untrash is chosen from the stored trashed flag at upload
   * time.
   */
  private Observable<StandardResponse> putProjectWithTrashOrNot(String uuid) {
    Project item = mDatabaseHelper.loadProject(uuid);
    HashMap<String, Object> map = ProjectParser.serializeForTrashed(item);
    return item.isTrashed() ? App.doitApi().trashProject(map) :
        App.doitApi().untrashProject(map);
  }

  /**
   * Goal counterpart of putProjectWithCompletedOrNot: the stored completed flag picks the
   * endpoint.
   */
  private Observable<StandardResponse> putGoalWithCompletedOrNot(String uuid) {
    Goal item = mDatabaseHelper.loadGoal(uuid);
    HashMap<String, Object> map = GoalParser.serializeForCompleted(item);
    return item.isCompleted() ? App.doitApi().completeGoal(map) :
        App.doitApi().uncompleteGoal(map);
  }

  /**
   * Goal counterpart of putProjectWithTrashOrNot: the stored trashed flag picks the endpoint.
   */
  private Observable<StandardResponse> putGoalWithTrashOrNot(String uuid) {
    Goal item = mDatabaseHelper.loadGoal(uuid);
    HashMap<String, Object> map = GoalParser.serializeForTrashed(item);
    return item.isTrashed() ? App.doitApi().trashGoal(map) :
        App.doitApi().untrashGoal(map);
  }

  /**
   * Sends only the deleted-form payload built by the parser; unlike projects and goals there is no
   * undelete branch.
   */
  private Observable<StandardResponse> putTaskContextWithDelete(String uuid) {
    TaskContext item = mDatabaseHelper.loadTaskContext(uuid);
    HashMap<String, Object> map = TaskContextParser.serializeForDeleted(item);
    return App.doitApi().deleteTaskContext(map);
  }

  /**
   * Tasks are keyed by uuid plus repeat number, taken from the log's extra id, so each repeat
   * instance is uploaded on its own.
   */
  private Observable<StandardResponse> putTaskWithCompletedOrNot(String uuid, String repeatNo) {
    Task task = mDatabaseHelper.loadTask(uuid, repeatNo);
    HashMap<String, Object> map = TaskParser.serializeForCompleted(task);
    return task.isCompleted() ? App.doitApi().completeTask(map) :
        App.doitApi().uncompleteTask(map);
  }

  /**
   * Trash versus untrash for a task is chosen from the stored trashed flag of that exact repeat
   * instance.
   */
  private Observable<StandardResponse> putTaskWithTrashOrNot(String uuid, String repeatNo) {
    Task task = mDatabaseHelper.loadTask(uuid, repeatNo);
    HashMap<String, Object> map = TaskParser.serializeForTrashed(task);
    return task.isTrashed() ? App.doitApi().trashTask(map) :
        App.doitApi().untrashTask(map);
  }

  /**
   * Sends the whole stored task as the update body.
   */
  private Observable<StandardResponse> putTask(String uuid, String repeatNo) {
    Task task = mDatabaseHelper.loadTask(uuid, repeatNo);
    return App.doitApi().updateTask(task);
  }

  private Observable<StandardResponse> putProject(String uuid) {
    Project item = mDatabaseHelper.loadProject(uuid);
    return App.doitApi().updateProject(item);
  }

  /**
   * Create calls send the full stored entity; the server assigns its own usn to the new row.
   */
  private Observable<StandardResponse> postProject(String uuid) {
    Project item = mDatabaseHelper.loadProject(uuid);
    return App.doitApi().createProject(item);
  }

  private Observable<StandardResponse> postTaskContext(String uuid) {
    TaskContext item = mDatabaseHelper.loadTaskContext(uuid);
    return App.doitApi().createTaskContext(item);
  }

  private Observable<StandardResponse> postGoal(String uuid) {
    Goal item = mDatabaseHelper.loadGoal(uuid);
    return App.doitApi().createGoal(item);
  }

  private Observable<StandardResponse> postTag(String uuid) {
    Tag item = mDatabaseHelper.loadTag(uuid);
    return App.doitApi().createTag(item);
  }

  private Observable<StandardResponse> putGoal(String uuid) {
    Goal item = mDatabaseHelper.loadGoal(uuid);
    return App.doitApi().updateGoal(item);
  }

  private Observable<StandardResponse> putTaskContext(String uuid) {
    TaskContext item = mDatabaseHelper.loadTaskContext(uuid);
    return App.doitApi().updateTaskContext(item);
  }

  /**
   * Public, unlike the other put helpers, but it also reads the box fresh from the database so the
   * latest local state is sent.
   */
  public Observable<StandardResponse> putBox(String uuid) {
    Box box = mDatabaseHelper.loadBox(uuid);
    return App.doitApi().updateBox(box);
  }

  /**
   * The id argument is not used; there is one local user, which is loaded and converted to the
   * API's Data shape.
   */
  private Observable<StandardResponse> putUser(String id) {
    User item = mDatabaseHelper.loadUser();
    Data data = ToHelper.toData(item);
    return App.doitApi().updateUser(data);
  }

  public Observable<StandardResponse> syncGCal() {
    return App.doitApi().syncGcal();
  }

  /**
   * Matches only the trash op type; upload still picks trash or untrash from the item's stored
   * flag.
   */
  private boolean isTrashOrNot(OpLog opLog) {
    return opLog.getOpType().equals(OpType.trash);
  }

  private boolean isCreate(OpLog opLog) {
    return opLog.getOpType().equals(OpType.create);
  }

  private boolean isDelete(OpLog opLog) {
    return opLog.getOpType().equals(OpType.delete);
  }

  private boolean isUpdate(OpLog opLog) {
    return opLog.getOpType().equals(OpType.update);
  }

  /**
   * Complete and uncomplete share one branch because the endpoint is chosen later from the item's
   * stored completed flag.
   */
  private boolean isCompleteOrNot(OpLog opLog) {
    return opLog.getOpType().equals(OpType.complete) ||
        opLog.getOpType().equals(OpType.uncomplete);
  }

  /**
   * Replays every stored log as a separate REST call. Each call gets a subscriber from
   * getSubscriber that counts it as pending. Only successful responses delete their log, and the
   * last finished call decides whether to pull or retry.
   */
  public void uploadData() {
    List<OpLog> opLogs = mDatabaseHelper.loadAllOpLogs();
    int i = 0;
    int size = opLogs.size();
    // With no logs there are no subscribers to reach onUploadFinished, so the pull is started
    // directly here.
    if (size == 0) {
      this.pull();
    }
    // Cleared once per upload. Any 409 response in this batch sets it again, and the subscriber
    // that finishes last reads it.
    conflict = false;
    // Reset before the loop so that a flag left over from an earlier batch cannot trigger the
    // end-of-batch step early.
    lastUploadQueued = false;
    for (OpLog opLog : opLogs) {
      // Pre-increment makes the count 1-based. Example: with 3 logs, i becomes 1, 2, 3 and only
      // the third log gets isLast true.
      boolean isLast = ++i == size;
      // Dispatch is by item type; each handler also filters by op type, and a log that no branch
      // matches gets no request and no subscriber.
      if (opLog.getItemType().equals(OpLog.ItemType.task)) {
        handleTask(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.box)) {
        // Unlike the other branches, the box call has no observeOn, so its subscriber runs on
        // whatever thread the request observable emits on.
        putBox(opLog.getItemId()).subscribe(getSubscriber(opLog, isLast));
      } else if (opLog.getItemType().equals(OpLog.ItemType.project)) {
        handleProject(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.goal)) {
        handleGoal(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.context)) {
        handleContext(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.user)) {
        handleUser(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.tag)) {
        handleTag(opLog, isLast);
      } else if (opLog.getItemType().equals(OpLog.ItemType.subtask)) {
        handleSubTask(opLog, isLast);
      }
    }

  }

  private Observable<StandardResponse> putSubTaskWithDelete(String itemId) {
    SubTask item = mDatabaseHelper.loadSubTask(itemId);
    HashMap<String, Object> result = SubTaskParser.serializeForDeleted(item);
    return App.doitApi().deleteSubTask(result);
  }

  private Observable<StandardResponse> putSubTaskWithCompleteOrNot(String itemId) {
    SubTask item = mDatabaseHelper.loadSubTask(itemId);
    HashMap<String, Object> result = SubTaskParser.serializeForCompleted(item);
    return item.isCompleted() ? App.doitApi().completeSubTask(result) :
        App.doitApi().uncompleteSubTask(result);
  }

  private Observable<StandardResponse> putSubTask(String itemId) {
    SubTask item = mDatabaseHelper.loadSubTask(itemId);
    return App.doitApi().updateSubTask(item);
  }

  private Observable<StandardResponse> postSubTask(String itemId) {
    SubTask item = mDatabaseHelper.loadSubTask(itemId);
    return App.doitApi().createSubTask(item);
  }

  /**
   * Only creation is uploaded for tags; other op types on a tag log produce no request, and that
   * log stays stored.
   */
  private void handleTag(OpLog opLog, boolean isLast) {
    if (isCreate(opLog)) {
      postTag(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Only update is uploaded for the user; the log's item id is passed along but putUser ignores
   * it.
   */
  private void handleUser(OpLog opLog, boolean isLast) {
    if (isUpdate(opLog)) {
      putUser(opLog.getItemId()).observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Delete is checked first. A context delete has its own endpoint, and deleteTaskContext logs it
   * with a delete op type.
   */
  private void handleContext(OpLog opLog, boolean isLast) {
    if (opLog.getOpType().equals(OpType.delete)) {
      putTaskContextWithDelete(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isUpdate(opLog)) {
      putTaskContext(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isCreate(opLog)) {
      postTaskContext(opLog.getItemId()).observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Branch order: complete/uncomplete, then trash, then update, then create; each log matches at
   * most one branch.
   */
  private void handleGoal(OpLog opLog, boolean isLast) {
    if (isCompleteOrNot(opLog)) {
      putGoalWithCompletedOrNot(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isTrashOrNot(opLog)) {
      putGoalWithTrashOrNot(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isUpdate(opLog)) {
      putGoal(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isCreate(opLog)) {
      postGoal(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Same dispatch as handleGoal, using the project endpoints.
   */
  private void handleProject(OpLog opLog, boolean isLast) {
    if (isCompleteOrNot(opLog)) {
      putProjectWithCompletedOrNot(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isTrashOrNot(opLog)) {
      putProjectWithTrashOrNot(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isUpdate(opLog)) {
      putProject(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isCreate(opLog)) {
      postProject(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Same dispatch as handleProject, but each call passes the log's extra id as the repeat number
   * so the right instance is loaded.
   */
  private void handleTask(OpLog opLog, boolean isLast) {
    if (isCompleteOrNot(opLog)) {
      putTaskWithCompletedOrNot(opLog.getItemId(), opLog.getExtraId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isTrashOrNot(opLog)) {
      putTaskWithTrashOrNot(opLog.getItemId(), opLog.getExtraId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isUpdate(opLog)) {
      putTask(opLog.getItemId(), opLog.getExtraId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isCreate(opLog)) {
      postTask(opLog.getItemId(), opLog.getExtraId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  private Observable<StandardResponse> postTask(String itemId, String extraId) {
    Task item = mDatabaseHelper.loadTask(itemId, extraId);
    return App.doitApi().createTask(item);
  }

  /**
   * Subtasks support create, update, delete and complete/uncomplete; delete uses the parser's
   * deleted payload.
   */
  private void handleSubTask(OpLog opLog, boolean isLast) {
    if (isCreate(opLog)) {
      postSubTask(opLog.getItemId()).observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isUpdate(opLog)) {
      putSubTask(opLog.getItemId()).observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isDelete(opLog)) {
      putSubTaskWithDelete(opLog.getItemId()).observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    } else if (isCompleteOrNot(opLog)) {
      putSubTaskWithCompleteOrNot(opLog.getItemId())
          .observeOn(Schedulers.io())
          .subscribe(getSubscriber(opLog, isLast));
    }
  }

  /**
   * Set by any subscriber in the current batch that got a usn conflict; read once when the batch's
   * pending count reaches zero.
   */
  private volatile boolean conflict;

  /**
   * Number of upload requests that have a subscriber but have not yet finished; each getSubscriber
   * call adds one and each onUploadFinished removes one.
   */
  private final AtomicInteger pendingUploads = new AtomicInteger();

  /**
   * Set when the batch's final log gets its subscriber; this keeps an early drop of pendingUploads
   * to zero, before the loop is done, from ending the batch.
   */
  private volatile boolean lastUploadQueued;

  /**
   * Creates the per-log subscriber and counts it as pending before the request starts, so a fast
   * response cannot push the counter below the number of requests still outstanding.
   */
  @NonNull
  private Subscriber<StandardResponse> getSubscriber(final OpLog opLog, final boolean isLast) {
    pendingUploads.incrementAndGet();
    if (isLast) {
      lastUploadQueued = true;
    }
    return new Subscriber<StandardResponse>() {
      @Override
      public void onCompleted() {
        onUploadFinished();
      }

      @Override
      public void onError(Throwable e) {
        // Only HTTP errors have a body to inspect; other failures such as network errors are just
        // logged and the log stays for the next sync.
        if (e instanceof HttpException) {
          HttpException error = (HttpException) e;
          // Parses the error body with Gson into the same StandardResponse shape as successful
          // calls, reading which entity type the server reported and its current usn.
          ResponseBody responseBody = error.response().errorBody();
          Gson gson = new Gson();
          TypeAdapter<StandardResponse> adapter = gson.getAdapter(StandardResponse.class);
          try {
            // If the body cannot be read, the IOException is logged and the conflict flag stays as
            // it was.
            StandardResponse response = adapter.fromJson(responseBody.string());
            // 更新了data中的usn
            if (error.code() == StandardResponse.CONFLICT && response.needUpdateUsn()) {
              // 更新usn
              if (response.isTask()) {
                Task task = mDatabaseHelper.loadTask(opLog.getItemId(), opLog.getExtraId());
                task.setUsn(response.getUsn());
                mDatabaseHelper.updateTask(task);
              } else if (response.isUser()) {
                User user = mDatabaseHelper.loadUser();
                user.setUsn(response.getUsn());
                mDatabaseHelper.updateUser(user);
              } else if (response.isGoal()) {
                Goal goal = mDatabaseHelper.loadGoal(opLog.getItemId());
                goal.setUsn(response.getUsn());
                mDatabaseHelper.updateGoal(goal);
              } else if (response.isProject()) {
                Project project = mDatabaseHelper.loadProject(opLog.getItemId());
                project.setUsn(response.getUsn());
                mDatabaseHelper.updateProject(project);
              } else if (response.isTaskContext()) {
                TaskContext taskContext = mDatabaseHelper.loadTaskContext(opLog.getItemId());
                taskContext.setUsn(response.getUsn());
                mDatabaseHelper.updateTaskContext(taskContext);
              } else if (response.isSubTask()) {
                SubTask subTask = mDatabaseHelper.loadSubTask(opLog.getItemId());
                subTask.setUsn(response.getUsn());
                mDatabaseHelper.updateSubTask(subTask);
              } else if (response.isBox()) {
                Box box = mDatabaseHelper.loadBox(opLog.getItemId());
                box.setUsn(response.getUsn());
                mDatabaseHelper.updateBox(box);
              }
              // Set after the matching entity's usn has been overwritten locally, so a retry sends
              // the server's usn instead of the stale one.
              conflict = true;
            }
          } catch (IOException ex) {
            Timber.e(ex);
          }

        } else {
          Timber.e(e);
        }
        // Runs on every error path, so a failed request still counts as finished and the batch can
        // complete.
        onUploadFinished();
      }

      @Override
      public void onNext(StandardResponse standardResponse) {
        // The log is removed only on a successful response; errors leave it stored so a later
        // upload repeats it.
        mDatabaseHelper.deleteOpLog(opLog.getId());
      }
    };
  }

  /**
   * Called once per finished request; only the call that takes the count to zero after the last
   * log is queued acts, so each batch ends at most once.
   */
  private void onUploadFinished() {
    if (pendingUploads.decrementAndGet() == 0 && lastUploadQueued) {
      // Cleared before acting so another drop to zero for this batch cannot repeat the retry or
      // pull.
      lastUploadQueued = false;
      if (conflict) {
        // A conflict keeps the failed logs, because onNext never ran for them. A new SyncEvent
        // uploads them again with the usn stored in onError.
        RxEventBus.getInstance().post(new SyncEvent("Conflict to retry"));
      } else {
        pull();
      }
    }
  }

  /**
   * Asks listeners for the first page of server changes; both uploadData with no logs and a
   * conflict-free batch end here.
   */
  public void pull() {
    RxEventBus.getInstance().post(new PullEvent(PullEvent.State.FIRST, "After Upload Completed"));
  }

  /**
   * Thin count queries on the database helper follow; they read stored rows only and do not touch
   * the cache.
   */
  public int countCompletedByProject(String projectUUID) {
    return mDatabaseHelper.countCompletedByProject(projectUUID);
  }

  public int countTrashedTasksByProject(String projectUUID) {
    return mDatabaseHelper.countTrashedByProject(projectUUID);
  }

  public int countNotCompletedByProject(String projectUUID) {
    return mDatabaseHelper.countNotCompletedByProject(projectUUID);
  }

  /**
   * Completes each open task of the project with a log per task but posts no SyncEvent, so the
   * caller or a later sync has to start the upload.
   */
  public void completeTasksByProject(String projectUUID) {
    List<Task> tasks = mDatabaseHelper.findNotCompletedTasksByProjects(projectUUID);
    for (Task task : tasks) {
      completeTaskAndAddLog(task);
    }
  }

  /**
   * Uses the log variant without an Observable, so the log row is written before this returns
   * rather than when someone subscribes.
   */
  private void completeTaskAndAddLog(Task task) {
    task.setCompleted(Calendar.getInstance());
    mDatabaseHelper.updateTask(task);
    mDatabaseHelper.addLogForTaskNoObservable(task.getUuid(), task.getRepeatNo(),
        OpLog.OpType.complete);
  }

  /**
   * Selects the same not-completed tasks as completeTasksByProject, so already-completed tasks are
   * left untrashed.
   */
  public void trashTasksByProject(String projectUUID) {
    List<Task> tasks = mDatabaseHelper.findNotCompletedTasksByProjects(projectUUID);
    for (Task task : tasks) {
      trashTaskAndAddLog(task);
    }
  }

  private void trashTaskAndAddLog(Task task) {
    task.setTrashed(Calendar.getInstance());
    mDatabaseHelper.updateTask(task);
    mDatabaseHelper.addLogForTaskNoObservable(task.getUuid(), task.getRepeatNo(),
        OpLog.OpType.trash);
  }

  /**
   * Sum of two separate counts. Example: 3 open tasks and 2 live projects under the goal return 5.
   */
  public int countNotCompletedTasksAndProjectByGoal(String goalUUID) {
    return mDatabaseHelper.countNotCompletedTaskByGoal(goalUUID) +
        mDatabaseHelper.countNotDeadProjectByGoal(goalUUID);
  }

  /**
   * Completes the goal's open tasks and live projects, with one complete log each. Like the
   * project variant it posts no SyncEvent and does not refresh the project cache.
   */
  public void completeTasksAndProjectsByGoal(String goalUUID) {
    List<Task> tasks = mDatabaseHelper.findNotCompletedTasksByGoal(goalUUID);
    List<Project> projects = mDatabaseHelper.findNotDeadProjectsByGoal(goalUUID);
    for (Task task : tasks) {
      completeTaskAndAddLog(task);
    }
    for (Project project : projects) {
      project.setCompleted(Calendar.getInstance());
      mDatabaseHelper.updateProject(project);
      mDatabaseHelper.addLogForProjectNoObservable(project.getUuid(), OpLog.OpType.complete);
    }
  }

  /**
   * Trash counterpart of completeTasksAndProjectsByGoal: the same task and project selection,
   * logged as trash.
   */
  public void trashTasksAndProjectsByGoal(String goalUUID) {
    List<Task> tasks = mDatabaseHelper.findNotCompletedTasksByGoal(goalUUID);
    List<Project> projects = mDatabaseHelper.findNotDeadProjectsByGoal(goalUUID);
    for (Task task : tasks) {
      trashTaskAndAddLog(task);
    }
    for (Project project : projects) {
      project.setTrashed(Calendar.getInstance());
      mDatabaseHelper.updateProject(project);
      mDatabaseHelper.addLogForProjectNoObservable(project.getUuid(), OpLog.OpType.trash);
    }
  }

  /**
   * References in tasks and projects are cleared before the context is marked deleted, so no task
   * or project row still points at it when the delete log is uploaded.
   */
  public void deleteTaskContext(TaskContext taskContext) {
    // 那些和此taskContext相关联的任务 要进行解绑
    mDatabaseHelper.clearTaskContextFromTask(taskContext.getUuid());
    mDatabaseHelper.clearTaskContextFromProject(taskContext.getUuid());
    taskContext.setDeleted(Calendar.getInstance());
    updateTaskContext(taskContext, OpType.delete);
  }

  /* Project */
  public Project loadProject(String projectUuid) {
    // A null uuid returns null without a database query; a uuid with no row also returns null.
    if (projectUuid == null) {
      return null;
    }
    Project project = mDatabaseHelper.loadProject(projectUuid);
    if (project == null) {
      return null;
    }
    // The changed flag is reset on the loaded copy, so it starts clean for any later edits the
    // caller makes.
    project.setChanged(false);

    return project;
  }

  public List<Task> findTasksByProject(String projectUuid) {
    return mDatabaseHelper.loadTasksByProject(projectUuid);
  }

  /* Goal */
  public List<BaseEntityWithPos> findByGoal(Goal goal) {
    // Wraps the merged result in a new ArrayList, so callers get a list they can add to without
    // changing the helper's returned list.
    List<BaseEntityWithPos> entities = new ArrayList<>();
    List<Task> tasks;
    List<Project> projects;
    // Completed is checked before trashed, so a goal with both flags set shows its completed tasks
    // and projects.
    if (goal.isCompleted()) {
      tasks = mDatabaseHelper.findCompletedTasksByGoal(goal.getUuid());
      projects = mDatabaseHelper.findCompletedProjectsByGoal(goal.getUuid());
    } else if (goal.isTrashed()) {
      tasks = mDatabaseHelper.findTrashedTasksByGoal(goal.getUuid());
      projects = mDatabaseHelper.findTrashedProjectsByGoal(goal.getUuid());
    } else {
      tasks = mDatabaseHelper.findTasksByGoal(goal.getUuid());
      projects = mDatabaseHelper.findProjectsByGoal(goal.getUuid());
    }
    // Projects and tasks are merged into one list of positioned entities by the UI helper; the
    // first argument is passed as null.
    entities.addAll(ListUiHelper.mergeListData(null, projects, tasks));
    return entities;
  }

  /**
   * Writes the user and logs an update; the upload sends it through putUser, and each added log
   * posts a SyncEvent.
   */
  public void updateUser(User user) {
    mDatabaseHelper.updateUser(user);
    mDatabaseHelper.addLogForUser(user.getUuid())
        .subscribe(new Action1<OpLog>() {
          @Override public void call(OpLog opLog) {
            RxEventBus.getInstance().post(new SyncEvent("updateUser"));
          }
        });
  }

  /**
   * Clears preferences, then app-level data apart from login info, then the database tables.
   */
  public void clearData() {
    PrefUtils.clearPrefs();
    App.clearDataExceptLoginInfo();
    mDatabaseHelper.clearData();
  }

  public Project findProjectByName(String name) {
    return mDatabaseHelper.findProjectByName(name);
  }

  public void saveProject(Project project) {
    // New projects go after the highest position handed out so far. Example: with a stored maximum
    // M the project gets M + GAP, which becomes the new stored maximum.
    long newPos = PrefUtils.getMaxPosition() + Constants.GAP;
    // The cap is Long.MAX_VALUE minus one.
    if (newPos > 9223372036854775806L) {
      newPos = 9223372036854775806L;
    }
    // The new maximum is stored before the entity is saved, so contexts and goals created next are
    // placed after this project.
    PrefUtils.updateMaxPosition(newPos);
    project.setPos(newPos);
    project.setCreated(Calendar.getInstance());
    project.setUpdated(Calendar.getInstance());
    mDatabaseHelper.saveProject(project);
    loadProjectsToCache();
    mDatabaseHelper.addLogForProject(project.getUuid(), OpLog.OpType.create).
        subscribe(getSubscriberForSave("Add Project"));
  }

  /**
   * Subscriber for create logs: each emitted log posts a SyncEvent named after the source, and an
   * error is only logged, with no sync started.
   */
  @NonNull
  private Subscriber<OpLog> getSubscriberForSave(final String source) {
    return new Subscriber<OpLog>() {
      @Override public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e);
      }

      @Override
      public void onNext(OpLog opLog) {
        RxEventBus.getInstance().post(new SyncEvent(source));
      }
    };
  }

  public Goal findGoalByName(String name) {
    return mDatabaseHelper.findGoalByName(name);
  }

  public TaskContext findContextByName(String name) {
    return mDatabaseHelper.findContextByName(name);
  }

  public Tag findTagByName(String name) {
    return mDatabaseHelper.findTagByName(name);
  }

  public List<TaskContext> findAllNotDeletedTaskContexts() {
    return mDatabaseHelper.findAllNotDeletedTaskContexts();
  }

  /**
   * Same positioning and cache refresh as saveProject, applied to a task context.
   */
  public void saveTaskContext(TaskContext taskContext) {
    long newPos = PrefUtils.getMaxPosition() + Constants.GAP;
    if (newPos > 9223372036854775806L) {
      newPos = 9223372036854775806L;
    }
    PrefUtils.updateMaxPosition(newPos);
    taskContext.setPos(newPos);
    taskContext.setCreated(Calendar.getInstance());
    taskContext.setUpdated(Calendar.getInstance());
    mDatabaseHelper.saveTaskContext(taskContext);
    loadTaskContextsToCache();
    mDatabaseHelper.addLogForTaskContext(taskContext.getUuid(), OpType.create).
        subscribe(getSubscriberForSave("Add TaskContext"));
  }

  /**
   * Looks the goal up by uuid; like loadProject it returns null for a null uuid or a missing row
   * and resets the changed flag.
   */
  public Goal loadGoal(String uuid) {
    if (uuid == null) {
      return null;
    } else {
      Goal goal = mDatabaseHelper.findGoalByUUID(uuid);
      if (goal == null) {
        return null;
      }
      goal.setChanged(false);
      return goal;
    }
  }

  /**
   * Same positioning and cache refresh as saveProject, applied to a goal.
   */
  public void saveGoal(Goal mGoal) {
    long newPos = PrefUtils.getMaxPosition() + Constants.GAP;
    if (newPos > 9223372036854775806L) {
      newPos = 9223372036854775806L;
    }
    PrefUtils.updateMaxPosition(newPos);
    mGoal.setPos(newPos);
    mGoal.setCreated(Calendar.getInstance());
    mGoal.setUpdated(Calendar.getInstance());
    mDatabaseHelper.saveGoal(mGoal);
    loadGoalsToCache();
    mDatabaseHelper.addLogForGoal(mGoal.getUuid(), OpLog.OpType.create).
        subscribe(getSubscriberForSave("Add goal"));
  }

  /**
   * Same null handling and changed-flag reset as loadProject, for contexts.
   */
  public TaskContext loadTaskContext(String taskContextUuid) {
    if (taskContextUuid == null) {
      return null;
    } else {
      TaskContext context = mDatabaseHelper.loadTaskContext(taskContextUuid);
      if (context == null) {
        return null;
      }
      context.setChanged(false);
      return context;
    }
  }

  public List<Task> findTasksByTaskContext(String uuid) {
    return mDatabaseHelper.findTasksByTaskContext(uuid);
  }

  /**
   * A null uuid returns null; the repeat number is passed through as given, and
   * buildAndSaveRepeatInstances passes null for it.
   */
  public Task loadTask(String uuid, String repeatNumber) {
    if (uuid == null) {
      return null;
    } else {
      Task task = mDatabaseHelper.loadTask(uuid, repeatNumber);
      if (task == null) {
        return null;
      }
      task.setChanged(false);
      return task;
    }
  }

  public List<SubTask> loadSubTasks(String taskUuid, String repeatNumber) {
    return mDatabaseHelper.loadSubTasks(taskUuid, repeatNumber);
  }

  /**
   * Saves the task and its create log, then each subtask with its own create log, then posts one
   * SyncEvent for the whole group. A null or empty subtask list saves just the task.
   */
  public void saveTask(Task task, List<SubTask> subtasks) {
    mDatabaseHelper.saveTask(task);
    mDatabaseHelper.addLogForTaskNoObservable(task.getUuid(), task.getRepeatNo(), OpType.create);
    if (CollectionUtils.isNotEmpty(subtasks)) {
      for (SubTask st : subtasks) {
        mDatabaseHelper.saveSubTask(st);
        mDatabaseHelper.addLogForSubTaskNoObservable(st.getUuid(), OpType.create);
      }
    }
    RxEventBus.getInstance().post(new SyncEvent("Add Task"));
  }

  /**
   * Writes the subtask and its create log but posts no SyncEvent, so the upload waits for the next
   * sync trigger.
   */
  public void saveSubTask(SubTask subTask) {
    mDatabaseHelper.saveSubTask(subTask);
    mDatabaseHelper.addLogForSubTaskNoObservable(subTask.getUuid(), OpType.create);
  }

  /**
   * Stores the completion through saveSubTask rather than updateSubTask, then logs complete and
   * signals sync.
   */
  public void completeSubTask(SubTask subTask) {
    subTask.setCompleted(Calendar.getInstance());
    mDatabaseHelper.saveSubTask(subTask);
    mDatabaseHelper.addLogForSubTaskNoObservable(subTask.getUuid(), OpType.complete);
    RxEventBus.getInstance().post(new SyncEvent("Complete SubTask"));
  }

  /**
   * Clears the completion time, logs uncomplete and signals sync; upload chooses the uncomplete
   * endpoint from the cleared flag.
   */
  public void uncompleteSubTask(SubTask subTask) {
    subTask.setCompleted(null);
    mDatabaseHelper.saveSubTask(subTask);
    mDatabaseHelper.addLogForSubTaskNoObservable(subTask.getUuid(), OpType.uncomplete);
    RxEventBus.getInstance().post(new SyncEvent("Complete UnSubTask"));
  }

  public List<Project> findAllNotDeadProjects() {
    return mDatabaseHelper.findAllNotDeadProjects();
  }

  public List<Tag> findAllTags() {
    return mDatabaseHelper.loadTags();
  }

  /**
   * Tag creation is the one tag op that handleTag uploads.
   */
  public void saveTag(Tag tag) {
    mDatabaseHelper.saveTag(tag);
    mDatabaseHelper.addLogForTagNoObservable(tag.getUuid(), OpType.create);
    RxEventBus.getInstance().post(new SyncEvent("Add Tag"));
  }

  /**
   * Writes the edit, logs an update and posts a SyncEvent.
   */
  public void updateSubTask(SubTask subTask) {
    mDatabaseHelper.updateSubTask(subTask);
    mDatabaseHelper.addLogForSubTaskNoObservable(subTask.getUuid(), OpType.update);
    RxEventBus.getInstance().post(new SyncEvent("Edit SubTask"));
  }

  /**
   * Sets both the deleted and trashed times, then logs delete; no SyncEvent is posted here.
   */
  public void deleteSubTask(String subTaskUuid) {
    SubTask subTask = mDatabaseHelper.loadSubTask(subTaskUuid);
    subTask.setDeleted(Calendar.getInstance());
    subTask.setTrashed(Calendar.getInstance());
    mDatabaseHelper.updateSubTask(subTask);
    mDatabaseHelper.addLogForSubTaskNoObservable(subTaskUuid, OpType.delete);
  }

  public int countTodayTask() {
    return mDatabaseHelper.countTodayTask();
  }

  public List<Comment> loadComments(String taskUuid, String repeatNo) {
    return mDatabaseHelper.loadComments(taskUuid, repeatNo);
  }

  /**
   * Gathers popup reminders that fall after now and no later than the end of today. Non-repeating
   * tasks are checked directly. Each repeating task is checked through one instance built for the
   * date two days ahead, and only if that instance is not already stored.
   */
  public List<ReminderMessage> findAllValidReminder() {
    long now = System.currentTimeMillis();
    List<Task> all = mDatabaseHelper.getAllHaveReminderTasks();
    List<ReminderMessage> reminders = new ArrayList<>();
    long endOfToday = DateUtils.endOfTodayMills();
    Calendar checkTime = Calendar.getInstance();
    // The check date is two days after now; buildRepeaterInstance uses it as the date of the
    // instance it creates.
    checkTime.add(Calendar.DAY_OF_MONTH, 2);
    for (Task t : all) {
      // For a repeating task, checkTime is passed on so each ReminderMessage keeps the instance
      // date; one-off tasks pass null.
      if (t.isRepeat()) {
        Task repeatInstance = buildRepeaterInstance(t, checkTime);
        if (repeatInstance != null) {
          addValidReminder(now, reminders, endOfToday, repeatInstance, checkTime);
        }
      } else {
        addValidReminder(now, reminders, endOfToday, t, null);
      }
    }

    return reminders;
  }

  /**
   * Only reminders in popup mode with a set time are considered; the time is copied so the shift
   * below does not change the task's own reminder.
   */
  private static void addValidReminder(long now, List<ReminderMessage> reminders, long endOfToday,
      Task t, Calendar checkTime) {
    List<Reminder> rs = t.getReminders();
    if (CollectionUtils.isNotEmpty(rs)) {
      for (Reminder r : rs) {
        if ("popup".equals(r.getMode()) && r.getTime() != null) {
          Calendar reminderCal = DateUtils.copyDate(r.getTime());

          // Relative reminders on all-day tasks are shifted to the user's working start time.
          if (isNeedUseWorkTimeRemind(t, r)) {
            // 按工作开始时间与任务开始时间的差值平移提醒时间
            Calendar workingStartTime = DateUtils.parse(App.user().getWorkingStartTime(), "HH:mm");
            if (workingStartTime != null) {
              int hour = workingStartTime.get(Calendar.HOUR_OF_DAY);
              int minute = workingStartTime.get(Calendar.MINUTE);
              // Hours and minutes are shifted separately and Calendar carries the overflow.
              // Example: start 08:45, work start 09:30 gives +1 hour and -15 minutes, a net shift
              // of 45 minutes.
              int diffHour = hour - t.getStartAt().get(Calendar.HOUR_OF_DAY);
              int diffMinute = minute - t.getStartAt().get(Calendar.MINUTE);
              reminderCal.add(Calendar.HOUR_OF_DAY, diffHour);
              reminderCal.add(Calendar.MINUTE, diffMinute);
            }
          }

          long reminderMills = reminderCal.getTimeInMillis();
          // Lower bound is exclusive and upper bound inclusive: a reminder exactly at now is
          // dropped, and one exactly at end of today is kept.
          if (reminderMills > now && reminderMills <= endOfToday) {
            // Each message gets a random number from 0 to 9999 as its last constructor argument.
            ReminderMessage reminder =
                new ReminderMessage(t, checkTime, reminderMills, new Random().nextInt(10000));
            reminders.add(reminder);
          }
        }
      }
    }
  }

  /**
   * All four conditions must hold; the start time null check comes before addValidReminder reads
   * startAt's fields.
   */
  private static boolean isNeedUseWorkTimeRemind(Task t, Reminder r) {
    return t.isAllDay() && r.isRelative() && t.getStartAt() != null &&
        StringUtils.isNotEmpty(App.user().getWorkingStartTime());
  }

  /**
   * Returns a copy of the repeating task for checkDate, or null when no valid new instance is due.
   * The copy's repeat number is taken from checkDate, which is the key isExistRepeaterInstance
   * looks up.
   */
  private Task buildRepeaterInstance(Task task, Calendar checkDate) {
    if (!isValidRepeaterTask(task, checkDate)) {
      return null;
    }
    // Days from the task's start to the check date go to the clone. Example: start on the 1st and
    // check date the 4th gives 3, assuming diffDay counts whole days in that order.
    int diffDayCount = DateUtils.diffDay(checkDate, task.getStartAt());
    Task repeatInstance = task.deepCloneForBuildRepeaterInstance(diffDayCount);
    repeatInstance.setRepeatNo(DateUtils.formatRepeatNo(checkDate));
    return repeatInstance;
  }

  /**
   * The conditions short-circuit left to right, so the database lookup in isExistRepeaterInstance
   * runs only for non-null input whose check date passes the today check.
   */
  private boolean isValidRepeaterTask(Task task, Calendar checkDate) {
    return task != null &&
        checkDate != null &&
        !DateUtils.before(checkDate, DateUtils.startOfToday(), true) &&
        !isExistRepeaterInstance(task, checkDate) &&
        !task.isDead() && task.isRepeat()
        && task.getRepeater().isCheckDateValid(task.getStartAt(), checkDate);
  }

  /**
   * An instance counts as existing when a row with the task's uuid and the repeat number formatted
   * from checkDate is stored.
   */
  private boolean isExistRepeaterInstance(Task task, Calendar checkDate) {
    return mDatabaseHelper.loadTask(task.getUuid(), DateUtils.formatRepeatNo(checkDate)) != null;
  }

  /**
   * Adds an absolute popup reminder at now plus the configured snooze minutes and saves through
   * updateTask, which logs an update and signals sync. Example: snooze 10 at 14:00 gives 14:10.
   * Returns the minutes used.
   */
  public int snoozeReminder(Task task) {
    List<Reminder> reminders = task.getReminders();
    // Tasks without reminders get a new list, so the snooze reminder is always appended to a list.
    if (reminders == null) {
      reminders = new ArrayList<>();
    }
    Reminder reminder = new Reminder();
    reminder.setUuid(UUID.randomUUID().toString());
    reminder.setMode("popup");
    reminder.setView("absolute");
    Calendar calendar = Calendar.getInstance();
    int minute = LocalSettings.getReminderSnoozeTime();
    calendar.add(Calendar.MINUTE, minute);
    reminder.setTime(calendar);
    reminders.add(reminder);
    task.setReminders(reminders);
    this.updateTask(task, OpLog.OpType.update);
    return minute;
  }

  /**
   * Builds the repeat instance for the date of the given millis and saves it. It returns null if
   * the base task is missing or no valid new instance is due, for example when one already exists.
   */
  public Task buildAndSaveRepeatInstances(String taskUuid, long time) {
    // Loads the base task with a null repeat number.
    Task t = loadTask(taskUuid, null);
    if (t == null) {
      return null;
    }
    Calendar checkDate = DateUtils.convertToDate(time);
    Task repeatInstance = buildRepeaterInstance(t, checkDate);
    if (repeatInstance == null) {
      return null;
    }
    // Saving goes through saveTask with no subtasks, so the instance gets its own create log and a
    // SyncEvent.
    saveTask(repeatInstance, null);
    return repeatInstance;
  }

  public int countInboxTask() {
    return mDatabaseHelper.countInboxTask();
  }

  public int countTodayOverdueTask() {
    return mDatabaseHelper.countTodayOverdueTask();
  }

  public int countWaitingTask() {
    return mDatabaseHelper.countWaitingTask();
  }

  public int countTomorrowTask() {
    return mDatabaseHelper.countTomorrowTask();
  }

  public int countNextTask() {
    return mDatabaseHelper.countNextTask();
  }

  public int countSomedayTask() {
    return mDatabaseHelper.countSomedayTask();
  }

  /**
   * Completion toggles for projects and goals ignore null and go through updateProject or
   * updateGoal, which refresh the cache and log the op.
   */
  public void uncompleteProject(Project project) {
    if (project != null) {
      project.setCompleted(null);
      updateProject(project, OpLog.OpType.uncomplete);
    }
  }

  public void completeProject(Project project) {
    if (project != null) {
      project.setCompleted(Calendar.getInstance());
      updateProject(project, OpLog.OpType.complete);
    }
  }

  public void uncompleteGoal(Goal goal) {
    if (goal != null) {
      goal.setCompleted(null);
      updateGoal(goal, OpType.uncomplete);
    }
  }

  public void completeGoal(Goal goal) {
    if (goal != null) {
      goal.setCompleted(Calendar.getInstance());
      updateGoal(goal, OpType.complete);
    }
  }

  /**
   * The remaining public methods pass straight through to the database helper with the same
   * arguments and return its result unchanged.
   */
  public int countOfLiveByStartAt(Calendar date) {
    return mDatabaseHelper.countOfLiveByStartAt(date);
  }

  public List<Task> findByStartAt(Calendar date) {
    return mDatabaseHelper.findByStartAt(date);
  }

  public int countCompletedProjectByGoal(String uuid) {
    return mDatabaseHelper.countCompletedProjectByGoal(uuid);
  }

  public int countCompletedByGoal(String uuid) {
    return mDatabaseHelper.countCompletedByGoal(uuid);
  }

  public int countTrashedProjectByGoal(String uuid) {
    return mDatabaseHelper.countTrashedProjectByGoal(uuid);
  }

  public int countTrashedByGoal(String uuid) {
    return mDatabaseHelper.countTrashedByGoal(uuid);
  }

  public int countProjectByGoal(String uuid) {
    return mDatabaseHelper.countProjectByGoal(uuid);
  }

  public int countByGoal(String uuid) {
    return mDatabaseHelper.countByGoal(uuid);
  }

  public int countTrashedByProject(String uuid) {
    return mDatabaseHelper.countTrashedByProject(uuid);
  }

  public int countByProject(String uuid) {
    return mDatabaseHelper.countByProject(uuid);
  }

  public int countByTaskContext(String uuid) {
    return mDatabaseHelper.countByTaskContext(uuid);
  }

  public int countScheduledTask() {
    return mDatabaseHelper.countScheduledTask();
  }

  public int countDoitNowTask() {
    return mDatabaseHelper.countDoitNowTask();
  }

  public Box loadBox(String uuid) {
    return mDatabaseHelper.loadBox(uuid);
  }

  public List<Box> findAllNotHiddenBoxes() {
    return mDatabaseHelper.findAllNotHiddenBoxes();
  }

  public List<Goal> findAllNotDeadGoals() {
    return mDatabaseHelper.findAllNotDeadGoals();
  }

  public List<Task> loadDoitNowTasks() {
    return mDatabaseHelper.loadDoitNowTasks();
  }

  public List<Project> findTomorrowProjects() {
    return mDatabaseHelper.findTomorrowProjects();
  }

  public List<Project> findScheduledProjects() {
    return mDatabaseHelper.findScheduledProjects();
  }

  public List<Task> findCompletedTasksByProject(String uuid) {
    return mDatabaseHelper.findCompletedTasksByProject(uuid);
  }

  public List<Task> findTrashedTasksByProject(String uuid) {
    return mDatabaseHelper.findTrashedTasksByProject(uuid);
  }

  public List<Project> findCompletedProjectsByGoal(String uuid) {
    return mDatabaseHelper.findCompletedProjectsByGoal(uuid);
  }

  public List<Task> findCompletedTasksByGoal(String uuid) {
    return mDatabaseHelper.findCompletedTasksByGoal(uuid);
  }

  public List<Project> findTrashedProjectsByGoal(String uuid) {
    return mDatabaseHelper.findTrashedProjectsByGoal(uuid);
  }

  public List<Task> findTrashedTasksByGoal(String uuid) {
    return mDatabaseHelper.findTrashedTasksByGoal(uuid);
  }

  public List<Project> findProjectsByGoal(String uuid) {
    return mDatabaseHelper.findProjectsByGoal(uuid);
  }

  public List<Task> findTasksByGoal(String uuid) {
    return mDatabaseHelper.findTasksByGoal(uuid);
  }

  public List<Task> findTasksInNext() {
    return mDatabaseHelper.findTasksInNext();
  }
}
