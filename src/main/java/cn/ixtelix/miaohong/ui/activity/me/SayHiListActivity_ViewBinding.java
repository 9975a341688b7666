/*
 * Attaches SayHiListActivity's views and click handlers to the activity, and later detaches them.
 * The constructor finds each view in source through the ButterKnife Finder, assigns the target's
 * fields and registers debouncing click listeners that call the target's handler methods. The
 * views that carry listeners are also kept in this object's own fields. unbind must follow the
 * constructor exactly once: it nulls the target's view fields, removes every listener it set and
 * drops the target, and a second call throws.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SayHiListActivity_ViewBinding<T extends SayHiListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as bindings already cleared.
   */
  protected T target;

  private View view2131558592;

  private View view2131558596;

  private View view2131558591;

  private View view2131558754;

  private View view2131558753;

  public SayHiListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvSelectAll = finder.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mViewEmpty = finder.findRequiredView(source, R.id.layout_empty, "field 'mViewEmpty'");
    View view;
    // One lookup serves both the mTvEdit field and the edit click handler, so the quoted text
    // names both and a missing tv_edit view reports each in the exception findRequiredView throws.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClickEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mLayoutBottom = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    // btn_select_all, iv_back, btn_accept and btn_ignore are found only for their listeners, so no
    // target field receives them.
    view = finder.findRequiredView(source, R.id.btn_select_all, "method 'onSelectAll'");
    view2131558596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_accept, "method 'onClickAcceptAll'");
    view2131558754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAcceptAll();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ignore, "method 'onIgnoreAll'");
    view2131558753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreAll();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSelectAll = null;
    target.mRvContent = null;
    target.mRoot = null;
    target.mViewEmpty = null;
    target.mTvEdit = null;
    target.mLayoutBottom = null;

    // Each anonymous listener captures the target, so removing the listeners stops these views
    // from keeping the activity reachable.
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558754.setOnClickListener(null);
    view2131558754 = null;
    view2131558753.setOnClickListener(null);
    view2131558753 = null;

    this.target = null;
  }
}
