package cn.ixtelix.miaohong.model.imp;

import android.support.v7.widget.RecyclerView;

/**
 * Card swipe callbacks: while dragging (ratio of the swipe distance, signed), once a card is
 * swiped away with its item, and when no card is left.
 */
public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}
