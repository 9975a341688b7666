/*
 * ButterKnife binding for NewUserDialog. The constructor looks up txt1, txt2, txt3 and btn_cancel
 * in the inflated layout and routes cancel clicks to onCancel. unbind reverses this and may be
 * called only once.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class NewUserDialog_ViewBinding<T extends NewUserDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from btn_cancel.
     */
    private View view2131558874;

    public NewUserDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not a TextView.
        target.txt1 = finder.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.txt2 = finder.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.txt3 = finder.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        view2131558874 = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
        // double tap reaches onCancel once.
        view2131558874.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;

        view2131558874.setOnClickListener(null);
        view2131558874 = null;

        this.target = null;
    }
}
