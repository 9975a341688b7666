/*
 * Connects PageChoseFragment's view fields and click methods to views found in the given source.
 * The constructor looks up each required view, stores it on the fragment and attaches debounced
 * click listeners. unbind nulls those fields and detaches the listeners, and it may run only once.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class PageChoseFragment_ViewBinding<T extends PageChoseFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view and the one below.
   */
  private View view2131558955;

  private View view2131558956;

  public PageChoseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the layout lacks the id or the view has the
    // wrong type.
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mIvDislikeRed = finder.findRequiredViewAsType(source, R.id.iv_dislike_red, "field 'mIvDislikeRed'", ImageView.class);
    target.mIvLikeRed = finder.findRequiredViewAsType(source, R.id.iv_like_red, "field 'mIvLikeRed'", ImageView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mBtnDislike = finder.findRequiredView(source, R.id.btn_dislike, "field 'mBtnDislike'");
    target.mBtnLike = finder.findRequiredView(source, R.id.btn_like, "field 'mBtnLike'");
    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.iv_ai_chat, "method 'onAIChatClick'");
    view2131558955 = view;
    // Debouncing drops further clicks until the next frame, so a quick double tap posts one event.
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
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContent = null;
    target.mIvDislikeRed = null;
    target.mIvLikeRed = null;
    target.mProgressBar = null;
    target.mBtnDislike = null;
    target.mBtnLike = null;
    target.mRootView = null;

    view2131558955.setOnClickListener(null);
    view2131558955 = null;
    view2131558956.setOnClickListener(null);
    view2131558956 = null;

    this.target = null;
  }
}
