/*
 * UI helpers: resource lookups through the application's Resources, string formatting,
 * rounded-corner bitmaps, backgrounds for stacked detail rows, soft keyboard control, a default
 * start time and relative "time ago" text. Every resource and system service call goes through
 * App.get(). No state is kept between calls.
 */
package im.doit.doitim.ui.helper.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.DateUtils;
import im.doit.ui.Cells.CheckBoxCell;

import java.util.Calendar;
import java.util.Formatter;

public class ViewUtils {

    public static float getDimens(int id) {
        return App.get().getResources().getDimension(id);
    }

    /**
     * Uses java.util.Formatter in the default locale, with the same pattern rules as
     * String.format, and closes the formatter once the text is built.
     */
    public static String format(String message, Object... arg) {
        Formatter formatter = new Formatter();
        String result = formatter.format(message, arg).toString();
        formatter.close();
        return result;
    }

    public static String format(int resId, Object... arg) {
        return format(getText(resId), arg);
    }

    public static String getText(int id) {
        return App.get().getResources().getString(id);
    }

    public static int getColor(int id) {
        return App.get().getResources().getColor(id);
    }

    public static int getInteger(int id) {
        return App.get().getResources().getInteger(id);
    }

    public static int getDimensionPixelSize(int id) {
        return App.get().getResources().getDimensionPixelSize(id);
    }

    /**
     * Parses a color state list XML resource; any failure is printed and null is returned, so
     * callers must allow for null.
     */
    public static ColorStateList getColors(int id) {
        ColorStateList list = null;
        try {
            XmlResourceParser parser = App.get().getResources().getXml(id);
            list = ColorStateList.createFromXml(App.get().getResources(), parser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Drawable getDrawable(int id) {
        return App.get().getResources().getDrawable(id);
    }

    /**
     * Paints a white rounded rectangle on a transparent w by h bitmap, with radius pixels times
     * screen density (4 at density 2 gives 8 px). Each flagged quarter is filled solid so that
     * corner stays square. The input is then drawn at the origin, unscaled, so anything beyond w
     * by h is cut off.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap input, float pixels, int w, int h, boolean squareTL,
                                                boolean squareTR, boolean squareBL, boolean squareBR) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float densityMultiplier = App.get().getResources().getDisplayMetrics().density;

        final int color = ViewUtils.getColor(android.R.color.white);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels * densityMultiplier;

        paint.setAntiAlias(true);
        // Clearing to fully transparent makes everything outside the white shape drop out in the
        // SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        if (squareTL) {
            canvas.drawRect(0, 0, w / 2, h / 2, paint);
        }
        if (squareTR) {
            canvas.drawRect(w / 2, 0, w, h / 2, paint);
        }
        if (squareBL) {
            canvas.drawRect(0, h / 2, w / 2, h, paint);
        }
        if (squareBR) {
            canvas.drawRect(w / 2, h / 2, w, h, paint);
        }

        // SRC_IN keeps the input's pixels only where the white mask is opaque, giving the input
        // the mask's shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, 0, 0, paint);

        return output;
    }

    /**
     * Every visible child gets the bottom-line background; the last visible one then loses it, so
     * no line sits under the final row. With children A visible, B gone and C visible, A gets a
     * line and C none. If no child is visible the container is hidden.
     */
    public static void setChildBackground(ViewGroup wrapView) {
        int visibleIndex = -1;
        boolean visible = false;

        int childCount = wrapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = wrapView.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                visible = true;
                visibleIndex = i;
                child.setBackgroundResource(R.drawable.task_detail_cell_bg_with_bottom_line);
            }
        }

        if (visible) {
            wrapView.setVisibility(View.VISIBLE);
            if (visibleIndex > -1) {
                View child = wrapView.getChildAt(visibleIndex);
                child.setBackground(null);
            }
        } else {
            wrapView.setVisibility(View.GONE);
        }
    }


    /**
     * Shown as selected when done: archived, completed, or trashed while still holding a
     * completion value. The entity is stored as the view's tag, and the button is enabled only
     * when the entity can be edited.
     */
    public static void setCompleteViewContent(BaseEntityWithPos entity, ImageView completeBtn) {
        completeBtn.setTag(entity);
        completeBtn.setSelected(entity.isArchived()
                || entity.isCompleted()
                || (entity.isTrashed() && entity.getCompleted() != null));
        completeBtn.setEnabled(entity.isEditable());
    }

    /**
     * Same rules as the ImageView version, applied to a CheckBoxCell.
     */
    public static void setCompleteViewContent(BaseEntityWithPos entity, CheckBoxCell completeBtn) {
        completeBtn.setTag(entity);
        completeBtn.setSelected(entity.isArchived()
                || entity.isCompleted()
                || (entity.isTrashed() && entity.getCompleted() != null));
        completeBtn.setEnabled(entity.isEditable());
    }

    /**
     * Like setChildBackground, but disabled rows get the disabled line background, and a disabled
     * last row gets detailpage_diseditable_bg instead of none.
     */
    public static void setDetailChildBackground(ViewGroup wrapView) {
        int visibleIndex = -1;
        boolean visible = false;

        int childCount = wrapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = wrapView.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                visible = true;
                visibleIndex = i;
                if (child.isEnabled()) {
                    child.setBackgroundResource(R.drawable.task_detail_cell_bg_with_bottom_line);
                } else {
                    child.setBackgroundResource(R.drawable.task_detail_cell_bg_with_bottom_line_disable);
                }
            }
        }

        if (visible) {
            wrapView.setVisibility(View.VISIBLE);
            if (visibleIndex > -1) {
                View child = wrapView.getChildAt(visibleIndex);
                if (child.isEnabled()) {
                    child.setBackground(null);
                } else {
                    child.setBackgroundResource(R.drawable.detailpage_diseditable_bg);
                }
            }
        } else {
            wrapView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the name up in the app's own package; getIdentifier returns 0 for a missing name,
     * which becomes -1 here.
     */
    public static int getId(String variableName, String type) {
        int resourceId = App.get().getResources().getIdentifier(variableName, type, App.get().getPackageName());
        if (resourceId == 0) {
            resourceId = -1;
        }
        return resourceId;
    }

    public static void showSoftKeyboard(EditText editText) {
        if (editText != null) {
            // The input method shows only for the focused view, so focus is taken before the
            // request.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    public static void hideSoftKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides by the field's window token, so any field in the same window will do.
            mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * Changes the passed Calendar in place and returns it: all-day moves it to the start of its
     * date, otherwise it goes through DateUtils.addCurrentDateHour with one hour.
     */
    public static Calendar initDefaultStartAt(boolean allDay, Calendar defaultDate) {
        if (allDay) {
            DateUtils.startOfDate(defaultDate);
        } else {
            DateUtils.addCurrentDateHour(defaultDate, 1, true);
        }
        return defaultDate;
    }

    /**
     * Picks text by age: more than one day apart gives the full date and time; otherwise whole
     * hours if any, with singular or plural text, then whole minutes, and under one minute the
     * "less than 1 min" string. Three hours ago gives the hours formatter filled with 3.
     */
    public static String formatTime(Calendar time) {
        String dateFormat = "";
        Calendar now = Calendar.getInstance();
        Calendar date = DateUtils.copyDate(time);
        int diffDay = DateUtils.diffDay(now, date);
        if (diffDay > 1) {
            dateFormat = DateUtils.formatDateHourMinute(date);
        } else if (diffDay <= 1) {
            int diffHour = DateUtils.diffHour(now, date);
            if (diffHour > 0) {
                dateFormat = format((diffHour > 1 ? getText(R.string.hours_ago_formatter) : getText(R.string.hour_ago_formatter)), diffHour);
            } else {
                int diffMin = DateUtils.diffMinute(now, date);
                if (diffMin < 1) {
                    dateFormat = getText(R.string.less_than_1_min);
                } else {
                    dateFormat = format((diffMin > 1 ? getText(R.string.mins_ago_formatter) : getText(R.string.min_ago_formatter)), diffMin);
                }
            }
        }
        return dateFormat;
    }
}
