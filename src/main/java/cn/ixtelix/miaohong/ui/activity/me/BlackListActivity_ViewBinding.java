/*
 * The constructor fills BlackListActivity's six view fields by resource id and attaches its four
 * click handlers. It keeps each clicked view so unbind() can detach the listener again. Each
 * handler is wrapped in DebouncingOnClickListener, so quick repeat taps are ignored until the main
 * thread re-enables clicks. A missing view, or one of the wrong type, makes the lookup fail with
 * the quoted field or method name.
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

public class BlackListActivity_ViewBinding<T extends BlackListActivity> implements Unbinder {
  protected T target;

  private View tvEditView;

  private View btnSelectAllView;

  private View ivBackView;

  private View btnRecoverView;

  public BlackListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mIvSelectAll = finder.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mViewEmpty = finder.findRequiredView(source, R.id.layout_empty, "field 'mViewEmpty'");
    View view;
    // tv_edit is both a field and a click target. It is looked up once as a View, cast to TextView
    // for mTvEdit, and kept as tvEditView for the listener.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClickEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.mLayoutBottom = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    // The select-all, back and recover views have no field on the activity; only this binding
    // holds them.
    view = finder.findRequiredView(source, R.id.btn_select_all, "method 'onSelectAll'");
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recover, "method 'onClickAcceptAll'");
    btnRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAcceptAll();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSelectAll = null;
    target.mRvContent = null;
    target.mRoot = null;
    target.mViewEmpty = null;
    target.mTvEdit = null;
    target.mLayoutBottom = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRecoverView.setOnClickListener(null);
    btnRecoverView = null;

    this.target = null;
  }
}
