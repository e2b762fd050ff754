/*
 * Process-wide in-memory cache, reached through a lazily created singleton, holding the lists of
 * boxes, contexts, projects, goals, contacts, contact groups, tags and box settings, plus lookup
 * maps built from them. Each list setter stores the list reference, clears the matching map and
 * refills it, keyed by uuid or, for boxes and box settings, by box type name. Each map therefore
 * reflects its list only as it was at that call. Only getInstance is synchronized; the setters and
 * maps have no locking.
 */
package im.doit.doitim.cache;

import android.util.ArrayMap;

import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.ContactGroup;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.model.BoxSetting;

import java.util.ArrayList;
import java.util.List;

public class Cache {

    // ===========================================================
    // Fields
    // ===========================================================
    /**
     * 单例
     */
    private volatile static Cache Instance = null;
    /**
     * Keyed by BoxType.name() of each box, not by uuid, so only one box per type is kept.
     */
    private ArrayMap<String, Box> mBoxMap = new ArrayMap<String, Box>();
    private ArrayMap<String, TaskContext> mTaskContextMap = new ArrayMap<String, TaskContext>();
    /**
     * A project lands in exactly one of the two project maps, chosen by isActive() when
     * setProjects ran; a later change to the project does not move it.
     */
    private ArrayMap<String, Project> mActiveProjectMap = new ArrayMap<String, Project>();
    private ArrayMap<String, Project> mInactiveProjectMap = new ArrayMap<String, Project>();
    private ArrayMap<String, Goal> mGoalMap = new ArrayMap<String, Goal>();
    private ArrayMap<String, Contact> mContactMap = new ArrayMap<String, Contact>();
    private ArrayMap<String, ContactGroup> mContactGroupMap = new ArrayMap<String, ContactGroup>();

    private List<Project> mProjects = new ArrayList<Project>();
    private List<TaskContext> mContexts = new ArrayList<TaskContext>();
    private List<Goal> mGoals = new ArrayList<Goal>();
    private List<Box> mBoxes = new ArrayList<Box>();
    private List<Contact> mContacts = new ArrayList<Contact>();
    private List<ContactGroup> mContactGroups = new ArrayList<ContactGroup>();

    /**
     * 缓存所有标签
     */
    private List<Tag> mTags = new ArrayList<Tag>();

    /**
     * Null until setBoxSettings is first called.
     */
    private List<BoxSetting> boxSettings;

    private BoxSetting defaultBoxSetting;
    private Box defaultBox;
    /**
     * Keyed by BoxSetting.getItemId() and never cleared, so keys from earlier setBoxSettings calls
     * persist unless they are overwritten.
     */
    private ArrayMap<String,BoxSetting> boxSettingArrayMap = new ArrayMap<String,BoxSetting>();


    // ===========================================================
    // Constructors
    // ===========================================================
    /**
     * 私有构造，禁止外部实例化
     */
    private Cache() {
    }

    /**
     * 获取本类的单例
     */
    public static Cache getInstance() {
        // Double-checked locking: because the field is volatile, the second null check under the
        // lock sees an instance published by another thread, so only one Cache is created.
        if (Instance == null) {
            synchronized (Cache.class) {
                if (Instance == null) {
                    Instance = new Cache();
                }
            }
        }
        return Instance;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    /**
     * Returns the given name itself, not the Tag, when some tag's name equals it, and null
     * otherwise; a null name throws NullPointerException at equals.
     */
    public String findTag(String name) {
        for (Tag tag : mTags) {
            if (name.equals(tag.getName())) {
                return name;
            }
        }
        return null;
    }

    public ArrayMap<String, Contact> getContactMap() {
        return mContactMap;
    }

    /**
     * A null list clears the map and makes getContacts return null; with duplicate uuids, the
     * later contact wins in the map while the list keeps both.
     */
    public void setContactMap(List<Contact> contacts) {
        mContactMap.clear();
        this.mContacts = contacts;
        if (contacts != null) {
            for (Contact contact : contacts) {
                mContactMap.put(contact.getUuid(), contact);
            }
        }
    }

    public void setContactGroupMap(List<ContactGroup> contactGroups) {
        mContactGroupMap.clear();
        mContactGroups = contactGroups;
        if (contactGroups != null) {
            for (ContactGroup group : contactGroups) {
                mContactGroupMap.put(group.getUuid(), group);
            }
        }
    }

    public List<Box> getBoxes() {
        return mBoxes;
    }

    public List<Contact> getContacts() {
        return mContacts;
    }

    public List<ContactGroup> getContactGroups() {
        return mContactGroups;
    }

    public ArrayMap<String, ContactGroup> getContactGroupMap() {
        return mContactGroupMap;
    }

    public ArrayMap<String, Box> getBoxMap() {
        return mBoxMap;
    }

    public void setBoxes(List<Box> boxes) {
        mBoxMap.clear();
        mBoxes = boxes;
        if (boxes != null) {
            for (Box box : boxes) {
                // A box whose getType() returns null throws NullPointerException here, after the
                // map has already been cleared.
                mBoxMap.put(box.getType().name(), box);
            }
        }
    }

    public void setTaskContexts(List<TaskContext> contexts) {
        mTaskContextMap.clear();
        mContexts = contexts;
        if (contexts != null) {
            for (TaskContext context : contexts) {
                mTaskContextMap.put(context.getUuid(), context);
            }
        }
    }

    public ArrayMap<String, TaskContext> getTaskContextMap() {
        return mTaskContextMap;
    }

    public void setProjects(List<Project> projects) {
        mActiveProjectMap.clear();
        mInactiveProjectMap.clear();
        mProjects = projects;
        if (projects != null) {
            for (Project project : projects) {
                // For example, three projects with two active give two entries in
                // mActiveProjectMap and one in mInactiveProjectMap, while getProjects still
                // returns all three.
                if (project.isActive()) {
                    mActiveProjectMap.put(project.getUuid(), project);
                } else {
                    mInactiveProjectMap.put(project.getUuid(), project);
                }
            }
        }
    }

    public List<Project> getProjects() {
        return mProjects;
    }

    public List<Goal> getGoals() {
        return mGoals;
    }

    public List<TaskContext> getContexts() {
        return mContexts;
    }

    public ArrayMap<String, Project> getActiveProjectMap() {
        return mActiveProjectMap;
    }

    public ArrayMap<String, Project> getInactiveProjectMap() {
        return mInactiveProjectMap;
    }

    public void setGoals(List<Goal> goals) {
        mGoalMap.clear();
        mGoals = goals;
        if (goals != null) {
            for (Goal goal : goals) {
                mGoalMap.put(goal.getUuid(), goal);
            }
        }
    }

    public ArrayMap<String, Goal> getGoalMap() {
        return mGoalMap;
    }

    /**
     * 今日任务
     *
     * @return 如果不存在返回null
     */
    public Box getToday() {
        return getBox(BoxType.today);
    }

    public Box getInbox(){
        return getBox(BoxType.inbox);
    }

    public Box getBox(BoxType boxType){
        // Goes through getInstance, which is this same object once created, and returns null when
        // no box of that type was cached.
        return Cache.getInstance().getBoxMap().get(boxType.name());
    }
    /**
     * 通过盒子的类型，查询盒子设置
     */
    public BoxSetting findBoxSetting(BoxType boxType){
        // Finds a setting only when its item id equals the box type name, since that is the key
        // setBoxSettings used.
        return boxSettingArrayMap.get(boxType.name());
    }

    /**
     * A null list throws NullPointerException. If several settings are marked default, the last
     * one wins, and a call with none leaves the previous default in place.
     */
    public void setBoxSettings(List<BoxSetting> boxSettings){
        this.boxSettings = boxSettings;
        for (int i=0;i<boxSettings.size();i++){
            BoxSetting boxSetting = boxSettings.get(i);
            boxSettingArrayMap.put(boxSetting.getItemId(),boxSetting);
            if (boxSetting.isDefault()){
                this.defaultBoxSetting = boxSetting;
            }
        }
    }

    public List<BoxSetting> getBoxSettings(){
        return boxSettings;
    }

    /**
     * 获取"项目"虚拟盒子
     */
    public Box getProjectsBox(){
        // When no projects box is cached, a new Box is built on each call and not stored, so two
        // calls may return different objects.
        Box box = getBox(BoxType.projects);
        if (box == null){
            box = new Box(BoxType.projects);
        }
        return box;
    }
    /**
     * 获取"目标"虚拟盒子
     */
    public Box getGoalsBox(){
        Box box = getBox(BoxType.goals);
        if (box == null){
            box = new Box(BoxType.goals);
        }
        return box;
    }
    /**
     * 获取"情景"虚拟盒子
     */
    public Box getTaskContextsBox(){
        Box box = getBox(BoxType.contexts);
        if (box == null){
            box = new Box(BoxType.contexts);
        }
        return box;
    }

}
