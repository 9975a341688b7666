/*
 * Binds five child views of a TitleBarButton from a source into that button's fields, and can
 * clear them again. The constructor looks up each id through the Finder and stores the view on the
 * target. unbind nulls the same fields and drops the target, so each binding can be released only
 * once.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TitleBarButton_ViewBinding<T extends TitleBarButton> implements Unbinder {
  protected T target;

  public TitleBarButton_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the Finder's error if the id
    // is absent or the view has the wrong type.
    target.mContainer = finder.findRequiredViewAsType(source, R.id.vg_container, "field 'mContainer'", ViewGroup.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.img_image, "field 'mImageView'", ImageView.class);
    target.mImagePlaceholder = finder.findRequiredViewAsType(source, R.id.img_placeholder, "field 'mImagePlaceholder'", ImageView.class);
    target.mTextView = finder.findRequiredViewAsType(source, R.id.txt_text, "field 'mTextView'", TextView.class);
    target.mTextPlaceholder = finder.findRequiredViewAsType(source, R.id.txt_placeholder, "field 'mTextPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mImageView = null;
    target.mImagePlaceholder = null;
    target.mTextView = null;
    target.mTextPlaceholder = null;

    this.target = null;
  }
}
