/*
 * Scrolls a single child that is wider than the row; the part beyond the visible width is the
 * menu. A touch-down or a drag is reported to the listener, which lets a list react to the row
 * being touched. On release or cancel the row scrolls either to the full menu width or back to
 * zero.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the menu placed after its content. On release it snaps
 * fully open (past half the menu width) or shut.
 */
public class SlidingButton extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;

    public SlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            // Reporting here, in the intercept step, means a touch-down on a child also reaches
            // the listener, before the scroll view decides whether to take the gesture.
            mListener.onDownOrMove(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass handles the event first, so getScrollX already reflects the finger's last
        // position when the snap is decided below.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && mListener != null) {
            mListener.onDownOrMove(this);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The menu is what lies beyond the visible width.
            int menuWidth = getChildAt(0).getWidth() - getWidth();
            // With a 200 px menu, scrollX 100 opens it and 99 closes it. A menuWidth of 0 or less
            // means no menu, so the row closes.
            if (menuWidth > 0 && getScrollX() * 2 >= menuWidth) {
                smoothScrollTo(menuWidth, 0);
                if (mListener != null) mListener.onMenuIsOpen(this);
            } else {
                closeMenu();
            }
        }
        return handled;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButton slidingButton);
    }
}
