/*
 * bind wraps the holder, finder and source in a new
 * HorizenImageAdapter$ItemViewHolder_ViewBinding, which does the lookups, and returns it as the
 * Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HorizenImageAdapter$ItemViewHolder_ViewBinder implements ViewBinder<HorizenImageAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HorizenImageAdapter.ItemViewHolder target, Object source) {
    return new HorizenImageAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
