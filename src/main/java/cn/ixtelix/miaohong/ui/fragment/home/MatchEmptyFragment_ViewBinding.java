/*
 * Connects two views of the match-empty layout to click handlers on the target fragment. The
 * constructor looks up each required view by id, keeps it in a field and installs a debouncing
 * click listener that forwards to the target; unbind later detaches both listeners and drops every
 * reference.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MatchEmptyFragment_ViewBinding<T extends MatchEmptyFragment> implements Unbinder {
  protected T target;

  private View view2131558955;

  private View view2131558956;

  public MatchEmptyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_ai_chat, "method 'onAIChatClick'");
    view2131558955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAIChatClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like_box, "method 'onLikeBoxClick'");
    view2131558956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an already-unbound instance, so a second unbind throws here before
    // touching the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558955.setOnClickListener(null);
    view2131558955 = null;
    view2131558956.setOnClickListener(null);
    view2131558956 = null;

    this.target = null;
  }
}
