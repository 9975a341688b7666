/*
 * Creates the UploadPhotoActivity_ViewBinding for target, which binds at once and is returned as
 * the Unbinder that clears it.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadPhotoActivity_ViewBinder implements ViewBinder<UploadPhotoActivity> {
  @Override public Unbinder bind(Finder finder, UploadPhotoActivity target, Object source) {
    return new UploadPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
