/*
 * Looks up each view MyAIFragment uses by id in source and assigns it to the matching field, and
 * clears them all in unbind. All nineteen lookups are required, so a layout missing any of these
 * ids, or holding a view of another class under one, fails when binding. unbind may run only once;
 * it nulls target, so a second call throws.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MyAIFragment_ViewBinding<T extends MyAIFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is the state the guard in unbind
   * checks.
   */
  protected T target;

  public MyAIFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the id is missing or the
    // view's type does not match.
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.ai_name, "field 'mName'", TextView.class);
    target.mLevel = finder.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.pb_level, "field 'progressBar'", ProgressBar.class);
    target.mChatNum = finder.findRequiredViewAsType(source, R.id.txt_chat, "field 'mChatNum'", TextView.class);
    target.mCPNum = finder.findRequiredViewAsType(source, R.id.txt_cp, "field 'mCPNum'", TextView.class);
    target.mReNum = finder.findRequiredViewAsType(source, R.id.txt_refuse, "field 'mReNum'", TextView.class);
    target.mLevelName = finder.findRequiredViewAsType(source, R.id.txt_level_name, "field 'mLevelName'", TextView.class);
    // All ten row images must exist, because getIntellLevel and getFaithLevel can set any of them.
    target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = finder.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = finder.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = finder.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.p1 = finder.findRequiredViewAsType(source, R.id.p1, "field 'p1'", ImageView.class);
    target.p2 = finder.findRequiredViewAsType(source, R.id.p2, "field 'p2'", ImageView.class);
    target.p3 = finder.findRequiredViewAsType(source, R.id.p3, "field 'p3'", ImageView.class);
    target.p4 = finder.findRequiredViewAsType(source, R.id.p4, "field 'p4'", ImageView.class);
    target.p5 = finder.findRequiredViewAsType(source, R.id.p5, "field 'p5'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment holds none of these views and must not use them until it is bound
    // again.
    target.mImg = null;
    target.mName = null;
    target.mLevel = null;
    target.mStatus = null;
    target.progressBar = null;
    target.mChatNum = null;
    target.mCPNum = null;
    target.mReNum = null;
    target.mLevelName = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.p5 = null;

    this.target = null;
  }
}
