/*
 * Supplies the rows of a home-screen widget list showing one day's entries. The constructor fixes
 * the day from the launching intent, defaulting to today, and fixes text sizes, colours and
 * checkbox images from the widget font scale and background settings. onDataSetChanged reloads
 * that day's entries through QueryUtils, but only while logged in. getViewAt turns each entry into
 * either a group header row or an item row. Item rows carry fill-in intents holding the entity's
 * uuid and class name, which the framework merges into the collection's pending intent template
 * when a row or its checkbox is tapped.
 */
package im.doit.ui.Widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Service for widget 日历 (ListView)
 */
public class WidgetCalendarService extends RemoteViewsService {

    /**
     * Intent extra key for the day to list, passed as a long timestamp; zero or absent means the
     * current day.
     */
    public static final String WIDGET_DATE = "widget_date";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A fresh factory is built from each binding intent, so the day and style stay fixed for
        // that factory's life.
        return new WidgetCalendarViewsFactory(this, intent);
    }

    public class WidgetCalendarViewsFactory implements RemoteViewsFactory {
        private Context mContext;
        private int mAppWidgetId;
        private Calendar date;
        /**
         * Group headers and entries in display order; onDataSetChanged replaces this with the list
         * QueryUtils returns.
         */
        private List<BaseEntityWithPos> data = new ArrayList<>();
        /**
         * These style values are computed once in the constructor, so later setting changes only
         * show up in a newly created factory.
         */
        private float titleTextSize;
        private float groupTextSize;
        private int titleTextColor;
        private int groupTextColor;
        private int completedBtnCheckedSrc;
        private int completedBtnUncheckedSrc;

        WidgetCalendarViewsFactory(Context ctx, Intent intent) {
            mContext = ctx;
            mAppWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            date = Calendar.getInstance();
            long timestamp = intent.getLongExtra(WIDGET_DATE, 0);
            // A missing extra reads as 0, so the day from Calendar.getInstance() is kept; a
            // negative value is ignored too.
            if(timestamp > 0) {
                date = DateUtils.convertToDate(timestamp);
            }

            // Base dimensions are scaled by the user's widget font scale, e.g. a 15px base with
            // scale 1.2 gives 18px.
            float fontScale = LocalSettings.getWidgetFontScale();
            titleTextSize = ViewUtils.getDimens(R.dimen.widget_listview_title_text_size) * fontScale;
            groupTextSize = ViewUtils.getDimens(R.dimen.widget_listview_group_text_size) * fontScale;
            // Only an exact match of the black background string picks white text and the
            // dark-background icons; any other value, null included, takes the light-background
            // branch.
            if("#000000".equals(LocalSettings.getWidgetBGColor())) {
                titleTextColor = Color.WHITE;
                groupTextColor = ViewUtils.getColor(R.color.widget_listview_group_text_color_for_black_bg);
                completedBtnCheckedSrc = R.drawable.icon_widget_checkbox_checked;
                completedBtnUncheckedSrc = R.drawable.icon_widget_checkbox_unchecked;
            } else {
                titleTextColor = Color.BLACK;
                groupTextColor = ViewUtils.getColor(R.color.widget_listview_group_text_color_for_white_bg);
                completedBtnCheckedSrc = R.drawable.icon_widget_checkbox_forwhitebg_checked;
                completedBtnUncheckedSrc = R.drawable.icon_widget_checkbox_forwhitebg_unchecked;
            }
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {
            // Clearing first makes a logged-out widget show an empty list rather than stale rows.
            data.clear();
            if(App.isLogin()) {
                data = QueryUtils.findDatasForWidgetCalendar(date);
            }
        }

        @Override
        public void onDestroy() {
            data.clear();
            data = null;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            BaseEntityWithPos entity = data.get(position);
            RemoteViews rv;
            // Header rows use their own layout and get no fill-in intent, so tapping a header
            // sends nothing.
            if(entity.isGroup()) {
                rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_listview_grouper);
                rv.setTextViewText(R.id.title, entity.getTitle());
                setTextSize(rv, R.id.title, groupTextSize);
                rv.setTextColor(R.id.title, groupTextColor);

            } else {
                rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_listview_item);
                // set textview
                boolean isAllDay = true;
                if(entity.isTask()) {
                    isAllDay = ((Task)entity).isAllDay();
                }
                String title;
                if(isAllDay) {
                    title = "";
                } else {
                    // A timed task's title becomes its formatted start hour and minute, a space,
                    // then the task title.
                    title = DateUtils.formatHourMinute(entity.getBaseStartAt()) + " ";
                }
                title += entity.getTitle();
                rv.setTextViewText(R.id.title, title);
                setTextSize(rv, R.id.title, titleTextSize);
                rv.setTextColor(R.id.title, titleTextColor);

                // set item click event
                Bundle extras = new Bundle();
                // The same extras go to the row click and the checkbox click; the two are told
                // apart only by the intent action.
                extras.putString(WidgetCalendarProvider.EXTRA_DATA_ID, entity.getUniqUuid());
                extras.putString(WidgetCalendarProvider.EXTRA_DATA_TYPE, entity.getClass().getName());

                Intent fillInIntent = new Intent();
                fillInIntent.setAction("im.doit.pro.widget.WidgetCalendarProvider.item_click");
                fillInIntent.putExtras(extras);
                rv.setOnClickFillInIntent(R.id.list_item, fillInIntent);

                // set button click event
                if((entity.isTask() || entity.isProject() || entity.isGoal()) && entity.isEditable()) {
                    rv.setViewVisibility(R.id.complete_btn, View.VISIBLE);
                    Intent btnClickIntent = new Intent();
                    btnClickIntent.setAction("im.doit.pro.widget.WidgetCalendarProvider.complete_click");
                    btnClickIntent.putExtras(extras);
                    rv.setOnClickFillInIntent(R.id.complete_btn, btnClickIntent);
                    rv.setImageViewResource(R.id.complete_btn, entity.isCompleted() ? completedBtnCheckedSrc : completedBtnUncheckedSrc);

                } else {
                    // GONE removes the checkbox from layout, so it takes no space in the row.
                    rv.setViewVisibility(R.id.complete_btn, View.GONE);
                }
            }

            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts are used: one for group headers and one for items.
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // Since hasStableIds returns false, these ids are not used to match rows across
            // reloads.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("NewApi")
        private void setTextSize(RemoteViews rv, int viewId, float fontSize) {
            // setTextViewTextSize with a pixel unit exists from API 16. Older versions call
            // TextView.setTextSize(float), which takes scaled pixels, so the pixel size is divided
            // by scaledDensity; e.g. 36px at scaledDensity 2.0 becomes 18.
            if(android.os.Build.VERSION.SDK_INT >= 16) {
                rv.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_PX, fontSize);
            } else {
                rv.setFloat(viewId, "setTextSize", fontSize / mContext.getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }
}
