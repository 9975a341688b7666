/*
 * Wires a TitleBar's root, left and right groups, title text and shadow view from the source into
 * its fields. unbind later nulls them and forgets the target, and any call after that throws.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TitleBar_ViewBinding<T extends TitleBar> implements Unbinder {
  protected T target;

  public TitleBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRoot = finder.findRequiredViewAsType(source, R.id.vg_root, "field 'mRoot'", ViewGroup.class);
    target.mLeftGroup = finder.findRequiredViewAsType(source, R.id.vg_left, "field 'mLeftGroup'", LinearLayout.class);
    target.mRightGroup = finder.findRequiredViewAsType(source, R.id.vg_right, "field 'mRightGroup'", LinearLayout.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    // The shadow is looked up without a type, so any View with that id is accepted.
    target.mShadow = finder.findRequiredView(source, R.id.view_shadow, "field 'mShadow'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double release, since target is nulled only at the end of a successful
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mLeftGroup = null;
    target.mRightGroup = null;
    target.mTitle = null;
    target.mShadow = null;

    this.target = null;
  }
}
