/*
 * Connects AIReportActivity to its layout by looking up each bound view in source and assigning it
 * to the target's field. It also attaches click listeners that call onReport, onHome and onReset.
 * The three clickable views are kept in the view2131558572, view2131558561 and view2131558562
 * fields so that unbind can detach their listeners. unbind nulls every field on the target and may
 * run only once.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class AIReportActivity_ViewBinding<T extends AIReportActivity> implements Unbinder {
  protected T target;

  private View view2131558572;

  private View view2131558561;

  private View view2131558562;

  public AIReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout or the view has another
    // type, so layout and field must agree.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mImg1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mImg2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    target.mImg3 = finder.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mImg4 = finder.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
    target.mImg5 = finder.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", ImageView.class);
    // btn_report is looked up once and serves both as the mReport field and as the click target;
    // castView checks that it is a TextView.
    View view = finder.findRequiredView(source, R.id.btn_report, "field 'mReport' and method 'onReport'");
    target.mReport = finder.castView(view, R.id.btn_report, "field 'mReport'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131558572 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not send two match
    // requests or start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReport();
      }
    });
    target.mIntro = finder.findRequiredViewAsType(source, R.id.txt_intro, "field 'mIntro'", TextView.class);
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout_match, "field 'mLayout'", RelativeLayout.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", LinearLayout.class);
    // The local view is reused for each click target once its reference has been saved.
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onHome'");
    view2131558561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHome();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_match, "method 'onReset'");
    view2131558562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReset();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mReport = null;
    target.mIntro = null;
    target.mLayout = null;
    target.mEmpty = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558561.setOnClickListener(null);
    view2131558561 = null;
    view2131558562.setOnClickListener(null);
    view2131558562 = null;

    // Clearing target is what marks these bindings as already cleared.
    this.target = null;
  }
}
