/*
 * Connects MyAIActivity to its layout. The constructor finds each required view by ID, casts it to
 * the field's type and stores it in the activity. For clickable views it attaches a debouncing
 * listener that calls the matching activity method. Every view with a listener is also held in a
 * private field so unbind can detach the listener later. unbind may run only once: it nulls the
 * activity's view fields, removes the listeners and drops the target.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MyAIActivity_ViewBinding<T extends MyAIActivity> implements Unbinder {
  /**
   * Activity being filled in; null after unbind.
   */
  protected T target;

  /**
   * Each of the eight view fields here holds one clickable view so unbind can remove its listener
   * after the activity's own field is cleared. btn_back and btn_unlock have no activity field at
   * all, so these fields are their only reference here.
   */
  private View view2131558563;

  private View view2131558883;

  private View view2131558884;

  private View view2131558885;

  private View view2131558886;

  private View view2131558625;

  private View view2131558538;

  private View view2131558953;

  public MyAIActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The AI image is both a field and a click target; its clicks go to onClickfan, which uses the
    // view ID to tell it apart from the four menu buttons.
    view = finder.findRequiredView(source, R.id.img_ai, "field 'mImg' and method 'onClickfan'");
    target.mImg = finder.castView(view, R.id.img_ai, "field 'mImg'", ImageView.class);
    view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    // Plain display views get no listener; a missing view or one of the wrong type fails here with
    // an error naming the field from the description string.
    target.mName = finder.findRequiredViewAsType(source, R.id.ai_name, "field 'mName'", TextView.class);
    target.mLevel = finder.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.pb_level, "field 'progressBar'", ProgressBar.class);
    target.mChatNum = finder.findRequiredViewAsType(source, R.id.txt_chat, "field 'mChatNum'", TextView.class);
    target.mCPNum = finder.findRequiredViewAsType(source, R.id.txt_cp, "field 'mCPNum'", TextView.class);
    target.mReNum = finder.findRequiredViewAsType(source, R.id.txt_refuse, "field 'mReNum'", TextView.class);
    target.mLevelName = finder.findRequiredViewAsType(source, R.id.txt_level_name, "field 'mLevelName'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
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
    // The four menu buttons share onClickfan and pass the clicked view along, since that handler
    // switches on its ID.
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickfan'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    view2131558883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickfan'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    view2131558884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickfan'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    view2131558885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_4, "field 'fab4' and method 'onClickfan'");
    target.fab4 = finder.castView(view, R.id.fab_4, "field 'fab4'", TextView.class);
    view2131558886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    target.button = finder.findRequiredViewAsType(source, R.id.layout_button, "field 'button'", FrameLayout.class);
    // The background's clicks call onClickBg without the view, as that method takes no parameter.
    view = finder.findRequiredView(source, R.id.click_bg, "field 'mBG' and method 'onClickBg'");
    target.mBG = finder.castView(view, R.id.click_bg, "field 'mBG'", RelativeLayout.class);
    view2131558625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    // The back and unlock buttons are bound only for clicks; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unlock, "method 'onUnlock'");
    view2131558953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlock();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the view fields that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mName = null;
    target.mLevel = null;
    target.progressBar = null;
    target.mChatNum = null;
    target.mCPNum = null;
    target.mReNum = null;
    target.mLevelName = null;
    target.mStatus = null;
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
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.button = null;
    target.mBG = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // forwarding listeners.
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558883.setOnClickListener(null);
    view2131558883 = null;
    view2131558884.setOnClickListener(null);
    view2131558884 = null;
    view2131558885.setOnClickListener(null);
    view2131558885 = null;
    view2131558886.setOnClickListener(null);
    view2131558886 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558953.setOnClickListener(null);
    view2131558953 = null;

    // Clearing the target last marks the binding as used up for the check above.
    this.target = null;
  }
}
