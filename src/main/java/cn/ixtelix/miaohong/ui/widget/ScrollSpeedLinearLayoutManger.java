package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Vertical LinearLayoutManager whose smooth scrolls run at an adjustable speed.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Time to scroll one inch; LinearSmoothScroller's own default is 25 ms.
     */
    private float mMillisecondsPerInch = 25f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    /**
     * Makes smooth scrolls about eight times slower than the default.
     */
    public void setSpeedSlow() {
        mMillisecondsPerInch = 200f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return mMillisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
