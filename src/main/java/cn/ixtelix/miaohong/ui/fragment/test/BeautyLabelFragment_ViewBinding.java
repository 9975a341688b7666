/*
 * Connects a BeautyLabelFragment to its inflated layout. The constructor looks up each required
 * view and stores the four containers and four labels in the fragment's fields. It routes clicks
 * on the containers to onSelect and clicks on the finish button to onClick. Views with listeners
 * are also kept here so unbind can detach them. unbind clears the fragment fields, removes the
 * listeners and drops target, which makes a second call fail.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyLabelFragment_ViewBinding<T extends BeautyLabelFragment> implements Unbinder {
  protected T target;

  /**
   * Views that got a click listener, held only so unbind can remove it again.
   */
  private View view2131558900;

  private View view2131558902;

  private View view2131558904;

  private View view2131558906;

  private View view2131558606;

  public BeautyLabelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw with this description, so the layout and these
    // fields must stay in step.
    view = finder.findRequiredView(source, R.id.type1, "field 'type1' and method 'onSelect'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'", LinearLayout.class);
    view2131558900 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so one fast double tap reaches onSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type2, "field 'type2' and method 'onSelect'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'", LinearLayout.class);
    view2131558902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mode1, "field 'mode1' and method 'onSelect'");
    target.mode1 = finder.castView(view, R.id.mode1, "field 'mode1'", LinearLayout.class);
    view2131558904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mode2, "field 'mode2' and method 'onSelect'");
    target.mode2 = finder.castView(view, R.id.mode2, "field 'mode2'", LinearLayout.class);
    view2131558906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    // Labels only get fields, not listeners, so they need no cleanup beyond nulling.
    target.label1 = finder.findRequiredViewAsType(source, R.id.txt_label, "field 'label1'", TextView.class);
    target.label2 = finder.findRequiredViewAsType(source, R.id.txt_label2, "field 'label2'", TextView.class);
    target.label3 = finder.findRequiredViewAsType(source, R.id.txt_label3, "field 'label3'", TextView.class);
    target.label4 = finder.findRequiredViewAsType(source, R.id.txt_label4, "field 'label4'", TextView.class);
    // The finish button is bound to a method only, so the fragment holds no field for it.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.type1 = null;
    target.type2 = null;
    target.mode1 = null;
    target.mode2 = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;

    // Listeners are removed before the view references are dropped so the views no longer hold the
    // fragment through the anonymous listener classes.
    view2131558900.setOnClickListener(null);
    view2131558900 = null;
    view2131558902.setOnClickListener(null);
    view2131558902 = null;
    view2131558904.setOnClickListener(null);
    view2131558904 = null;
    view2131558906.setOnClickListener(null);
    view2131558906 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;

    this.target = null;
  }
}
