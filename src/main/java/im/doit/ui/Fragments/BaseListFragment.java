/*
 * Base class for list screens: it holds a presenter of the subclass's type and builds a bottom
 * navigation bar from the cached box settings. The presenter's lifecycle follows the fragment's:
 * subscribe on resume, unsubscribe on pause, detach on destroy. Subclasses must therefore assign
 * presenter before onResume runs. Picking a navigation item updates App's current menu id and
 * current box. It then reloads or presents the matching list fragment. setTitle shows the current
 * box name with an item count.
 */
package im.doit.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.BottomNavigation;
import im.doit.ui.Components.BottomNavigationItem;
import im.doit.ui.Fragments.context.TaskContextListFragment;
import im.doit.ui.Fragments.project.ProjectListFragment;
import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.List;

public abstract class BaseListFragment<T extends BasePresenter> extends BaseFragment {
    protected T presenter;
    protected static final String SWIPE_REFRESH = "Swipe Refresh";
    protected ImageView floatingButton;
    private BottomNavigation bottomNavigation;

    public BottomNavigation getBottomNavigation() {
        return bottomNavigation;
    }

    public BaseListFragment(Bundle args) {
        super(args);
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * Adds one item per cached box setting, in list order. The selected item comes from the
     * default flags unless App has a stored menu id, in which case only the item with that id is
     * selected. If several items are selected, the last one sets the starting position and current
     * menu id. If none is selected, startingPosition stays -1.
     */
    protected BottomNavigation addBottomNavigation(Context context) {
        bottomNavigation = new BottomNavigation(context);
        final BottomNavigation.ConfigurationBuilder builder = bottomNavigation.builder();
        List<BoxSetting> boxSettingList = Cache.getInstance().getBoxSettings();
        final int currentMenuId = App.currentMenuId();
        int startingPosition = -1;
        BoxSetting boxSetting;
        for (int i = 0; i < boxSettingList.size(); i++) {
            boxSetting = boxSettingList.get(i);
            int menuId = boxSetting.getMenuId();
            boxSetting.getPos();
            String title = boxSetting.getTitle();
            int icon = boxSetting.getIconId();
            boolean isSelected = boxSetting.isDefault();
            // a stored menu id overrides the default selection
            if (currentMenuId != 0) {
                // A stored id of -1 matches no item, so every item is unselected.
                if (currentMenuId != -1 && currentMenuId == menuId)
                    isSelected = true;
                else
                    isSelected = false;
            }
            BottomNavigationItem bottomNavigationItem = new BottomNavigationItem(menuId, icon, title);
            builder.addMenu(bottomNavigationItem);
            if (isSelected) {
                // Writing the id back keeps App.currentMenuId in step with the highlighted item,
                // which the selection listener compares against.
                App.setCurrentMenuId(menuId);
                startingPosition = i;
            }
        }
        builder.startingPosition(startingPosition);
        builder.build();
        bottomNavigation.setOnItemSelectedListener(new BottomNavigation.OnItemSelectedListener() {
            @Override
            public void itemSelected(int menuId) {
                // we are changing to this menu
                if (menuId != App.currentMenuId()) {
                    // The id is stored before any fragment is presented, so the next screen's
                    // navigation bar starts on this item.
                    App.setCurrentMenuId(menuId);
                    if (BoxSetting.ITEM_ID_INBOX == menuId) {
                        App.setCurrentBox(Cache.getInstance().getInbox());
                        // An existing task list is reused; the LoadEvent posted just after asks it
                        // to reload for the newly set current box.
                        if (!(BaseListFragment.this instanceof TaskListFragment)) {
                            BaseListFragment.this.presentFragment(new TaskListFragment(null), true, true);
                        }
                        RxEventBus.getInstance().post(new LoadEvent(""));
                    } else if (BoxSetting.ITEM_ID_TODAY == menuId) {
                        App.setCurrentBox(Cache.getInstance().getToday());
                        if (!(BaseListFragment.this instanceof TaskListFragment)) {
                            BaseListFragment.this.presentFragment(new TaskListFragment(null), true, true);
                        }
                        RxEventBus.getInstance().post(new LoadEvent(""));
                    } else if (BoxSetting.ITEM_ID_PROJECTS == menuId) {
                        // This screen's presenter is unsubscribed before the project list is
                        // presented.
                        clearTaskListFragment();
                        App.setCurrentBox(Cache.getInstance().getProjectsBox());
                        BaseListFragment.this.presentFragment(new ProjectListFragment(null), true, true);
                    } else if (BoxSetting.ITEM_ID_CONTEXTS == menuId) {
                        clearTaskListFragment();
                        App.setCurrentBox(Cache.getInstance().getTaskContextsBox());
                        BaseListFragment.this.presentFragment(new TaskContextListFragment(null), true, true);
                    }
                }
            }
        });
        return bottomNavigation;
    }

    private void clearTaskListFragment() {
        presenter.unsubscribe();
    }

    /**
     * A count of 1 uses the singular string and any other count uses the n_items format, e.g. 5
     * gives the n_items text formatted with 5. The title is taken from App.currentBox(), so a
     * current box must already be set.
     */
    public void setTitle(int count) {
        String infoText = App.get().getString(R.string.n_items);
        if (count == 1) {
            infoText = App.get().getString(R.string.one_item);
        }
        actionBar.setTitle(App.currentBox().getName());
        actionBar.setSubtitle(String.format(infoText, count));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes after the base resume; subclasses that post load events in their own onResume
        // do so after this call.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        // Unsubscribes before the base pause, so the presenter stops receiving updates while the
        // fragment is not visible.
        presenter.unsubscribe();
        super.onPause();
    }

    @Override
    public void onFragmentDestroy() {
        // Detaches the view before the base teardown so the presenter no longer holds this
        // fragment.
        presenter.detachView();
        super.onFragmentDestroy();
    }

}
