/*
 * Wires a TopicListActivity to its layout. The constructor finds the topic list RecyclerView and
 * stores it in the activity, then attaches debounced click listeners that call onBack and onAdd.
 * unbind reverses all of this by clearing the field and both listeners, and it may run only once.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TopicListActivity_ViewBinding<T extends TopicListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131558591;

  private View viewiv_add;

  public TopicListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_topic_list, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onAdd'");
    viewiv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removing the listeners drops the views' references to the activity, which each listener
    // captured.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    viewiv_add.setOnClickListener(null);
    viewiv_add = null;

    this.target = null;
  }
}
