/*
 * Looks up the five views of MatchLikeListActivity in source and stores them in its fields. It
 * wires the back and chat buttons to onClickBack and onChatClick. unbind later undoes all of this,
 * and it may run only once.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class MatchLikeListActivity_ViewBinding<T extends MatchLikeListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131558538;

  private View view2131558556;

  public MatchLikeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRootView = finder.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClickBack'");
    target.mBtnBack = view;
    view2131558538 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerViewPager.class);
    target.mViewEmpty = finder.findRequiredView(source, R.id.layout_empty, "field 'mViewEmpty'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'mViewChat' and method 'onChatClick'");
    target.mViewChat = view;
    view2131558556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mBtnBack = null;
    target.mRvContent = null;
    target.mViewEmpty = null;
    target.mViewChat = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;

    this.target = null;
  }
}
