/*
 * Looks up the six views of a sliding conversation row and stores them in the holder's fields,
 * then sets them to null on unbind so the holder stops referencing the row's views.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SlidingListAdapter$MyViewHolder_ViewBinding<T extends SlidingListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SlidingListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the row or the view has another type;
    // the quoted field name is the label used in that failure.
    target.layout_content = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ViewGroup.class);
    target.btn_Delete = finder.findRequiredViewAsType(source, R.id.rl_delete, "field 'btn_Delete'", RelativeLayout.class);
    target.image = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'image'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mTips = finder.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTips'", TextView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.btn_Delete = null;
    target.image = null;
    target.mName = null;
    target.mTips = null;
    target.mDate = null;

    this.target = null;
  }
}
