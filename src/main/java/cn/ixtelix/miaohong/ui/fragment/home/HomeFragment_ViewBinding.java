/*
 * Connects HomeFragment's annotated view fields and click methods to the views found in the given
 * source, and undoes both in unbind. The constructor looks up each view by id with the expected
 * type and stores it in the target's field. It then wraps the four click methods in debouncing
 * listeners and keeps those four views so that unbind can detach them. unbind works once; a second
 * call throws because the target has been cleared.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Daily-train button (btn_daily_train), kept so that unbind can remove its listener.
   */
  private View view2131558939;

  /**
   * Match button (btn_ai_match), kept for unbind.
   */
  private View view2131558952;

  /**
   * Task button (btn_task), kept for unbind.
   */
  private View view2131558938;

  /**
   * Unlock button (btn_unlock), kept for unbind.
   */
  private View view2131558953;

  /**
   * ButterKnife's required lookups throw if an id is missing from the layout or has the wrong
   * type; the quoted string names the field or method in that error.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mGestureImg = finder.findRequiredViewAsType(source, R.id.btn_ai, "field 'mGestureImg'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.ai_name, "field 'mName'", TextView.class);
    target.mLevel = finder.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.pb_level, "field 'progressBar'", ProgressBar.class);
    target.mChatNum = finder.findRequiredViewAsType(source, R.id.txt_chat, "field 'mChatNum'", TextView.class);
    target.mCPNum = finder.findRequiredViewAsType(source, R.id.txt_cp, "field 'mCPNum'", TextView.class);
    target.mReNum = finder.findRequiredViewAsType(source, R.id.txt_refuse, "field 'mReNum'", TextView.class);
    target.mLevelName = finder.findRequiredViewAsType(source, R.id.txt_level_name, "field 'mLevelName'", TextView.class);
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
    target.mMain = finder.findRequiredViewAsType(source, R.id.main, "field 'mMain'", RelativeLayout.class);
    target.mScrew = finder.findRequiredViewAsType(source, R.id.img_screw, "field 'mScrew'", ImageView.class);
    // The local view variable is reused for each clickable view, and each listener forwards a
    // debounced click to the matching fragment method.
    view = finder.findRequiredView(source, R.id.btn_daily_train, "method 'onClickDaily'");
    view2131558939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDaily();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ai_match, "method 'onClickMatch'");
    view2131558952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMatch();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_task, "method 'onTask'");
    view2131558938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTask();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unlock, "method 'onSkill'");
    view2131558953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkill();
      }
    });
  }

  /**
   * Nulls every bound field, detaches the four click listeners and drops the stored views, then
   * clears target so that this object no longer references the fragment.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGestureImg = null;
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
    target.mMain = null;
    target.mScrew = null;

    view2131558939.setOnClickListener(null);
    view2131558939 = null;
    view2131558952.setOnClickListener(null);
    view2131558952 = null;
    view2131558938.setOnClickListener(null);
    view2131558938 = null;
    view2131558953.setOnClickListener(null);
    view2131558953 = null;

    this.target = null;
  }
}
