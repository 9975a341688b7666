/*
 * Fills an ItemViewHolder's image, name and place fields with views found by id in the source, and
 * clears those fields again on unbind. The constructor does all lookups at once, and unbind may
 * run only once per binding, since it nulls target at the end.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class UserCardAdapter$ItemViewHolder_ViewBinding<T extends UserCardAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public UserCardAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.image = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'image'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mPlace = finder.findRequiredViewAsType(source, R.id.txt_place, "field 'mPlace'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mName = null;
    target.mPlace = null;

    this.target = null;
  }
}
