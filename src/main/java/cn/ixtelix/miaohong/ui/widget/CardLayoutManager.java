package cn.ixtelix.miaohong.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the first cards of the adapter out as a centred stack: position 0 on top, each card
 * below it a little smaller and lower. Touching the top card starts its swipe at once through
 * the ItemTouchHelper, whose callback removes the card.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.05f;
    private static final int TRANS_Y_GAP_DP = 14;

    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
            }
            return false;
        }
    };

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        float gap = TRANS_Y_GAP_DP * mRecyclerView.getResources().getDisplayMetrics().density;
        // Added bottom card first, so the top card is drawn last and receives the touches.
        for (int position = Math.min(getItemCount(), MAX_SHOW_COUNT) - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1 - position * SCALE_GAP);
            view.setScaleY(1 - position * SCALE_GAP);
            view.setTranslationY(position * gap);
            view.setOnTouchListener(position == 0 ? mOnTouchListener : null);
        }
    }
}
