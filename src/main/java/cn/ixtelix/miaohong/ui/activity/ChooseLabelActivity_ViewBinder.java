/*
 * Hands ButterKnife a ChooseLabelActivity_ViewBinding for each bind request, which fills the
 * activity's views from the given source.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p> 自定义ButterKnife的view实例化方法</p>
 */
public final class ChooseLabelActivity_ViewBinder implements ViewBinder<ChooseLabelActivity> {
    @Override
    public Unbinder bind(Finder finder, ChooseLabelActivity target, Object source) {
        return new ChooseLabelActivity_ViewBinding<>(target, finder, source);
    }
}
