/*
 * Connects AIReportDetailActivity to its layout by assigning each bound view found in source to
 * the target's field. It attaches debounced click listeners that call onBack and onClick. The two
 * clickable views are stored in view2131558538 and view2131558743 so that unbind can detach their
 * listeners before it nulls every field; a second unbind throws.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AIReportDetailActivity_ViewBinding<T extends AIReportDetailActivity> implements Unbinder {
  protected T target;

  private View view2131558538;

  private View view2131558743;

  public AIReportDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.num1 = finder.findRequiredViewAsType(source, R.id.txt_num1, "field 'num1'", TextView.class);
    target.num2 = finder.findRequiredViewAsType(source, R.id.txt_num2, "field 'num2'", TextView.class);
    target.num3 = finder.findRequiredViewAsType(source, R.id.txt_num3, "field 'num3'", TextView.class);
    target.num4 = finder.findRequiredViewAsType(source, R.id.txt_num4, "field 'num4'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    target.mTvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mViewParent = finder.findRequiredViewAsType(source, R.id.view_parent, "field 'mViewParent'", RelativeLayout.class);
    View view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131558538 = view;
    // The debouncing listener filters rapid repeat clicks, so the screen is not closed or
    // forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    // The local view is reused for the second click target once the first has been saved.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onClick'");
    view2131558743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.mImg = null;
    target.mTvCard = null;
    target.mViewParent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558743.setOnClickListener(null);
    view2131558743 = null;

    this.target = null;
  }
}
