/*
 * Builds the FriendRightFragment_ViewBinding that ButterKnife uses for this fragment's @BindView
 * fields and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendRightFragment_ViewBinder implements ViewBinder<FriendRightFragment> {
  @Override
  public Unbinder bind(Finder finder, FriendRightFragment target, Object source) {
    return new FriendRightFragment_ViewBinding<>(target, finder, source);
  }
}
