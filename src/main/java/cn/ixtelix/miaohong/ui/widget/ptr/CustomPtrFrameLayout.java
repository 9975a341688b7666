package cn.ixtelix.miaohong.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CustomPtrFrameLayout extends PtrFrameLayout {

    public CustomPtrFrameLayout(Context context) {
        super(context);
        init();
    }

    public CustomPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this, so the gear header is attached however the layout is created.
     * The header is registered as a UI handler too, so it receives pull progress and refresh
     * state.
     */
    private void init() {
        setDurationToCloseHeader(500);
        GearHeader header = new GearHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * Posts autoRefresh to the view's message queue instead of calling it directly, so it runs
     * later on the UI thread rather than inside the caller.
     */
    public void doRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        });
    }

}
