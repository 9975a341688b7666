/*
 * Wires an AIChooseFragment to its views. The constructor fills the two arrow images, the type and
 * intro texts and the AI image, then sets a debounced click listener on each of the three buttons
 * that forwards to the fragment's onClick. Each clicked view is kept in a field so unbind can
 * remove its listener. unbind then nulls every reference, and a second call throws.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AIChooseFragment_ViewBinding<T extends AIChooseFragment> implements Unbinder {
  protected T target;

  private View view2131558887;

  private View view2131558888;

  private View view2131558889;

  public AIChooseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLeft = finder.findRequiredViewAsType(source, R.id.btn_left, "field 'mLeft'", ImageView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.btn_right, "field 'mRight'", ImageView.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.ai_type, "field 'mType'", TextView.class);
    target.mIntro = finder.findRequiredViewAsType(source, R.id.ai_intro, "field 'mIntro'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_left_container, "method 'onClick'");
    view2131558887 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another in the same
    // frame, so a quick double tap does not step count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right_container, "method 'onClick'");
    view2131558888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_adopt, "method 'onClick'");
    view2131558889 = view;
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

    target.mLeft = null;
    target.mRight = null;
    target.mType = null;
    target.mIntro = null;
    target.mImg = null;

    // Clearing the listeners before the fields are dropped stops a later tap from calling onClick
    // on a fragment whose view fields are already null.
    view2131558887.setOnClickListener(null);
    view2131558887 = null;
    view2131558888.setOnClickListener(null);
    view2131558888 = null;
    view2131558889.setOnClickListener(null);
    view2131558889 = null;

    this.target = null;
  }
}
