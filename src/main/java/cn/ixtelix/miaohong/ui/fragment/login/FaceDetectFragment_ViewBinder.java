/*
 * Entry point ButterKnife uses to bind FaceDetectFragment, returning a new view binding that also
 * serves as its Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceDetectFragment_ViewBinder implements ViewBinder<FaceDetectFragment> {
  @Override
  public Unbinder bind(Finder finder, FaceDetectFragment target, Object source) {
    return new FaceDetectFragment_ViewBinding<>(target, finder, source);
  }
}
