/*
 * Looks up the six views of a skill row and stores them in the holder's fields, then sets those
 * fields back to null on unbind so the holder stops referencing the row's views.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SkillAdapter$SkillViewHolder_ViewBinding<T extends SkillAdapter.SkillViewHolder> implements Unbinder {
  protected T target;

  public SkillAdapter$SkillViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the row lacks the id or the view has another type; the
    // quoted field name is the label used in that failure.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mIntro = finder.findRequiredViewAsType(source, R.id.txt_intro, "field 'mIntro'", TextView.class);
    target.mLock = finder.findRequiredViewAsType(source, R.id.layout_lock, "field 'mLock'", LinearLayout.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_skill, "field 'mImg'", ImageView.class);
    target.mUnlock = finder.findRequiredViewAsType(source, R.id.txt_unlock, "field 'mUnlock'", TextView.class);
    target.mSkill = finder.findRequiredViewAsType(source, R.id.btn_skill, "field 'mSkill'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mIntro = null;
    target.mLock = null;
    target.mImg = null;
    target.mUnlock = null;
    target.mSkill = null;

    this.target = null;
  }
}
