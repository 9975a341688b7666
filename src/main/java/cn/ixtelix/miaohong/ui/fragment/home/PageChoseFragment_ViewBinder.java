/*
 * Hands each bind request for PageChoseFragment to a new PageChoseFragment_ViewBinding, which does
 * the lookups and click wiring.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PageChoseFragment_ViewBinder implements ViewBinder<PageChoseFragment> {
  @Override
  public Unbinder bind(Finder finder, PageChoseFragment target, Object source) {
    return new PageChoseFragment_ViewBinding<>(target, finder, source);
  }
}
