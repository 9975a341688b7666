/*
 * Gives ButterKnife a factory for MyViewHolder bindings: bind creates a binding object that fills
 * the holder's view fields and returns it as the Unbinder that clears them.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIChatAdapter$MyViewHolder_ViewBinder implements ViewBinder<AIChatAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, AIChatAdapter.MyViewHolder target, Object source) {
    return new AIChatAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
