/*
 * Binds the image and page-number views of an ImageAdapter.ItemViewHolder by id from source, and
 * unbind clears them again. Each lookup fails if the id is missing or the view has another class.
 * A second unbind throws because target is already null.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class ImageAdapter$ItemViewHolder_ViewBinding<T extends ImageAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ImageAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.txt_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mNumber = null;

    this.target = null;
  }
}
