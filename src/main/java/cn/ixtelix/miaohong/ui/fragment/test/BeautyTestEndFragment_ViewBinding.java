/*
 * Connects BeautyTestEndFragment's annotated fields and click handlers to views found in the
 * source, and unbind undoes this. The constructor fills each field and attaches a debouncing click
 * listener to the three tappable views. It keeps those views so that unbind can detach the
 * listeners, and unbind may run only once.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyTestEndFragment_ViewBinding<T extends BeautyTestEndFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View btnAiView;

  private View btnTrainView;

  private View mLeaveView;

  public BeautyTestEndFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error; castView likewise fails on a wrong view type.
    view = finder.findRequiredView(source, R.id.btn_ai, "field 'btnAI' and method 'onAi'");
    target.btnAI = finder.castView(view, R.id.btn_ai, "field 'btnAI'", TextView.class);
    btnAiView = view;
    // The debouncing listener collapses rapid repeat taps into a single onAi call, on top of
    // onAi's own 3 s throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAi();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_train, "field 'btnTrain' and method 'onTrain'");
    target.btnTrain = finder.castView(view, R.id.btn_train, "field 'btnTrain'", TextView.class);
    btnTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrain();
      }
    });
    target.content = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'content'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    target.mCong = finder.findRequiredViewAsType(source, R.id.txt_congratulation, "field 'mCong'", TextView.class);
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
    // target is nulled last, so a second unbind throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAI = null;
    target.btnTrain = null;
    target.content = null;
    target.mImg = null;
    target.mCong = null;
    target.mLeave = null;

    btnAiView.setOnClickListener(null);
    btnAiView = null;
    btnTrainView.setOnClickListener(null);
    btnTrainView = null;
    mLeaveView.setOnClickListener(null);
    mLeaveView = null;

    this.target = null;
  }
}
