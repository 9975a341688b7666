/*
 * The constructor fills MessageActivity's seven view fields by resource id and attaches its four
 * click handlers. It keeps each clicked view so unbind() can detach the listener again. Each
 * handler is wrapped in DebouncingOnClickListener, so quick repeat taps are ignored until the main
 * thread re-enables clicks. A missing view, or one of the wrong type, makes the lookup fail with
 * the quoted field or method name.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View btnLeftView;

  private View btnRightView;

  private View ivBackView;

  private View tvClearView;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", TabHost.class);
    View view;
    // btn_left and btn_right are both fields and click targets. Each is looked up once, cast to
    // RelativeLayout for its field, and kept for the listener.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'", RelativeLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRight();
      }
    });
    target.mLeft = finder.findRequiredView(source, R.id.view_left, "field 'mLeft'");
    target.mRight = finder.findRequiredView(source, R.id.view_right, "field 'mRight'");
    target.mIvNew = finder.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    // The back and clear views have no field on the activity; only this binding holds them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClearClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.mLeft = null;
    target.mRight = null;
    target.mIvNew = null;
    target.mRoot = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    this.target = null;
  }
}
