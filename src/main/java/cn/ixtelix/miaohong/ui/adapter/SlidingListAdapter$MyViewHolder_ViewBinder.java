/*
 * Entry point for the view-binding library: bind builds the binding object that fills, and later
 * clears, the view fields of a sliding conversation row holder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SlidingListAdapter$MyViewHolder_ViewBinder implements ViewBinder<SlidingListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SlidingListAdapter.MyViewHolder target, Object source) {
    return new SlidingListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
