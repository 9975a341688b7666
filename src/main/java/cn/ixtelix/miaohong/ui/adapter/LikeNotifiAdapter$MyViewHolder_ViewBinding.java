/*
 * Finds each view of a like-notification row by resource id and assigns it to the matching field
 * of a LikeNotifiAdapter.MyViewHolder, casting it to the declared type. unbind later nulls those
 * fields and then target, so a second unbind is detected and rejected. Every id must be present in
 * the row layout, because each lookup here is a required one.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class LikeNotifiAdapter$MyViewHolder_ViewBinding<T extends LikeNotifiAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public LikeNotifiAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootView = finder.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", RelativeLayout.class);
    target.mIvNewIcon = finder.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNewIcon'", ImageView.class);
    target.mIvFigure = finder.findRequiredViewAsType(source, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvArticle = finder.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
    target.mIvPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mIvVoice = finder.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mIvNewIcon = null;
    target.mIvFigure = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvArticle = null;
    target.mIvPic = null;
    target.mIvVoice = null;

    this.target = null;
  }
}
