/*
 * RecyclerView that replaces built-in touch scrolling with a one-step back gesture. It remembers
 * the last position passed to scrollToPosition. When the finger is released after a downward drag,
 * it moves to the previous position. If the adapter is an AIChatAdapter, it also drops that
 * adapter's last data item.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.ixtelix.miaohong.ui.adapter.AIChatAdapter;

public class PageRecyclerView extends RecyclerView {

    private static final String TAG = "PageRecyclerView";
    /**
     * Y of the last ACTION_DOWN. mMovePointY holds the Y of the latest ACTION_MOVE, or 0 when
     * there has been no move since the press.
     */
    private float mPressPointY = 0;
    private float mMovePointY = 0;
    private int mPosition = 0;

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        mPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressPointY = e.getY();
                mMovePointY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mMovePointY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Needs a drag toward the bottom: a press at 200 and a last move at 350 give 150,
                // which is above 0. A tap with no move leaves mMovePointY at 0, so the difference
                // is zero or negative and nothing happens; position 0 is also ignored.
                if (mMovePointY - mPressPointY > 0 && mPosition >= 1) {
                    // mPosition is at least 1 here, so both branches give mPosition - 1; for
                    // example 3 becomes 2 and 1 becomes 0.
                    scrollToPosition(mPosition <= 1 ? 0 : mPosition - 1);
                    if (getAdapter() instanceof AIChatAdapter) {
                        AIChatAdapter adapter = (AIChatAdapter) getAdapter();
                        // Removes the entry at the end of mDatas, not the one at the position
                        // being left.
                        int removePosition = adapter.mDatas.size() - 1;
                        adapter.mDatas.remove(removePosition);
                        adapter.notifyItemRemoved(removePosition);
                    }
                }
                mMovePointY = 0;
                mPressPointY = 0;
            default:
                break;
        }
        // Consumes every event without calling super, so the list never scrolls by dragging.
        return true;
    }
}
