/*
 * bind wraps the holder, finder and source in a SysNotifiAdapter$MyViewHolder_ViewBinding, whose
 * constructor finds the four views, and returns it so they can be cleared later.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysNotifiAdapter$MyViewHolder_ViewBinder implements ViewBinder<SysNotifiAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SysNotifiAdapter.MyViewHolder target, Object source) {
    return new SysNotifiAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
