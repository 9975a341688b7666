/*
 * Fills a MyViewHolder's four view fields from source: the root RelativeLayout, the iv_new
 * ImageView, and the time and article TextViews. Each lookup throws if its id is missing or the
 * view has another type, so a layout lacking any of them fails as soon as the holder is bound.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SysNotifiAdapter$MyViewHolder_ViewBinding<T extends SysNotifiAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SysNotifiAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootView = finder.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", RelativeLayout.class);
    target.mIvNewIcon = finder.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNewIcon'", ImageView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvArticle = finder.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind runs only once; because target is cleared at the end, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mIvNewIcon = null;
    target.mTvTime = null;
    target.mTvArticle = null;

    this.target = null;
  }
}
