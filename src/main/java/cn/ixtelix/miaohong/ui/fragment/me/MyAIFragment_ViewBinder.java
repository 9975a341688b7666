/*
 * Creates the MyAIFragment_ViewBinding that looks up the fragment's views in source and returns it
 * as the Unbinder that later releases them.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAIFragment_ViewBinder implements ViewBinder<MyAIFragment> {
  @Override
  public Unbinder bind(Finder finder, MyAIFragment target, Object source) {
    return new MyAIFragment_ViewBinding<>(target, finder, source);
  }
}
