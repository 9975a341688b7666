/*
 * Wires MeFragment's views and clicks. It looks up each bound view by id in source, casts it to
 * the field's type, and attaches debouncing click listeners that call onTab, onClickSetting or
 * onClickEdit. The clickable views are kept in fields of their own, so unbind can detach their
 * listeners after nulling the target's view fields.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the tabAI button so unbind can remove its listener; the next three fields do the same
   * for tabMeili and the settings and edit buttons.
   */
  private View view2131558781;

  private View view2131558960;

  private View view2131558957;

  private View view2131558958;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", TabHost.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast separately;
    // the description string appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_ai, "field 'tabAI' and method 'onTab'");
    target.tabAI = finder.castView(view, R.id.btn_ai, "field 'tabAI'", TextView.class);
    view2131558781 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
    // runs, so a rapid double tap calls onTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_meili, "field 'tabMeili' and method 'onTab'");
    target.tabMeili = finder.castView(view, R.id.btn_meili, "field 'tabMeili'", TextView.class);
    view2131558960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhoto'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.gender_img, "field 'mGender'", ImageView.class);
    target.mPlace = finder.findRequiredViewAsType(source, R.id.txt_place, "field 'mPlace'", TextView.class);
    target.mScope = finder.findRequiredViewAsType(source, R.id.txt_scope, "field 'mScope'", TextView.class);
    target.labelRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_label, "field 'labelRecyclerView'", RecyclerView.class);
    // The settings and edit buttons have no field in MeFragment, so only a listener is attached
    // here, and the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onClickSetting'");
    view2131558957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'onClickEdit'");
    view2131558958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.tabAI = null;
    target.tabMeili = null;
    target.mPhoto = null;
    target.name = null;
    target.mGender = null;
    target.mPlace = null;
    target.mScope = null;
    target.labelRecyclerView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture
    // target.
    view2131558781.setOnClickListener(null);
    view2131558781 = null;
    view2131558960.setOnClickListener(null);
    view2131558960 = null;
    view2131558957.setOnClickListener(null);
    view2131558957 = null;
    view2131558958.setOnClickListener(null);
    view2131558958 = null;

    this.target = null;
  }
}
