/*
 * Gives ButterKnife a binder for ImageSlideAdapter.ItemViewHolder: bind returns an
 * ImageSlideAdapter$ItemViewHolder_ViewBinding for the holder and source, which acts as the
 * Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageSlideAdapter$ItemViewHolder_ViewBinder implements ViewBinder<ImageSlideAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageSlideAdapter.ItemViewHolder target, Object source) {
    return new ImageSlideAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
