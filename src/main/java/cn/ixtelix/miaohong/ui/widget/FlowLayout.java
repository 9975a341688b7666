/*
 * Measures every child with its margins, then runs one row-wrapping walk, flow, in two modes: from
 * onMeasure only to total the rows' height and find the widest row, and from onLayout to place
 * each child. Both calls must get the same available width for the placed rows to match the
 * measured ones. mRowWidth is the state that flow leaves for onMeasure to read. The layout-params
 * overrides give every child MarginLayoutParams, which flow casts to.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtelix.miaohong.util.Utils;

/**
 * Lays its children left to right and starts a new row when the next one does not fit.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap between neighbours in a row and between rows.
     */
    private final int mGap;
    /**
     * Widest row found by the last flow pass.
     */
    private int mRowWidth;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels for the screen density.
        mGap = Utils.dip2px(context, 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChildren calls the measureChild override below for each child that is not GONE,
        // so the measured sizes leave room for margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child stays on one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingLeft() - getPaddingRight();
        int height = flow(available, false) + getPaddingTop() + getPaddingBottom();
        // For AT_MOST or UNSPECIFIED the view wraps to its widest row, and resolveSize then caps
        // that at an AT_MOST limit.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = mRowWidth + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the measured children row by row, placing them when layout is true, and returns the
     * height of all rows.
     */
    private int flow(int available, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        mRowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test puts a child wider than the row alone on its own row instead of
            // leaving an empty row before it. Example: available 100, gap 6, two children 50 wide;
            // the second starts at x 56, and 56 + 50 > 100, so it wraps.
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            // This is taken before the gap is added, so a row's width does not count a trailing
            // gap.
            mRowWidth = Math.max(mRowWidth, x + w);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
        // No gap follows the last row; with no visible children the height is 0.
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params failing this test are converted through generateLayoutParams(LayoutParams) when a
        // child is added, which keeps the cast in flow valid.
        return p instanceof MarginLayoutParams;
    }
}
