/*
 * Binds UploadPhotoActivity's views and clicks. The title bar and photo image are stored in the
 * activity. Taps on the photo, its layout and the next button go to onClick, onClickPhoto and
 * onNext. The three clicked views are kept in fields so unbind can remove their listeners and drop
 * every reference.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class UploadPhotoActivity_ViewBinding<T extends UploadPhotoActivity> implements Unbinder {
  protected T target;

  private View view2131558787;

  private View view2131558579;

  private View view2131558789;

  public UploadPhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // img_photo is bound twice, as the roundedImageView field and as a click target; castView
    // checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = finder.castView(view, R.id.img_photo, "field 'roundedImageView'", ImageView.class);
    view2131558787 = view;
    // DebouncingOnClickListener lets one tap through and ignores others that follow at once, so a
    // fast double tap on next reaches onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_photo, "method 'onClickPhoto'");
    view2131558579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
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
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.roundedImageView = null;

    // Listeners are removed as well as fields cleared, since each anonymous listener holds the
    // activity.
    view2131558787.setOnClickListener(null);
    view2131558787 = null;
    view2131558579.setOnClickListener(null);
    view2131558579 = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;

    this.target = null;
  }
}
