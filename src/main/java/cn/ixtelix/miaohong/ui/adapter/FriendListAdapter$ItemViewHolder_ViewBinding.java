/*
 * Connects and later disconnects the seven view fields of a FriendListAdapter.ItemViewHolder. The
 * constructor finds each view in source by id and assigns it to the matching field on the holder.
 * unbind sets the same fields back to null and drops its holder reference, so the bindings can be
 * cleared only once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class FriendListAdapter$ItemViewHolder_ViewBinding<T extends FriendListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public FriendListAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if source has no view with this id or if that view is not of the given
    // class, so the item_list_friend layout must keep these ids and types.
    target.image = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'image'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.img_gender, "field 'mGender'", ImageView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.txt_age, "field 'mAge'", TextView.class);
    target.mScope = finder.findRequiredViewAsType(source, R.id.txt_scope, "field 'mScope'", TextView.class);
    target.mAiLevel = finder.findRequiredViewAsType(source, R.id.txt_ai_level, "field 'mAiLevel'", TextView.class);
    target.mCPDegree = finder.findRequiredViewAsType(source, R.id.txt_cp_degree, "field 'mCPDegree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mName = null;
    target.mGender = null;
    target.mAge = null;
    target.mScope = null;
    target.mAiLevel = null;
    target.mCPDegree = null;

    this.target = null;
  }
}
