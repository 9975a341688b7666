/*
 * Connects the binding framework to MyDynamicsAdapter.MyViewHolder. bind passes the finder, holder
 * and source view to a new MyDynamicsAdapter$MyViewHolder_ViewBinding, which does the lookups and
 * is returned as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDynamicsAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<MyDynamicsAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyDynamicsAdapter.MyViewHolder target, Object source) {
    return new MyDynamicsAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
