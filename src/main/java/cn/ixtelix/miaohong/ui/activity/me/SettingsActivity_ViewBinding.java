/*
 * Connects SettingsActivity's views and button clicks to the activity, and later disconnects them.
 * The constructor fills the activity's title bar, cache label, switch and version-indicator fields
 * from source through the ButterKnife Finder. It then gives seven buttons debouncing listeners.
 * btn_version calls onClickVersion, and the other six all call the single onClick(View), which
 * tells them apart by the clicked view's id. unbind reverses the constructor once, and a second
 * call throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  private View view2131558764;

  private View view2131558758;

  private View view2131558760;

  private View view2131558761;

  private View view2131558762;

  private View view2131558763;

  private View view2131558769;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted field text goes into that error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.cacheSize = finder.findRequiredViewAsType(source, R.id.txt_cahce, "field 'cacheSize'", TextView.class);
    target.vSwitch = finder.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'vSwitch'", SwitchCompat.class);
    target.sSwitch = finder.findRequiredViewAsType(source, R.id.switch_sound, "field 'sSwitch'", SwitchCompat.class);
    target.nSwitch = finder.findRequiredViewAsType(source, R.id.switch_no_dis, "field 'nSwitch'", SwitchCompat.class);
    target.mIconVersion = finder.findRequiredView(source, R.id.icon_new_version, "field 'mIconVersion'");
    target.mArrowRight = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mArrowRight'");
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version_str, "field 'mTvVersion'", TextView.class);
    // The button views are kept in fields so that unbind can remove their listeners.
    View view;
    view = finder.findRequiredView(source, R.id.btn_version, "method 'onClickVersion'");
    view2131558764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    // The clicked view p0 is passed on because onClick(View) switches on its id to choose the
    // action.
    view = finder.findRequiredView(source, R.id.btn_clear_cache, "method 'onClick'");
    view2131558758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_pwd, "method 'onClick'");
    view2131558760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_question, "method 'onClick'");
    view2131558761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    view2131558762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_score, "method 'onClick'");
    view2131558763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_out, "method 'onClick'");
    view2131558769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the activity drop its references to the views once the bindings
    // are released.
    target.titleBar = null;
    target.cacheSize = null;
    target.vSwitch = null;
    target.sSwitch = null;
    target.nSwitch = null;
    target.mIconVersion = null;
    target.mArrowRight = null;
    target.mTvVersion = null;

    // Removing each listener breaks the link from the view back to the target that its anonymous
    // listener captured.
    view2131558764.setOnClickListener(null);
    view2131558764 = null;
    view2131558758.setOnClickListener(null);
    view2131558758 = null;
    view2131558760.setOnClickListener(null);
    view2131558760 = null;
    view2131558761.setOnClickListener(null);
    view2131558761 = null;
    view2131558762.setOnClickListener(null);
    view2131558762 = null;
    view2131558763.setOnClickListener(null);
    view2131558763 = null;
    view2131558769.setOnClickListener(null);
    view2131558769 = null;

    // After this, any further call to unbind throws.
    this.target = null;
  }
}
