/*
 * Finds each required view of BeautyResultFragment in the source through Finder and assigns it to
 * the fragment's package-visible fields. Five views also get debouncing click listeners that
 * forward to onAI, onLeave, onDailyAnswer, onBeautiTest and onTest. Each view with a listener is
 * kept in its own field here so unbind can detach it. unbind nulls the fields, removes the
 * listeners and clears target, so a second call throws.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyResultFragment_ViewBinding<T extends BeautyResultFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds one view that was given a click listener, so that unbind can
   * remove the listener.
   */
  private View view2131558781;

  private View view2131558908;

  private View view2131558924;

  private View view2131558925;

  private View view2131558922;

  /**
   * Each findRequired call fails with its description string if the view is missing or has the
   * wrong type, so the layout must contain every listed id.
   */
  public BeautyResultFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mCon = finder.findRequiredViewAsType(source, R.id.txt_congratulation, "field 'mCon'", TextView.class);
    target.mIntro = finder.findRequiredViewAsType(source, R.id.txt_intro, "field 'mIntro'", TextView.class);
    target.layoutF = finder.findRequiredViewAsType(source, R.id.layout_first_train, "field 'layoutF'", LinearLayout.class);
    target.layoutP = finder.findRequiredViewAsType(source, R.id.layout_pic_train, "field 'layoutP'", LinearLayout.class);
    // btn_ai is looked up once, used both as the mBtnAi field and as the source of onAI clicks,
    // whose own three-second check sits on top of the listener's debouncing.
    view = finder.findRequiredView(source, R.id.btn_ai, "field 'mBtnAi' and method 'onAI'");
    target.mBtnAi = finder.castView(view, R.id.btn_ai, "field 'mBtnAi'", TextView.class);
    view2131558781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAI();
      }
    });
    // txt_leave is bound as the mLeave field and also routes clicks to onLeave.
    view = finder.findRequiredView(source, R.id.txt_leave, "field 'mLeave' and method 'onLeave'");
    target.mLeave = finder.castView(view, R.id.txt_leave, "field 'mLeave'", TextView.class);
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave();
      }
    });
    // mImg is bound as a field only and has no listener.
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_daily_answer, "field 'mBtnDailyAnswer' and method 'onDailyAnswer'");
    target.mBtnDailyAnswer = finder.castView(view, R.id.btn_daily_answer, "field 'mBtnDailyAnswer'", TextView.class);
    view2131558924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_beauti_test, "field 'mBtnBeautiTest' and method 'onBeautiTest'");
    target.mBtnBeautiTest = finder.castView(view, R.id.btn_beauti_test, "field 'mBtnBeautiTest'", TextView.class);
    view2131558925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeautiTest();
      }
    });
    // btn_test has no field on the fragment; it is bound only so that clicks reach onTest.
    view = finder.findRequiredView(source, R.id.btn_test, "method 'onTest'");
    view2131558922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTest();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Works on a local copy after the check, so a second unbind fails before touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCon = null;
    target.mIntro = null;
    target.layoutF = null;
    target.layoutP = null;
    target.mBtnAi = null;
    target.mLeave = null;
    target.mImg = null;
    target.mBtnDailyAnswer = null;
    target.mBtnBeautiTest = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view2131558781.setOnClickListener(null);
    view2131558781 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558924.setOnClickListener(null);
    view2131558924 = null;
    view2131558925.setOnClickListener(null);
    view2131558925 = null;
    view2131558922.setOnClickListener(null);
    view2131558922 = null;

    // Cleared last, so the check at the top of unbind throws on any later call.
    this.target = null;
  }
}
