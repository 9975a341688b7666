/*
 * ButterKnife binding for ShareSheet that finds three required views in the inflated layout. It
 * gives each one a debouncing click listener that forwards to oncancel, onClickWechat or
 * onClickWxcircle. Each view is kept in a field so unbind can clear its listener, and unbind may
 * run only once.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class ShareSheet_ViewBinding<T extends ShareSheet> implements Unbinder {
    protected T target;

    private View view2131559180;
    private View view2131559181;
    private View view2131559182;

    public ShareSheet_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // One local is reused for the three lookups; the fields keep each view after the local
        // moves on.
        View view;
        // findRequiredView throws, naming the target method, if the id is not in the layout, so a
        // layout missing any of these ids makes binding fail.
        view = finder.findRequiredView(source, R.id.cancel_layout, "method 'oncancel'");
        view2131559180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oncancel();
            }
        });
        view = finder.findRequiredView(source, R.id.vg_wechat, "method 'onClickWechat'");
        view2131559181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWechat();
            }
        });
        view = finder.findRequiredView(source, R.id.vg_wxcircle, "method 'onClickWxcircle'");
        view2131559182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWxcircle();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only listeners are cleared, since ShareSheet has no bound fields to null out.
        view2131559180.setOnClickListener(null);
        view2131559180 = null;
        view2131559181.setOnClickListener(null);
        view2131559181 = null;
        view2131559182.setOnClickListener(null);
        view2131559182 = null;

        this.target = null;
    }
}
