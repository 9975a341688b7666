/*
 * Gives ButterKnife a binder for ImageAdapter.ItemViewHolder: bind returns an
 * ImageAdapter$ItemViewHolder_ViewBinding for the holder and source, which acts as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageAdapter$ItemViewHolder_ViewBinder implements ViewBinder<ImageAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageAdapter.ItemViewHolder target, Object source) {
    return new ImageAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
