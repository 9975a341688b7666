package cn.ixtelix.miaohong.ui.activity.anim;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

/**
 * Looks up the animation image, throwing if it is missing from the layout; unbind clears it.
 */
public class AIPowerActivity_ViewBinding<T extends AIPowerActivity> implements Unbinder {
  protected T target;

  public AIPowerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mAnimImg = finder.findRequiredViewAsType(source, R.id.img_door, "field 'mAnimImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnimImg = null;

    this.target = null;
  }
}
