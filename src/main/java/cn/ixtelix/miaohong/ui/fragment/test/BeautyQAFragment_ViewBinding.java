/*
 * Finds each required view of BeautyQAFragment in the source through Finder and stores it in the
 * fragment's package-visible fields. It also attaches debouncing click listeners that forward to
 * onClick, onLeave and onNext. Every view that has a listener is also kept in its own field here
 * so unbind can detach it. unbind nulls the fragment's fields, removes the listeners and clears
 * target, so calling it twice throws.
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

public class BeautyQAFragment_ViewBinding<T extends BeautyQAFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these six fields holds one view that was given a click listener, so that unbind can
   * remove the listener again.
   */
  private View view2131558893;

  private View view2131558894;

  private View view2131558895;

  private View view2131558896;

  private View view2131558789;

  private View view2131558908;

  /**
   * Each findRequired call fails with its description string if the view is missing or has the
   * wrong type, so the layout must contain every listed id.
   */
  public BeautyQAFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txt1 = finder.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = finder.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = finder.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.txt4 = finder.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
    target.mPage = finder.findRequiredViewAsType(source, R.id.page, "field 'mPage'", TextView.class);
    target.mQaTitle = finder.findRequiredViewAsType(source, R.id.qa_title, "field 'mQaTitle'", TextView.class);
    target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = finder.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = finder.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    // Each option row is looked up once, cast for the btn field, and given a listener. All four
    // rows call the same onClick, which tells them apart by getId.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'", LinearLayout.class);
    view2131558893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'", LinearLayout.class);
    view2131558894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'", LinearLayout.class);
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onClick'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'", LinearLayout.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    // txt_leave and btn_next have no field on the fragment; they are bound only to route clicks to
    // onLeave and onNext.
    view = finder.findRequiredView(source, R.id.txt_leave, "method 'onLeave'");
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view2131558789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy of target after checking it, so a second unbind fails early instead of
    // clearing views that are already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.mPage = null;
    target.mQaTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.mImg = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view2131558893.setOnClickListener(null);
    view2131558893 = null;
    view2131558894.setOnClickListener(null);
    view2131558894 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;

    // Cleared last, so the check at the top of unbind throws on any later call.
    this.target = null;
  }
}
