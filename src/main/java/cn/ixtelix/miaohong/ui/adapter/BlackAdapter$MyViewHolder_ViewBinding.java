/*
 * Fills and later clears the five view fields of a BlackAdapter.MyViewHolder. The constructor
 * looks up each view in source by its id and stores it on the holder. unbind sets the same fields
 * to null and forgets the holder, so it can run only once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BlackAdapter$MyViewHolder_ViewBinding<T extends BlackAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public BlackAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if source has no view with this id, and the typed lookups also check the
    // view's class, so a layout change must keep these ids and types.
    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mIvFigure = finder.findRequiredViewAsType(source, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mBtnRecover = finder.findRequiredViewAsType(source, R.id.btn_recover, "field 'mBtnRecover'", TextView.class);
    target.mIvCheck = finder.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mIvFigure = null;
    target.mTvName = null;
    target.mBtnRecover = null;
    target.mIvCheck = null;

    this.target = null;
  }
}
