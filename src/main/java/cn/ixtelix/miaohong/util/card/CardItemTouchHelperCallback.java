/*
 * ItemTouchHelper callback that only swipes and never drags. Each swipe removes the card from the
 * list shared with the adapter, refreshes the whole adapter and reports the removed item. While a
 * card is moving, onChildDraw turns its offset into a ratio for the listener. The list must be the
 * one the adapter shows, because removal goes through the list and the empty check through the
 * adapter.
 */
package cn.ixtelix.miaohong.util.card;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.ixtelix.miaohong.model.imp.OnSwipeListener;

import java.util.List;

/**
 * Swipe handling of the match cards. A card swiped away is removed from the list; the listener
 * hears the drag (ItemTouchHelper.LEFT / RIGHT while dragging), the swiped card (SWIPED_LEFT /
 * SWIPED_RIGHT) and when the last card is gone.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    /**
     * These codes are passed to onSwiped in place of the ItemTouchHelper direction.
     */
    private static final int SWIPED_LEFT = 1;
    private static final int SWIPED_RIGHT = 4;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        // A holder with no layout position (-1) or one past the list's end is ignored.
        if (position < 0 || position >= dataList.size()) return;
        T removed = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // Only LEFT maps to SWIPED_LEFT; any other direction is reported as SWIPED_RIGHT.
            mListener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? SWIPED_LEFT : SWIPED_RIGHT);
            if (adapter.getItemCount() == 0) mListener.onSwipedClear();
        }
    }

    /**
     * Reports the drag as a ratio of the swipe threshold, from -1 (left) to 1 (right).
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || mListener == null) return;
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Example: a 1000 px wide list with the default 0.5 threshold gives 500 px, so dX -250
        // yields ratio -0.5 and LEFT, and any offset beyond 500 px is clamped to ±1.
        float ratio = threshold > 0 ? Math.max(-1f, Math.min(1f, dX / threshold)) : 0f;
        int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
        mListener.onSwiping(viewHolder, ratio, direction);
    }
}
