/*
 * Binds SkillActivity's recycler and AI image fields and sends clicks on the back button to onBack
 * through a debouncing listener. Each lookup throws if its id is missing from the layout.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SkillActivity_ViewBinding<T extends SkillActivity> implements Unbinder {
  protected T target;

  private View view2131558538;

  public SkillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_skill, "field 'recyclerView'", RecyclerView.class);
    target.mIvAI = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mIvAI'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; after that, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mIvAI = null;

    // Detaching the listener frees the anonymous class's reference to target.
    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    // Clearing target is what makes the check above fail on repeat calls.
    this.target = null;
  }
}
