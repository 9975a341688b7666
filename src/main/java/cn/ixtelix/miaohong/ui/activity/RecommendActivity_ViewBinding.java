/*
 * Connects RecommendActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each id in the source, stores the view in the activity field, and gives
 * each clickable view a DebouncingOnClickListener that forwards to the matching activity method.
 * The clickable views are also kept here so that unbind can detach their listeners. unbind nulls
 * the activity fields, removes the listeners and then drops the target, so a second call throws.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind can remove its click listener.
   */
  private View photoView;

  private View aiView;

  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View fab4View;

  private View bgView;

  /**
   * btn_back has no field in the activity, so this is the only reference to it.
   */
  private View backView;

  public RecommendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks the view is an ImageView
    // before it is stored.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'mPhoto' and method 'OnClick'");
    target.mPhoto = finder.castView(view, R.id.img_photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener drops further clicks until the frame after one is handled, so a
    // quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mCity = finder.findRequiredViewAsType(source, R.id.txt_city, "field 'mCity'", TextView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.txt_age, "field 'mAge'", TextView.class);
    target.mScope = finder.findRequiredViewAsType(source, R.id.txt_scope, "field 'mScope'", TextView.class);
    target.mDefeat = finder.findRequiredViewAsType(source, R.id.txt_defeat, "field 'mDefeat'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.img_gender, "field 'mGender'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_ai, "field 'mImg' and method 'onClickfan'");
    target.mImg = finder.castView(view, R.id.img_ai, "field 'mImg'", ImageView.class);
    aiView = view;
    // Passes the clicked view through so onClickfan can switch on its id; the four option views
    // below forward the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickfan'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    fab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickfan'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickfan'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_4, "field 'fab4' and method 'onClickfan'");
    target.fab4 = finder.castView(view, R.id.fab_4, "field 'fab4'", TextView.class);
    fab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    target.button = finder.findRequiredViewAsType(source, R.id.layout_button, "field 'button'", FrameLayout.class);
    // click_bg becomes mBG and also forwards its taps to onClickBg.
    view = finder.findRequiredView(source, R.id.click_bg, "field 'mBG' and method 'onClickBg'");
    target.mBG = finder.castView(view, R.id.click_bg, "field 'mBG'", FrameLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding onto views after unbinding.
    target.mPhoto = null;
    target.mName = null;
    target.mCity = null;
    target.mAge = null;
    target.mScope = null;
    target.mDefeat = null;
    target.mGender = null;
    target.mImg = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.button = null;
    target.mBG = null;
    target.mRoot = null;

    // Each listener captures the target activity, so it is removed before the view reference is
    // dropped.
    photoView.setOnClickListener(null);
    photoView = null;
    aiView.setOnClickListener(null);
    aiView = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    fab4View.setOnClickListener(null);
    fab4View = null;
    bgView.setOnClickListener(null);
    bgView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
