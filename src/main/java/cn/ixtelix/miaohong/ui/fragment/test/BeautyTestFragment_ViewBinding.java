/*
 * Wires BeautyTestFragment's image fields and three tappable text views to views found in the
 * source. Taps on btn_right, btn_wrong and txt_all are routed to onRight, onWrong and onLeave.
 * unbind reverses all of it and may run only once.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyTestFragment_ViewBinding<T extends BeautyTestFragment> implements Unbinder {
  protected T target;

  /**
   * Tappable views are kept here so that unbind can detach their listeners.
   */
  private View btnRightView;

  private View btnWrongView;

  private View mLeaveView;

  public BeautyTestFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.choose1 = finder.findRequiredViewAsType(source, R.id.img1_choose, "field 'choose1'", ImageView.class);
    target.choose2 = finder.findRequiredViewAsType(source, R.id.img2_choose, "field 'choose2'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // The debouncing listener collapses rapid repeat taps into a single call of the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRight();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wrong, "field 'btnWrong' and method 'onWrong'");
    target.btnWrong = finder.castView(view, R.id.btn_wrong, "field 'btnWrong'", TextView.class);
    btnWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWrong();
      }
    });
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    // In standalone mode, onFail also gives txt_all an OnTouchListener; unbind below clears only
    // the click listener, not that touch listener.
    view = finder.findRequiredView(source, R.id.txt_all, "field 'mLeave' and method 'onLeave'");
    target.mLeave = finder.castView(view, R.id.txt_all, "field 'mLeave'", TextView.class);
    mLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLeave();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled last, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img1 = null;
    target.img2 = null;
    target.choose1 = null;
    target.choose2 = null;
    target.btnRight = null;
    target.btnWrong = null;
    target.mImg = null;
    target.mLeave = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnWrongView.setOnClickListener(null);
    btnWrongView = null;
    mLeaveView.setOnClickListener(null);
    mLeaveView = null;

    this.target = null;
  }
}
