/*
 * Binds a LikeNotiFragment by constructing a LikeNotiFragment_ViewBinding, which looks up the
 * views and is returned as the Unbinder that later clears them.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeNotiFragment_ViewBinder implements ViewBinder<LikeNotiFragment> {
  @Override public Unbinder bind(Finder finder, LikeNotiFragment target, Object source) {
    return new LikeNotiFragment_ViewBinding<>(target, finder, source);
  }
}
