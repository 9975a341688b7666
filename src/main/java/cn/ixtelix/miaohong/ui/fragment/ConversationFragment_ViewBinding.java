/*
 * Binds a ConversationFragment's tab host, its two header labels and its two marker views by id.
 * It also routes clicks on both header buttons through debounced listeners to the fragment's
 * onClick. The button views are kept so that unbind can clear their listeners before nulling every
 * field, and unbind throws if called again.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class ConversationFragment_ViewBinding<T extends ConversationFragment> implements Unbinder {
  protected T target;

  private View view2131558680;

  private View view2131558677;

  public ConversationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost_chat, "field 'mTabHost'", TabHost.class);
    target.txtIChoose = finder.findRequiredViewAsType(source, R.id.txt_i_choose, "field 'txtIChoose'", TextView.class);
    target.txtChooseMe = finder.findRequiredViewAsType(source, R.id.txt_choose_me, "field 'txtChooseMe'", TextView.class);
    // The markers are only shown or hidden, so they are found as plain Views with no type check,
    // unlike the typed lookups above.
    target.mLeft = finder.findRequiredView(source, R.id.bottom_left, "field 'mLeft'");
    target.mRight = finder.findRequiredView(source, R.id.bottom_right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.btn_i_choose, "method 'onClick'");
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_me, "method 'onClick'");
    view2131558677 = view;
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
    // target serves as the bound flag: it is nulled last, so a second unbind fails here instead of
    // calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.txtIChoose = null;
    target.txtChooseMe = null;
    target.mLeft = null;
    target.mRight = null;

    view2131558680.setOnClickListener(null);
    view2131558680 = null;
    view2131558677.setOnClickListener(null);
    view2131558677 = null;

    this.target = null;
  }
}
