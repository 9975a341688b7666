/*
 * Fills the seven view fields of a say-hi row holder from the source by resource ID and nulls them
 * on unbind. The constructor binds every field at once and fails if a required ID is missing.
 * Unbind is allowed once, since it clears the target and a repeated call throws
 * IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

// Generated code from Butter Knife. Do not modify!
public class SayHiAdapter$MyViewHolder_ViewBinding<T extends SayHiAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SayHiAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The row root is fetched as a plain View, so unlike the other fields it has no type check.
    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mIvFigure = finder.findRequiredViewAsType(source, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Both buttons are bound as TextView, so the layout may use TextView or any subclass such as
    // Button.
    target.mBtnIgnore = finder.findRequiredViewAsType(source, R.id.btn_ignore, "field 'mBtnIgnore'", TextView.class);
    target.mBtnAccept = finder.findRequiredViewAsType(source, R.id.btn_accept, "field 'mBtnAccept'", TextView.class);
    target.mIvCheck = finder.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mIvFigure = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mBtnIgnore = null;
    target.mBtnAccept = null;
    target.mIvCheck = null;

    this.target = null;
  }
}
