/*
 * Looks up the seven views of a page-chose row by resource ID and stores them in the holder's
 * fields, then clears those fields on unbind. All binding happens in the constructor. Unbind may
 * run only once, because it drops the target reference and a second call throws.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

// Generated code from Butter Knife. Do not modify!
public class PageChoseAdapter$MyViewHolder_ViewBinding<T extends PageChoseAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public PageChoseAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, and the quoted field name goes into the error raised when the ID
    // is missing or the view has another type.
    target.mIvFigure = finder.findRequiredViewAsType(source, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    target.mTvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvConstellation = finder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvProvince = finder.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFigure = null;
    target.mTvValue = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mTvConstellation = null;
    target.mTvProvince = null;
    target.mTvCity = null;

    this.target = null;
  }
}
