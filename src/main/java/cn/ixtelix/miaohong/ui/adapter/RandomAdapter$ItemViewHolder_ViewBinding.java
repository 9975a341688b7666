/*
 * Fills the four view fields of a RandomAdapter row holder from the source by resource ID and
 * clears them again on unbind. Binding happens entirely in the constructor. Unbind is allowed
 * once, since it drops the target reference and a second call throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

// Generated code from Butter Knife. Do not modify!
public class RandomAdapter$ItemViewHolder_ViewBinding<T extends RandomAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public RandomAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPic = finder.findRequiredViewAsType(source, R.id.img_pic, "field 'mPic'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mLike = finder.findRequiredViewAsType(source, R.id.img_like, "field 'mLike'", ImageView.class);
    // The like container is fetched as a RelativeLayout, so layout_like must have that type or
    // binding fails.
    target.likeLayout = finder.findRequiredViewAsType(source, R.id.layout_like, "field 'likeLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPic = null;
    target.mName = null;
    target.mLike = null;
    target.likeLayout = null;

    this.target = null;
  }
}
