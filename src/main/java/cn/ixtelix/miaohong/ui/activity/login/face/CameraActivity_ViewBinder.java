/*
 * ButterKnife calls this to bind a CameraActivity; the returned binding's unbind() later clears
 * the views.
 */
package cn.ixtelix.miaohong.ui.activity.login.face;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraActivity_ViewBinder implements ViewBinder<CameraActivity> {
  @Override public Unbinder bind(Finder finder, CameraActivity target, Object source) {
    return new CameraActivity_ViewBinding<>(target, finder, source);
  }
}
