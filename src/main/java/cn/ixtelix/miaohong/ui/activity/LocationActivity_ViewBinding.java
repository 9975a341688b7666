/*
 * Fills a LocationActivity's search field and location list from the source views by id, and sends
 * clicks on the back button to onBack. unbind clears both fields, the listener and then the
 * target. Because it checks the target first, a second unbind throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View view2131558538;

  public LocationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEditSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEditSearch'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_location, "field 'recyclerView'", RecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditSearch = null;
    target.recyclerView = null;

    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    this.target = null;
  }
}
