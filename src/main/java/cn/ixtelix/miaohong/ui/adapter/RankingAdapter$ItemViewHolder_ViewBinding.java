/*
 * Looks up the six views of a ranking row by resource ID, stores them in the holder and clears
 * them on unbind. Every lookup is required, so a layout that lacks any ID or has a view of another
 * type fails while the holder is being built. Unbind may run once: it nulls the target reference,
 * and a later call throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

// Generated code from Butter Knife. Do not modify!
public class RankingAdapter$ItemViewHolder_ViewBinding<T extends RankingAdapter.ItemViewHolder> implements Unbinder {
  /**
   * Null only after unbind, which is how a second unbind is rejected.
   */
  protected T target;

  public RankingAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPic = finder.findRequiredViewAsType(source, R.id.img_pic, "field 'mPic'", ImageView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhoto'", ImageView.class);
    target.mRanking = finder.findRequiredViewAsType(source, R.id.txt_ranking, "field 'mRanking'", TextView.class);
    target.rankingLayout = finder.findRequiredViewAsType(source, R.id.layout_ranking, "field 'rankingLayout'", RelativeLayout.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mNum = finder.findRequiredViewAsType(source, R.id.txt_like_num, "field 'mNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPic = null;
    target.mPhoto = null;
    target.mRanking = null;
    target.rankingLayout = null;
    target.mName = null;
    target.mNum = null;

    this.target = null;
  }
}
