/*
 * Looks up every view of a like card by resource id and stores each one in the matching public
 * field of a LikeListAdapter.MyViewHolder, then on unbind sets all of those fields back to null.
 * The constructor does all lookups in one pass and keeps the holder in target. unbind clears the
 * views and then target itself, and it uses that null target to detect a second call, so each
 * binding can be unbound once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class LikeListAdapter$MyViewHolder_ViewBinding<T extends LikeListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public LikeListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when source has no view with this id, and the quoted field name is
    // used in that error, so the item layout must contain every id listed here.
    target.mViewRoot = finder.findRequiredView(source, R.id.card_view, "field 'mViewRoot'");
    target.mViewInnerCard = finder.findRequiredView(source, R.id.view_inner_card, "field 'mViewInnerCard'");
    target.mViewOutterCard = finder.findRequiredView(source, R.id.view_outer_card, "field 'mViewOutterCard'");
    // findRequiredViewAsType also casts the found view, so the view with this id must be an
    // ImageView; the later TextView and RelativeLayout lookups carry the same requirement for
    // their own types.
    target.mIvFigure = finder.findRequiredViewAsType(source, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    target.mTvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvConstellation = finder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvProvince = finder.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mViewInfo = finder.findRequiredViewAsType(source, R.id.view_info, "field 'mViewInfo'", RelativeLayout.class);
    target.mViewEmpty = finder.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    target.mViewTotal = finder.findRequiredView(source, R.id.view_total, "field 'mViewTotal'");
    target.mTvSignTotal = finder.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'mTvSignTotal'", TextView.class);
    target.mTvTags = finder.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mTvBottomEmpty = finder.findRequiredViewAsType(source, R.id.tv_bottom_empty, "field 'mTvBottomEmpty'", TextView.class);
    target.mViewDivider = finder.findRequiredView(source, R.id.divider1, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call clears target as its last step, so a second call finds null here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewRoot = null;
    target.mViewInnerCard = null;
    target.mViewOutterCard = null;
    target.mIvFigure = null;
    target.mTvValue = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mTvConstellation = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mViewInfo = null;
    target.mViewEmpty = null;
    target.mViewTotal = null;
    target.mTvSignTotal = null;
    target.mTvTags = null;
    target.mTvBottomEmpty = null;
    target.mViewDivider = null;

    this.target = null;
  }
}
