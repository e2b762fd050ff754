/*
 * Draws a one-button widget that starts quick add. updateViews redraws every placed instance with
 * the themed background and add icon, and makes a tap send a broadcast back to this provider with
 * its private ACTION_ADD. onReceive routes that action to onSmartAddClick, which checks login, and
 * then hands every intent to the base class.
 */
package im.doit.ui.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import im.doit.doitim.R;

import java.util.Random;

public class WidgetAddProvider extends DoitBaseProvider {

    /**
     * Hides the base class's public ACTION_ADD; setOnAddClick and onReceive in this class both use
     * this private value.
     */
    final private String ACTION_ADD = " im.doit.pro.widget.WidgetAddProvider.add";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateViews(context);
    }

    @Override
    protected void updateViews(Context context) {
        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int i = 0; i < appWidgetIds.length; i++) {


            // Reloads settings for each instance; it must run before addBtnSrc is read a few lines
            // below.
            initWidgetSettings();

            int appWidgetId = appWidgetIds[i];
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_add);
            setWidgetBackgroundColor(remoteViews);
            remoteViews.setInt(R.id.icon, "setImageResource", addBtnSrc);
            setOnAddClick(context, remoteViews);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    protected void setWidgetBackgroundColor(RemoteViews remoteViews) {
        // Paints R.id.rlayout rather than the base class's R.id.widget_wrap; the click target
        // stays widget_wrap.
        remoteViews.setInt(R.id.rlayout, "setBackgroundColor", getWidgetBgColor());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_ADD.equals(action)) {
            onSmartAddClick(context);
        }

        super.onReceive(context, intent);

    }


    private void setOnAddClick(Context context, RemoteViews remoteViews) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_ADD);
        // A random request code makes a new PendingIntent on each redraw instead of reusing one;
        // FLAG_UPDATE_CURRENT only comes into play if two codes happen to collide.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_wrap, pendingIntent);
    }

}
