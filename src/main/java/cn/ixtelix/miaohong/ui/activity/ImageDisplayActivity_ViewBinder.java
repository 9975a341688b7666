/*
 * Creates the binding for an ImageDisplayActivity and returns it as the Unbinder that later
 * releases its bound views.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageDisplayActivity_ViewBinder implements ViewBinder<ImageDisplayActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageDisplayActivity target, Object source) {
    return new ImageDisplayActivity_ViewBinding<>(target, finder, source);
  }
}
