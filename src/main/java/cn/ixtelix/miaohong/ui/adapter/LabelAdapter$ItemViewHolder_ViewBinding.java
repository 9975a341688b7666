/*
 * Fills an ItemViewHolder's mLabel with the txt_label TextView from source, throwing at once if
 * none is there or it is not a TextView. unbind clears the field and may run only once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class LabelAdapter$ItemViewHolder_ViewBinding<T extends LabelAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public LabelAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLabel = finder.findRequiredViewAsType(source, R.id.txt_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;

    this.target = null;
  }
}
