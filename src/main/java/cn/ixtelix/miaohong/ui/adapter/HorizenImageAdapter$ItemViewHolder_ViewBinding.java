/*
 * Fills an ItemViewHolder's mImage with the imageView ImageView found in source, throwing at once
 * if it is absent or is not an ImageView.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class HorizenImageAdapter$ItemViewHolder_ViewBinding<T extends HorizenImageAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public HorizenImageAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.imageView, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: it clears mImage and target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    this.target = null;
  }
}
