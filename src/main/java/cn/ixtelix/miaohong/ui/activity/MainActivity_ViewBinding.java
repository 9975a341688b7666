/*
 * Wires the main screen's views into a MainActivity. The constructor looks up the tab host, four
 * tab views, a view pager and a frame layout by ID and stores them in the activity's fields. It
 * also attaches a debouncing click listener to each tab that passes the clicked view to onTab. The
 * tab views are also kept here so unbind can detach their listeners. unbind may run only once
 * after construction: it clears the activity's fields, removes the listeners and drops the target.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TabView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  private View view2131558698;

  private View view2131558699;

  private View view2131558701;

  private View view2131558700;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", TabHost.class);
    View view;
    // All four tabs share onTab and pass the clicked view, so the activity tells them apart by
    // that view; the description string only appears in the error raised when the view is missing
    // or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_home, "field 'mHomeTab' and method 'onTab'");
    target.mHomeTab = finder.castView(view, R.id.tv_home, "field 'mHomeTab'", TabView.class);
    // Kept so unbind can still remove the listener after the activity's own field has been
    // cleared.
    view2131558698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'mChatTab' and method 'onTab'");
    target.mChatTab = finder.castView(view, R.id.tv_chat, "field 'mChatTab'", TabView.class);
    view2131558699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me, "field 'mMeTab' and method 'onTab'");
    target.mMeTab = finder.castView(view, R.id.tv_me, "field 'mMeTab'", TabView.class);
    view2131558701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_square, "field 'mSquareTab' and method 'onTab'");
    target.mSquareTab = finder.castView(view, R.id.tv_square, "field 'mSquareTab'", TabView.class);
    view2131558700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.pager_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of calling setOnClickListener on the view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.mHomeTab = null;
    target.mChatTab = null;
    target.mMeTab = null;
    target.mSquareTab = null;
    target.viewPager = null;
    target.frameLayout = null;

    view2131558698.setOnClickListener(null);
    view2131558698 = null;
    view2131558699.setOnClickListener(null);
    view2131558699 = null;
    view2131558701.setOnClickListener(null);
    view2131558701 = null;
    view2131558700.setOnClickListener(null);
    view2131558700 = null;

    this.target = null;
  }
}
