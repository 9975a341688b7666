/*
 * Fills the fragment's annotated view fields from the given source and wires the train button to
 * onClick, then undoes all of it in unbind. The target reference doubles as a bound flag: unbind
 * clears it, so a second unbind throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AINameFragment_ViewBinding<T extends AINameFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener that was set on the button.
   */
  private View btnTrainView;

  public AINameFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_train, "method 'onClick'");
    btnTrainView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mName = null;

    btnTrainView.setOnClickListener(null);
    btnTrainView = null;

    this.target = null;
  }
}
