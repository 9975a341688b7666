/*
 * Connects TopicActivity to its layout. The constructor looks up eight views by resource ID into
 * the activity's fields, and attaches click listeners to the left, right and post buttons that
 * forward to onLeft, onRight and onClickPost. unbind may run once; it clears those fields and
 * listeners and then drops the target.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class TopicActivity_ViewBinding<T extends TopicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners; btn_post has no field on the activity, so postView is
   * its only reference here.
   */
  private View leftView;

  private View rightView;

  private View postView;

  public TopicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", TabHost.class);
    View view;
    // Looked up once, cast for the field and reused for the listener; a missing or mistyped view
    // makes ButterKnife throw with this description.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onLeft'");
    target.mBtnLeft = finder.castView(view, R.id.btn_left, "field 'mBtnLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onRight'");
    target.mBtnRight = finder.castView(view, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mTopic = finder.findRequiredViewAsType(source, R.id.txt_topic, "field 'mTopic'", TextView.class);
    target.mToday = finder.findRequiredViewAsType(source, R.id.txt_today, "field 'mToday'", TextView.class);
    target.mTotal = finder.findRequiredViewAsType(source, R.id.txt_total, "field 'mTotal'", TextView.class);
    target.mHeat = finder.findRequiredViewAsType(source, R.id.txt_heat, "field 'mHeat'", TextView.class);
    // A click-only binding: only the listener is attached.
    view = finder.findRequiredView(source, R.id.btn_post, "method 'onClickPost'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPost();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.titleBar = null;
    target.mTopic = null;
    target.mToday = null;
    target.mTotal = null;
    target.mHeat = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    postView.setOnClickListener(null);
    postView = null;

    this.target = null;
  }
}
