/*
 * Binds mImg and routes taps on btn_train to onTrain through a debouncing listener. unbind clears
 * both and throws if it is called twice.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class BeautyTrainFragment_ViewBinding<T extends BeautyTrainFragment> implements Unbinder {
  protected T target;

  private View btnTrainView;

  public BeautyTrainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    View view;
    // The fragment has no field for btn_train, so this view is kept here only so that unbind can
    // remove its listener.
    view = finder.findRequiredView(source, R.id.btn_train, "method 'onTrain'");
    btnTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrain();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled last, making this the check that allows only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;

    btnTrainView.setOnClickListener(null);
    btnTrainView = null;

    this.target = null;
  }
}
