package cn.ixtelix.miaohong.ui.widget.ptr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to bind a GearHeader. The returned Unbinder clears the bound views.
 */
public final class GearHeader_ViewBinder
        implements ViewBinder<GearHeader> {
    @Override
    public Unbinder bind(Finder finder, GearHeader target, Object source) {
        return new GearHeader_ViewBinding<>(target, finder, source);
    }
}
