/*
 * Looks up the two required text views by id in the source view and stores them in a
 * MyTopicAdapter.ItemViewHolder. unbind nulls both fields and the held holder, and throws if it is
 * called a second time.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MyTopicAdapter$ItemViewHolder_ViewBinding<T extends MyTopicAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public MyTopicAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mItem = finder.findRequiredViewAsType(source, R.id.txt_item, "field 'mItem'", TextView.class);
    target.mBottom = finder.findRequiredViewAsType(source, R.id.txt_bottom, "field 'mBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItem = null;
    target.mBottom = null;

    this.target = null;
  }
}
