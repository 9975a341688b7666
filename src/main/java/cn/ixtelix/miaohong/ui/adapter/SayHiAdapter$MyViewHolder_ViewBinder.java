/*
 * Butter Knife binder for SayHiAdapter.MyViewHolder: each bind call returns a new binding that
 * fills the holder's seven view fields from the source.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SayHiAdapter$MyViewHolder_ViewBinder implements ViewBinder<SayHiAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, SayHiAdapter.MyViewHolder target, Object source) {
    return new SayHiAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
