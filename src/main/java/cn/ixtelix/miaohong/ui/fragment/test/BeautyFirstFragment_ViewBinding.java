/*
 * Binds a BeautyFirstFragment's img_ai ImageView into mImg and makes taps on img_start call onNext
 * through a debounced listener. img_start itself is kept only here, not in the fragment.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyFirstFragment_ViewBinding<T extends BeautyFirstFragment> implements Unbinder {
  protected T target;

  private View viewimg_start;

  public BeautyFirstFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_start, "method 'onNext'");
    viewimg_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    viewimg_start.setOnClickListener(null);
    viewimg_start = null;

    this.target = null;
  }
}
