/*
 * Renders one task as a list row drawn straight onto the canvas rather than through child views: a
 * title line, plus an optional second line holding either a repeat description or the start date,
 * goal or project, context and end date. setTask and onLayout both call buildLayout, which turns
 * the task into StaticLayout objects and stores their x positions and row tops in fields. onDraw
 * only reads those fields and translates the canvas to each position. Paints and icons are static,
 * so every instance shares them, and the first constructor call creates them. buildLayout needs a
 * measured width, so text is laid out only once the view has been sized.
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

import im.doit.doitim.R;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.utils.TaskUiHelper;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.StringUtils;

import timber.log.Timber;

public class TaskBaseView extends BaseCell {
    /**
     * The task last passed to setTask; onDraw draws nothing while it is null, and buildLayout
     * reads it without a null check.
     */
    private Task task;
    private boolean isSelected;
    private boolean isEditModel;
    /**
     * True when only the title is shown, with or without the notes icon; it selects the single-row
     * top offset.
     */
    private boolean isSingle;

    /**
     * Prebuilt text layouts, rebuilt by buildLayout and drawn by onDraw; each stays null until it
     * has been built successfully once.
     */
    private StaticLayout titleLayout;
    private StaticLayout startAtLayout;
    private StaticLayout projectLayout;
    private StaticLayout contextLayout;
    private StaticLayout goalLayout;
    private StaticLayout endAtLayout;
    private StaticLayout repeaterLayout;

    /**
     * X offsets and row tops computed by buildLayout; firstTop is the title row and secondTop the
     * metadata row, which is set only when isSingle is false.
     */
    private int titleLeft;
    private int firstTop;
    private int secondTop;
    private int startAtLeft;
    private int contextLeft;
    private int goalDrawableLeft;
    private int goalLeft;
    private int projectLeft;
    private int endAtLeft;
    private int repeaterDrawableLeft;
    private int repeaterLeft;
    private int notesDrawableLeft;

    /**
     * Per-task flags set in buildLayout that gate both building and drawing, so onDraw draws a
     * layout only when its flag is set.
     */
    private boolean drawStartAt;
    private boolean drawProject;
    private boolean drawContext;
    private boolean drawGoal;
    private boolean drawEndAt;
    private boolean drawNotes;
    private boolean drawRepeater;

    /**
     * Shared by every row; because they are static, changing a size or color here affects all
     * instances at once.
     */
    private static TextPaint titlePaint;
    private static TextPaint startAtPaint;
    private static TextPaint overduePaint;
    private static TextPaint contextPaint;
    private static TextPaint projectPaint;
    private static TextPaint goalPaint;
    private static TextPaint endAtPaint;
    private static TextPaint repeaterPaint;
    private static Paint backPaint;

    private static Drawable goalDrawable;
    private static Drawable notesDrawable;
    private static Drawable repeaterDrawable;

    public TaskBaseView(Context context) {
        super(context);

        // titlePaint serves as the marker that all static paints and drawables have already been
        // created.
        if (titlePaint == null) {
            titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(0xe5000000);

            startAtPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            startAtPaint.setColor(0x66000000);

            overduePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            overduePaint.setColor(0xffd5731e);

            contextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            contextPaint.setColor(0x66000000);

            projectPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            projectPaint.setColor(0x66000000);

            goalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            goalPaint.setColor(0x66000000);

            endAtPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            endAtPaint.setColor(0x66000000);

            repeaterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            repeaterPaint.setColor(0x66000000);

            backPaint = new Paint();
            backPaint.setColor(0x0f000000);

            goalDrawable = getResources().getDrawable(R.drawable.icon_taskbar_goal);
            notesDrawable = getResources().getDrawable(R.drawable.icon_taskbar_description);
            repeaterDrawable = getResources().getDrawable(R.drawable.icon_taskbar_repeat);
        }

        // Text sizes are applied on every construction, not only inside the one-time creation
        // block.
        titlePaint.setTextSize(AndroidUtilities.dp(16));
        startAtPaint.setTextSize(AndroidUtilities.dp(12));
        overduePaint.setTextSize(AndroidUtilities.dp(12));
        contextPaint.setTextSize(AndroidUtilities.dp(12));
        projectPaint.setTextSize(AndroidUtilities.dp(12));
        goalPaint.setTextSize(AndroidUtilities.dp(12));
        endAtPaint.setTextSize(AndroidUtilities.dp(12));
        repeaterPaint.setTextSize(AndroidUtilities.dp(12));
    }

    /**
     * Rebinds the row: layouts are rebuilt at once when the view already has a width, otherwise
     * onLayout builds them later, and invalidate schedules a redraw.
     */
    public void setTask(Task task, boolean isEditModel) {
        this.task = task;
        this.isEditModel = isEditModel;
        buildLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A changed size means new available widths, so every layout is rebuilt; an unchanged size
        // keeps the existing layouts.
        if (changed) {
            buildLayout();
        }
    }

    private void buildLayout() {
        // Before the first measure the width is zero and no widths can be derived, so the build
        // waits for onLayout.
        if (getMeasuredWidth() == 0) {
            return;
        }
        String title = task.getTitle();
        String startAt = TaskUiHelper.formatStartAtForList(task);
        String project = null;
        String context = null;
        String goal = null;
        String endAt = TaskUiHelper.formatEndAtForList(task);

        TextPaint quadPaint = titlePaint;
        drawStartAt = false;
        drawProject = false;
        drawContext = false;
        drawGoal = false;
        drawEndAt = false;
        drawNotes = false;
        drawRepeater = false;

        // Each flag follows from non-empty text; the notes flag only adds an icon after the title
        // and does not create a second row.
        drawStartAt = StringUtils.isNotEmpty(startAt);
        drawNotes = StringUtils.isNotEmpty(task.getNotes());
        drawProject = StringUtils.isNotEmpty(task.getProject());
        drawContext = StringUtils.isNotEmpty(task.getContext());
        // Goal and project share one slot, so a goal is shown only when the task has no project.
        drawGoal = !drawProject && StringUtils.isNotEmpty(task.getGoal());
        drawEndAt = StringUtils.isNotEmpty(endAt);
        drawRepeater = task.isRepeat();
        // Notes are left out because their icon sits on the title row.
        isSingle = (!drawStartAt && !drawProject && !drawContext && !drawGoal && !drawEndAt && !drawRepeater);
        if (isSingle) {
            firstTop = SINGLE_TOP;
        } else {
            firstTop = DOUBLE_FIRST_TOP;
            secondTop = DOUBLE_SECOND_TOP;
        }

        titleLeft = 0;
        // Title width is the full row minus the right padding and, when notes exist, the notes
        // icon and a spacing; e.g. a 300 px row with a 24 px icon gives 300 - PADDING_RIGHT -
        // ITEM_SPACING - 24.
        int maxWidth = getMeasuredWidth() - titleLeft - PADDING_RIGHT;
        if (drawNotes) {
            maxWidth -= ITEM_SPACING + notesDrawable.getIntrinsicWidth();
        }
        // StaticLayout rejects a negative width, so very narrow rows fall back to
        // AndroidUtilities.dp(12) instead of throwing.
        maxWidth = Math.max(AndroidUtilities.dp(12), maxWidth);
        try {
            // Newlines become spaces so the title stays on one line, and END truncation adds an
            // ellipsis when it is wider than maxWidth.
            CharSequence nameStringFinal = TextUtils.ellipsize(title.replace('\n', ' '), quadPaint, maxWidth, TextUtils.TruncateAt.END);
            titleLayout = new StaticLayout(nameStringFinal, quadPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        } catch (Exception e) {
            Timber.tag("drawTitle").e(e);
        }
        if (drawNotes) {
            // The notes icon sits right after the reserved title width, so its position does not
            // depend on how long the title text really is.
            notesDrawableLeft = titleLeft + maxWidth + ITEM_SPACING;
        }

        // A repeating task uses the whole second line for its repeat text; start, end, goal,
        // project and context layouts are not built in this branch and onDraw skips them.
        if (drawRepeater) {
            quadPaint = repeaterPaint;
            repeaterDrawableLeft = 0;
            // Text starts after the icon plus INNER_SPACE, and its width is the rest of the row
            // less one ITEM_SPACING.
            repeaterLeft = repeaterDrawableLeft + repeaterDrawable.getIntrinsicWidth() + INNER_SPACE;
            String repeatString = TaskUiHelper.formatRepeat(task);
            maxWidth = getMeasuredWidth() - repeaterLeft - ITEM_SPACING;
            maxWidth = Math.max(AndroidUtilities.dp(12), maxWidth);
            try {
                CharSequence repeaterStringFinal = TextUtils.ellipsize(repeatString, quadPaint, maxWidth, TextUtils.TruncateAt.END);
                repeaterLayout = new StaticLayout(repeaterStringFinal, quadPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            } catch (Exception e) {
                Timber.tag("drawRepeater").e(e);
            }
        } else {
            int left = 0;
            // From here maxWidth tracks the width still free on the second line as the start and
            // end items claim space.
            maxWidth = getMeasuredWidth() + 0;
            int calcHeight = 0;

            if (drawStartAt) {
                startAtLeft = left;
                // calcHeight holds the measured text width, rounded up so the one-line layout is
                // never narrower than its text.
                calcHeight = (int) Math.ceil(startAtPaint.measureText(startAt));
                boolean isOverdue = TaskUiHelper.startAtIsOverdue(task);
                try {
                    // Overdue start dates use overduePaint instead of startAtPaint.
                    startAtLayout = new StaticLayout(startAt, (isOverdue ? overduePaint : startAtPaint), calcHeight, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    // The start date sits at the left edge, so later items begin after it plus
                    // ITEM_SPACING.
                    left += calcHeight + ITEM_SPACING;
                    maxWidth -= calcHeight + ITEM_SPACING;
                } catch (Exception e) {
                    Timber.tag("drawStartAt").e(e);
                }
            }
            if (drawEndAt) {
                calcHeight = (int) Math.ceil(endAtPaint.measureText(endAt));
                // The end date is right-aligned: its left edge is the row width minus its text
                // width minus PADDING_RIGHT.
                endAtLeft = getMeasuredWidth() - calcHeight - PADDING_RIGHT + 0;
                boolean isOverdue = TaskUiHelper.endAtIsOverdue(task);
                try {
                    endAtLayout = new StaticLayout(endAt, (isOverdue ? overduePaint : endAtPaint), calcHeight, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    // It removes its own width plus two ITEM_SPACINGs from the free width, so the
                    // middle items keep a gap before it.
                    maxWidth -= calcHeight + ITEM_SPACING + ITEM_SPACING;
                } catch (Exception e) {
                    Timber.tag("drawEndAt").e(e);
                }
            }

            int goalWidth = 0;
            int projectWidth = 0;
            int contextWidth = 0;
            // Half of what remains after both dates, used as the fair share when goal or project
            // competes with context.
            int halfWidth = maxWidth / 2;

            if (drawGoal) {
                goal = task.getGoalName();
                // Goal width includes its icon and INNER_SPACE, which buildGoal later subtracts
                // again to get the text width.
                goalWidth = (int) Math.ceil(goalPaint.measureText(goal)) + goalDrawable.getIntrinsicWidth() + INNER_SPACE;
            }
            if (drawProject) {
                project = "#" + task.getProjectName();
                projectWidth = (int) Math.ceil(projectPaint.measureText(project));
            }
            if (drawContext) {
                context = "@" + task.getContextName();
                contextWidth = (int) Math.ceil(contextPaint.measureText(context));
            }

            // Share the remaining width between goal (or project) and context
            if (drawGoal) {
                // With no context beside it, the goal alone is capped at the free width.
                if (!drawContext) {
                    if (goalWidth > maxWidth) {
                        goalWidth = maxWidth;
                    }
                } else {
                    // If both want at least half, each gets exactly half; e.g. with 200 px free,
                    // widths of 150 and 120 both become 100.
                    if (goalWidth >= halfWidth && contextWidth >= halfWidth) {
                        goalWidth = contextWidth = halfWidth;
                    } else if (goalWidth + contextWidth + ITEM_SPACING > maxWidth) {
                        if (contextWidth < halfWidth) {
                            goalWidth = maxWidth - contextWidth - ITEM_SPACING;
                        } else {
                            contextWidth = maxWidth - goalWidth - ITEM_SPACING;
                        }
                    }
                }
            } else {
                // Same sharing rules as above, applied to the project, since at most one of goal
                // and project is drawn.
                if (!drawContext) {
                    if (projectWidth > maxWidth) {
                        projectWidth = maxWidth;
                    }
                } else {
                    if (projectWidth >= halfWidth && contextWidth >= halfWidth) {
                        projectWidth = contextWidth = halfWidth;
                    } else if (projectWidth + contextWidth + ITEM_SPACING > maxWidth) {
                        if (contextWidth < halfWidth) {
                            projectWidth = maxWidth - contextWidth - ITEM_SPACING;
                        } else {
                            contextWidth = maxWidth - projectWidth - ITEM_SPACING;
                        }
                    }
                }
            }

            // The build calls chain the running x: buildGoal and buildProject return left moved
            // past their item, or unchanged when their flag is off, so context follows whichever
            // one was drawn.
            left = buildGoal(goal, left, goalWidth);
            left = buildProject(project, left, projectWidth);

            buildContext(context, left, contextWidth);
        }
    }

    /**
     * Lays out the context at x left, ellipsized to maxWidth; nothing is returned because no item
     * is placed after it from this running x.
     */
    private void buildContext(String context, int left, int maxWidth) {
        if (drawContext) {
            contextLeft = left;
            TextPaint quadPaint = contextPaint;
            try {
                CharSequence contextStringFinal = TextUtils.ellipsize(context, quadPaint, maxWidth, TextUtils.TruncateAt.END);
                contextLayout = new StaticLayout(contextStringFinal, quadPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            } catch (Exception e) {
                Timber.tag("drawContext").e(e);
            }
        }
    }

    /**
     * Returns the next free x: left plus maxWidth and ITEM_SPACING on success, or left unchanged
     * when no project is drawn or building throws.
     */
    private int buildProject(String project, int left, int maxWidth) {
        if (drawProject) {
            projectLeft = left;
            TextPaint quadPaint = projectPaint;
            try {
                CharSequence projectStringFinal = TextUtils.ellipsize(project, quadPaint, maxWidth, TextUtils.TruncateAt.END);
                projectLayout = new StaticLayout(projectStringFinal, quadPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                left += maxWidth + ITEM_SPACING;
            } catch (Exception e) {
                Timber.tag("drawProject").e(e);
            }
        }
        return left;
    }

    /**
     * maxWidth here includes the icon, so the icon and INNER_SPACE are taken off first; e.g. a 100
     * px share with a 16 px icon leaves 84 - INNER_SPACE px for text. Returns the next free x as
     * buildProject does.
     */
    private int buildGoal(String goal, int left, int maxWidth) {
        if (drawGoal) {
            goalDrawableLeft = left;
            left += goalDrawable.getIntrinsicWidth() + INNER_SPACE;
            maxWidth -= goalDrawable.getIntrinsicWidth() + INNER_SPACE;
            goalLeft = left;
            TextPaint quadPaint = goalPaint;
            try {
                CharSequence goalStringFinal = TextUtils.ellipsize(goal, quadPaint, maxWidth, TextUtils.TruncateAt.END);
                goalLayout = new StaticLayout(goalStringFinal, quadPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                left += maxWidth + ITEM_SPACING;
            } catch (Exception e) {
                Timber.tag("drawGoal").e(e);
            }
        }
        return left;
    }

    /**
     * Redraws only when the state actually changes; while selected, onDraw fills the row with
     * backPaint first.
     */
    public void setTaskSelected(boolean value) {
        if (isSelected != value) {
            invalidate();
        }
        isSelected = value;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before a task is bound or while the view is hidden.
        if (task == null || getVisibility() != VISIBLE) {
            return;
        }
        if (isSelected) {
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backPaint);
        }
        if (titleLayout != null) {
            canvas.save();
            // Each layout is drawn by translating the canvas to its stored position, with save and
            // restore so the offset does not carry into the next item.
            canvas.translate(titleLeft, firstTop);
            titleLayout.draw(canvas);
            canvas.restore();
        }
        if (drawNotes) {
            // The notes icon is placed AndroidUtilities.dp(1) below the title top.
            setDrawableBounds(notesDrawable, notesDrawableLeft, firstTop + AndroidUtilities.dp(1));
            notesDrawable.draw(canvas);
        }
        if (drawRepeater) {
            setDrawableBounds(repeaterDrawable, repeaterDrawableLeft, secondTop);
            repeaterDrawable.draw(canvas);
            if (repeaterLayout != null) {
                canvas.save();
                // Repeat text sits AndroidUtilities.dp(2) lower than its icon's top.
                canvas.translate(repeaterLeft, secondTop + AndroidUtilities.dp(2));
                repeaterLayout.draw(canvas);
                canvas.restore();
            }
        } else {
            // Each item also checks its layout for null, since a layout stays null until it has
            // been built successfully.
            if (drawStartAt && startAtLayout != null) {
                canvas.save();
                canvas.translate(startAtLeft, secondTop);
                startAtLayout.draw(canvas);
                canvas.restore();
            }
            if (drawProject && projectLayout != null) {
                canvas.save();
                canvas.translate(projectLeft, secondTop);
                projectLayout.draw(canvas);
                canvas.restore();
            }
            if (drawGoal) {
                // The goal icon is drawn AndroidUtilities.dp(2) below the row top while its text
                // is drawn at the row top.
                setDrawableBounds(goalDrawable, goalDrawableLeft, secondTop + AndroidUtilities.dp(2));
                goalDrawable.draw(canvas);
                if (goalLayout != null) {
                    canvas.save();
                    canvas.translate(goalLeft, secondTop);
                    goalLayout.draw(canvas);
                    canvas.restore();
                }
            }
            if (drawContext && contextLayout != null) {
                canvas.save();
                canvas.translate(contextLeft, secondTop);
                contextLayout.draw(canvas);
                canvas.restore();
            }
            if (drawEndAt && endAtLayout != null) {
                canvas.save();
                canvas.translate(endAtLeft, secondTop);
                endAtLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

}
