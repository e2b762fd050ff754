/*
 * Draws one project row straight onto the canvas with no child views. The first line holds a
 * title, an optional notes icon and an optional count badge. An optional second line holds a start
 * date, an "@" context name and a right-aligned end date. setProject stores the data and calls
 * buildLayout, which measures the text into StaticLayouts and records their positions; onLayout
 * rebuilds them when the bounds change, and onDraw only translates and paints what was prepared.
 * Paints and drawables are static, so every instance shares them.
 */
package im.doit.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.ui.helper.utils.ProjectUiHelper;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.StringUtils;

import timber.log.Timber;

public class ProjectBaseView extends BaseCell {
    /**
     * Created once by the first constructor and shared by all rows, so changing a colour here
     * affects every project row.
     */
    private static TextPaint titlePaint;
    private static Drawable notesDrawable;
    private static TextPaint startAtPaint;
    private static Drawable countDrawable;
    private static TextPaint overduePaint;
    private static TextPaint contextPaint;
    private static TextPaint endAtPaint;
    private static TextPaint countPaint;

    private static Paint backPaint;

    /**
     * Stays null until setProject is called, and onDraw draws nothing while it is null.
     */
    private Project project;

    /**
     * Each layout is paired with a left offset in pixels from the view's left edge; vertical
     * positions come from firstTop and secondTop.
     */
    private StaticLayout titleLayout;
    private int titleLeft;
    private int notesDrawableLeft;
    private StaticLayout detailLayout;
    private int detailLeft;
    private StaticLayout detail2Layout;
    private int detail2Left;
    private StaticLayout countLayout;
    private int countLeft;
    private int countWidth;
    private StaticLayout contextLayout;
    private int contextLeft;

    private boolean drawNotes;

    private boolean isSelected;
    private boolean isEditModel;
    private boolean drawCount;

    private int count;

    /**
     * True when none of the second-line items exist; the title is then placed at SINGLE_TOP
     * instead of the two-line positions.
     */
    private boolean isSingle;
    private int firstTop;
    private int secondTop;


    public ProjectBaseView(Context context) {
        super(context);

        if (titlePaint == null) {
            titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(0xe5000000);
            startAtPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            startAtPaint.setColor(0x66000000);
            overduePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            overduePaint.setColor(0xFFD5731E);
            contextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            contextPaint.setColor(0x66000000);
            endAtPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            endAtPaint.setColor(0x66000000);
            countPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            countPaint.setColor(0x4c000000);
            backPaint = new Paint();
            backPaint.setColor(0x0F000000);
            notesDrawable = getResources().getDrawable(R.drawable.icon_taskbar_description);
            countDrawable = getResources().getDrawable(R.drawable.listview_count_wrap_bg);
        }
        // Text sizes are set on every construction, outside the one-time block, so each new row
        // reapplies them to the shared paints.
        titlePaint.setTextSize(AndroidUtilities.dp(16));
        startAtPaint.setTextSize(AndroidUtilities.dp(13));
        overduePaint.setTextSize(AndroidUtilities.dp(13));
        contextPaint.setTextSize(AndroidUtilities.dp(13));
        endAtPaint.setTextSize(AndroidUtilities.dp(13));
        countPaint.setTextSize(AndroidUtilities.dp(13));
    }

    public void setProject(Project project, int count, boolean isEditModel) {
        this.project = project;
        this.count = count;
        this.isEditModel = isEditModel;
        // If the view has not been measured yet, buildLayout returns without work and onLayout
        // builds the layouts later.
        buildLayout();
        invalidate();
    }

    private boolean drawEndAt;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layouts depend only on the measured width, so they are rebuilt only when the bounds
        // change.
        if (changed) {
            buildLayout();
        }
    }

    private boolean drawStartAt;
    private boolean drawContext;

    private void buildLayout() {
        // Before the first measure the width is zero, and every width derived from it would be
        // zero or negative.
        if (getMeasuredWidth() == 0) {
            return;
        }
        int availableSecondWidth = getMeasuredWidth();
        String title = project.getTitle();
        String detail1 = ProjectUiHelper.formatStartAtForList(project.getStartAt(), true);
        String detail2 = ProjectUiHelper.formatEndAtForList(project);

        TextPaint textPaint = titlePaint;
        drawStartAt = false;
        drawContext = false;
        drawEndAt = false;
        drawNotes = false;

        drawStartAt = StringUtils.isNotEmpty(detail1);
        drawNotes = StringUtils.isNotEmpty(project.getNotes());

        drawContext = StringUtils.isNotEmpty(project.getContext());

        drawEndAt = StringUtils.isNotEmpty(detail2);

        // Any nonzero count, negative included, shows the badge; zero hides it.
        drawCount = count != 0;
        isSingle = !drawStartAt && !drawContext && !drawEndAt;

        if (isSingle) {
            firstTop = SINGLE_TOP;
        } else {
            firstTop = DOUBLE_FIRST_TOP;
            secondTop = DOUBLE_SECOND_TOP;
        }
        if (drawCount) {
            String countString = String.format("%d", count);
            // The badge is at least dp(12) wide, so a one-digit count measuring 7.4 px rounds up
            // to 8 and still gets dp(12).
            countWidth = Math.max(AndroidUtilities.dp(12), (int) Math.ceil(countPaint.measureText(countString)));
            countLayout = new StaticLayout(countString, countPaint, countWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            // Right-aligned: the badge ends ITEM_SPACING plus dp(5) short of the right edge,
            // leaving room for its background's dp(5) side padding.
            countLeft = getMeasuredWidth() - countWidth - ITEM_SPACING - AndroidUtilities.dp(5);
        }

        titleLeft = 0;
        // The title's width is what remains after the right padding and spacing, the badge plus
        // dp(10), and the notes icon plus spacing. For example, with a badge and notes, the width
        // is W - PADDING_RIGHT - 2*ITEM_SPACING - countWidth - dp(10) - iconWidth.
        int maxWidth = getMeasuredWidth() - titleLeft - PADDING_RIGHT - ITEM_SPACING;
        if (drawCount) {
            maxWidth -= countWidth + AndroidUtilities.dp(10);
        }
        if (drawNotes) {
            maxWidth -= ITEM_SPACING + notesDrawable.getIntrinsicWidth();
        }
        // Gives a floor so a narrow view never passes a zero or negative width to StaticLayout.
        maxWidth = Math.max(AndroidUtilities.dp(12), maxWidth);
        try {
            // Newlines become spaces and the text is cut with an ellipsis, which keeps the title
            // on one line.
            CharSequence titleFinal = TextUtils.ellipsize(title.replace('\n', ' '), textPaint, maxWidth, TextUtils.TruncateAt.END);
            titleLayout = new StaticLayout(titleFinal, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } catch (Exception e) {
            Timber.tag("drawTitle").e(e);
        }

        if (drawNotes) {
            // The icon sits right after the title's reserved width, not after the end of the drawn
            // text, so it stays in a fixed column.
            notesDrawableLeft = titleLeft + maxWidth + ITEM_SPACING;
        }

        int secondLeft = 0;
        availableSecondWidth += secondLeft;
        // The start date takes its exact measured width on the left, and secondLeft moves past it
        // so the context text follows.
        if (drawStartAt) {
            detailLeft = secondLeft;
            int width = (int) Math.ceil(startAtPaint.measureText(detail1));
            TextPaint sPaint;
            boolean isOverdue = ProjectUiHelper.startAtIsOverdue(project);
            // The orange overdue paint replaces the grey one when the helper reports the date as
            // overdue.
            sPaint = isOverdue ? overduePaint : startAtPaint;
            try {
                detailLayout = new StaticLayout(detail1, sPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                secondLeft += width + ITEM_SPACING;
                availableSecondWidth -= width + ITEM_SPACING;
            } catch (Exception e) {
                Timber.tag("drawStartAt").e(e);
            }
        }
        if (drawEndAt) {
            int width = (int) Math.ceil(endAtPaint.measureText(detail2));
            // The end date is right-aligned against PADDING_RIGHT and does not depend on
            // secondLeft.
            detail2Left = getMeasuredWidth() - width - PADDING_RIGHT;
            TextPaint sPaint;
            boolean isOverdue = ProjectUiHelper.endAtIsOverdue(project);
            sPaint = isOverdue ? overduePaint : endAtPaint;
            try {
                detail2Layout = new StaticLayout(detail2, sPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Two spacings are subtracted to keep a gap between the context text and the
                // right-aligned end date.
                availableSecondWidth -= width + ITEM_SPACING + ITEM_SPACING;
            } catch (Exception e) {
                Timber.tag("drawEndAt").e(e);
            }
        }
        if (drawContext) {
            String context = "@" + project.getContextName();
            // The context takes whatever width is left. With a width of 400, a start date of 80
            // and an end date of 90, it gets 400 - 80 - s - 90 - 2s, where s is ITEM_SPACING, and
            // longer names are ellipsized.
            int width = availableSecondWidth;
            contextLeft = secondLeft;
            try {
                CharSequence contextFinal = TextUtils.ellipsize(context, contextPaint, width, TextUtils.TruncateAt.END);
                contextLayout = new StaticLayout(contextFinal, contextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            } catch (Exception e) {
                Timber.tag("drawContext").e(e);
            }
        }
    }

    public void setProjectSelected(boolean selected) {
        // A redraw is requested only when the selection actually changes; the flag is stored
        // before the scheduled draw runs.
        if (isSelected != selected) {
            invalidate();
        }
        isSelected = selected;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (project == null) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // The selection tint is drawn first so the text paints over it.
        if (isSelected) {
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backPaint);
        }

        if (titleLayout != null) {
            canvas.save();
            canvas.translate(titleLeft, firstTop);
            titleLayout.draw(canvas);
            canvas.restore();
        }

        if (drawNotes) {
            // The icon is placed dp(1) below the title's top.
            setDrawableBounds(notesDrawable, notesDrawableLeft, firstTop + AndroidUtilities.dp(1));
            notesDrawable.draw(canvas);
        }
        if (drawStartAt && detailLayout != null) {
            canvas.save();
            canvas.translate(detailLeft, secondTop);
            detailLayout.draw(canvas);
            canvas.restore();
        }
        if (drawContext && contextLayout != null) {
            canvas.save();
            canvas.translate(contextLeft, secondTop);
            contextLayout.draw(canvas);
            canvas.restore();
        }

        if (drawEndAt && detail2Layout != null) {
            canvas.save();
            canvas.translate(detail2Left, secondTop);
            detail2Layout.draw(canvas);
            canvas.restore();
        }

        if (drawCount && countLayout != null) {
            // The badge background spans dp(5) beyond the count text on each side and is dp(20)
            // tall; the text is drawn dp(3) lower inside it.
            setDrawableBounds(countDrawable, countLeft - AndroidUtilities.dp(5), firstTop, countWidth + AndroidUtilities.dp(10), AndroidUtilities.dp(20));
            countDrawable.draw(canvas);

            canvas.save();
            canvas.translate(countLeft, firstTop + AndroidUtilities.dp(3));
            countLayout.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * Returning false lets the framework apply alpha without an offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
