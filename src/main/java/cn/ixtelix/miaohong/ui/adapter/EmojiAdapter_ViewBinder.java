/*
 * Lets ButterKnife bind an EmojiAdapter: bind returns a new EmojiAdapter_ViewBinding for the
 * target and source, which then serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiAdapter_ViewBinder implements ViewBinder<EmojiAdapter> {
  @Override
  public Unbinder bind(Finder finder, EmojiAdapter target, Object source) {
    return new EmojiAdapter_ViewBinding<>(target, finder, source);
  }
}
