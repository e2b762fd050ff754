/*
 * Lays out its visible children in one horizontal row and narrows any child whose natural width
 * would overflow its share of the space. onMeasure records the inner width. onVisibilityChanged
 * rebuilds the list of non-GONE children and their tallest height, and hides the group when that
 * list is empty. onLayout then walks the list left to right, asking getChildMax for each child's
 * width cap before placing it.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;

import java.util.ArrayList;

public class AutoEllipsizeViewGroup extends LinearLayout {
    /**
     * Gap in pixels after each child, also counted into the room getChildMax reserves for later
     * children.
     */
    private int horizontalSpacing = (int) ViewUtils.getDimens(R.dimen.task_list_item_attribute_space);
    /**
     * Inner width: measure spec size minus horizontal padding, refreshed on every measure pass.
     */
    private int mWidth;
    private int mChildMaxHeight;
    /**
     * Indices of non-GONE children in order; onLayout places only these, so nothing is laid out
     * until onVisibilityChanged has filled it.
     */
    private ArrayList<Integer> visibleChildrenIndex = new ArrayList<Integer>();

    public AutoEllipsizeViewGroup(Context context) {
        super(context);
    }
    public AutoEllipsizeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AutoEllipsizeViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChildrenVisibility() {
        int count = getChildCount();
        for (int i=0; i<count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        visibleChildrenIndex.clear();
        mChildMaxHeight = 0;
        int count = getChildCount();
        for (int i=0; i<count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Zero specs are unspecified, so each child reports its natural size, which
                // onLayout and getChildMax treat as the uncapped width.
                child.measure(0, 0);
                if (mChildMaxHeight < child.getMeasuredHeight()) {
                    mChildMaxHeight = child.getMeasuredHeight();
                }
                visibleChildrenIndex.add(i);
            }
        }
        setVisibility(visibleChildrenIndex.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (visibleChildrenIndex.size() <= 0) {
            return;
        }

        int xpos = getPaddingLeft(), ypos = getPaddingTop();
        int leftWidth = mWidth;
        int leftChildCount = visibleChildrenIndex.size();
        int i=0;

        for (int item : visibleChildrenIndex) {
            int childMaxWidth = getChildMax(i, leftWidth, leftChildCount);

            View child = getChildAt(item);
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            // Do align vertical center.
            ypos = getPaddingTop();
            if (childh < mChildMaxHeight) {
                // Centres shorter children against the tallest one: a 20px child beside a 32px one
                // is shifted down 6px.
                ypos += (mChildMaxHeight - childh) / 2;
            }

            if (childw > childMaxWidth) {
                childw = childMaxWidth;
                // Re-measures at the cap with EXACTLY so the child fits its content into the
                // narrower width.
                child.measure(
                        MeasureSpec.makeMeasureSpec(childw, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childh, MeasureSpec.UNSPECIFIED));
            }

            if (child instanceof DListItemAttributeTextView) {
                DListItemAttributeTextView tv = (DListItemAttributeTextView)child;
                if (tv.isAlignRight()) {
                    // A right-aligned attribute view is placed flush with the right end of the
                    // inner width; any following child continues after it.
                    xpos = mWidth - childw;
                }
            }
            child.layout(xpos, ypos, xpos + childw, ypos + childh);

            xpos += (childw + horizontalSpacing);

            leftWidth = mWidth - xpos;
            leftChildCount--;

            i++;
        }
    }

    /**
     * Get the max width of the item.
     *
     * @param pos current item position
     * @param totalWidth total left width
     * @param totalCount total item count
     */
    private int getChildMax(int pos, int totalWidth, int totalCount) {
        // Starts from an even share of the remaining width and adds any surplus that later
        // children, at natural width plus spacing, will not need. Example: 300px left for 3
        // children gives a share of 100 with 200 left over; later children of 50 and 40 with 8px
        // spacing need 106, so the cap is 100 + 94 = 194.
        int maxChild = totalWidth / totalCount;
        int leftWidth = totalWidth - maxChild;
        int needWidth = 0;
        for (int i=pos+1; i<visibleChildrenIndex.size(); i++) {
            needWidth += (getChildAt(visibleChildrenIndex.get(i)).getMeasuredWidth() + horizontalSpacing);
        }

        if (needWidth < leftWidth) {
            maxChild += (leftWidth - needWidth);
        }
        return maxChild;
    }
}
