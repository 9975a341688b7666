/*
 * Connects an ImageDisplayActivity to its layout. The constructor looks up the zoomable image, the
 * progress container and the progress wheel by id and stores them in the activity's fields, then
 * routes clicks on the back view to onClickBack. The lookups are required, so a missing id fails
 * the bind. unbind undoes this and drops the target.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

import com.pnikosis.materialishprogress.ProgressWheel;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageDisplayActivity_ViewBinding<T extends ImageDisplayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener that was set on the back view.
   */
  private View view2131558689;

  public ImageDisplayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImage = finder.findRequiredViewAsType(source, R.id.ivt_image, "field 'mImage'", ImageViewTouch.class);
    target.mProgressContainer = finder.findRequiredViewAsType(source, R.id.vg_progressContainer, "field 'mProgressContainer'", ViewGroup.class);
    target.mProgressWheel = finder.findRequiredViewAsType(source, R.id.progressWheel, "field 'mProgressWheel'", ProgressWheel.class);
    view = finder.findRequiredView(source, R.id.vg_back, "method 'onClickBack'");
    view2131558689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so this check makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mProgressContainer = null;
    target.mProgressWheel = null;

    view2131558689.setOnClickListener(null);
    view2131558689 = null;

    this.target = null;
  }
}
