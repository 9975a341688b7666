/*
 * Binds the three views of an ImageSlideAdapter.ItemViewHolder, the photo, the add tile and the
 * photo container, by id from source, and unbind clears them again. Unbinding a second time throws
 * because target is then null.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class ImageSlideAdapter$ItemViewHolder_ViewBinding<T extends ImageSlideAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public ImageSlideAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
    target.mAdd = finder.findRequiredViewAsType(source, R.id.btn_add_image, "field 'mAdd'", RelativeLayout.class);
    // Both containers come from the same layout, and onBindViewHolder shows one of them and hides
    // the other.
    target.mImage = finder.findRequiredViewAsType(source, R.id.layout_image, "field 'mImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mAdd = null;
    target.mImage = null;

    this.target = null;
  }
}
