/*
 * Binds the views of a MeiliFragment layout to the fragment's fields and wires one debounced click
 * to onTest, then undoes both in unbind. The constructor looks each view up in source through the
 * Finder and keeps the button in view2131558922 so that unbind can detach its listener. unbind may
 * run only once, since it leaves target null.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MeiliFragment_ViewBinding<T extends MeiliFragment> implements Unbinder {
  protected T target;

  private View view2131558922;

  public MeiliFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: it fails if the id is absent from source or the view is not of the
    // given class, and the quoted string names the field in that failure.
    target.mDefeat = finder.findRequiredViewAsType(source, R.id.txt_defeat, "field 'mDefeat'", TextView.class);
    target.mLike = finder.findRequiredViewAsType(source, R.id.txt_like, "field 'mLike'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mImg'", ImageView.class);
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayout'", RelativeLayout.class);
    target.mGestureImg = finder.findRequiredViewAsType(source, R.id.img, "field 'mGestureImg'", ImageView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.txtContainer = finder.findRequiredViewAsType(source, R.id.txt_container, "field 'txtContainer'", LinearLayout.class);
    View view = finder.findRequiredView(source, R.id.btn_test, "method 'onTest'");
    view2131558922 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so one burst of
    // taps does not call onTest several times.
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDefeat = null;
    target.mLike = null;
    target.mImg = null;
    target.mLayout = null;
    target.mGestureImg = null;
    target.emptyLayout = null;
    target.txtContainer = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the fragment.
    view2131558922.setOnClickListener(null);
    view2131558922 = null;

    this.target = null;
  }
}
