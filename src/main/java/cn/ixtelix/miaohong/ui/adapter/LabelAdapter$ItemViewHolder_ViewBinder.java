/*
 * bind hands the holder, finder and source to a new LabelAdapter$ItemViewHolder_ViewBinding, which
 * sets mLabel, and returns it as the Unbinder that clears it.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelAdapter$ItemViewHolder_ViewBinder implements ViewBinder<LabelAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LabelAdapter.ItemViewHolder target, Object source) {
    return new LabelAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
