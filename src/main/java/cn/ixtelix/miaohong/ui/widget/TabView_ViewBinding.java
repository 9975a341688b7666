/*
 * ButterKnife binding that sets TabView's name, image, tip and tipContainer from the inflated
 * layout and sets them back to null on unbind; it attaches no click handlers.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TabView_ViewBinding<T extends TabView> implements Unbinder {
    protected T target;


    public TabView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so all four
        // fields are non-null once construction succeeds.
        target.name = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
        target.image = finder.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
        target.tip = finder.findRequiredViewAsType(source, R.id.txt_tip, "field 'tip'", TextView.class);
        target.tipContainer = finder.findRequiredViewAsType(source, R.id.vg_tipContainer, "field 'tipContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.image = null;
        target.tip = null;
        target.tipContainer = null;

        this.target = null;
    }
}
