// Stand-in for RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager): a RecyclerView that settles
// on one page per fling or drag (the support library's PagerSnapHelper) and reports that page.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSnapHelper.attachToRecyclerView(this);
    }

    /** The adapter position of the page the pager last settled on or was sent to. */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs before the scroll listeners, so theirs see the page just settled on.
        View page = state == SCROLL_STATE_IDLE && getLayoutManager() != null ? mSnapHelper.findSnapView(getLayoutManager()) : null;
        if (page != null && getChildAdapterPosition(page) != NO_POSITION) {
            mCurrentPosition = getChildAdapterPosition(page);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        mCurrentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        mCurrentPosition = position;
        super.smoothScrollToPosition(position);
    }
}
