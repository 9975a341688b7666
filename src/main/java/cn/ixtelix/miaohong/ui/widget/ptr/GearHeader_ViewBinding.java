package cn.ixtelix.miaohong.ui.widget.ptr;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class GearHeader_ViewBinding<T extends GearHeader> implements Unbinder {
  protected T target;

  public GearHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required. A missing id or wrong view type in the layout throws here instead
    // of leaving a null field.
    target.mAnim = finder.findRequiredViewAsType(source, R.id.img_anim, "field 'mAnim'", ImageView.class);
    target.mHint = finder.findRequiredViewAsType(source, R.id.txt_hint, "field 'mHint'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works once. A second call throws because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnim = null;
    target.mHint = null;

    this.target = null;
  }
}
