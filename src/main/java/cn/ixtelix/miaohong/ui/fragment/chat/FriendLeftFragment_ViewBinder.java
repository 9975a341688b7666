/*
 * Builds the FriendLeftFragment_ViewBinding that ButterKnife uses for this fragment's @BindView
 * fields and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendLeftFragment_ViewBinder implements ViewBinder<FriendLeftFragment> {
  @Override
  public Unbinder bind(Finder finder, FriendLeftFragment target, Object source) {
    return new FriendLeftFragment_ViewBinding<>(target, finder, source);
  }
}
