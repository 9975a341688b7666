/*
 * Connects BeautyTestActivity to its layout: the constructor looks up each view by id in source
 * through finder, casts it to the field's type and stores it on the activity, and gives the four
 * clickable views listeners that call onShare, onUploadImg, onReload or onPhoto. Those four views
 * are also kept here so unbind can detach their listeners. unbind nulls every field it set and
 * then the target, so a second call throws.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class BeautyTestActivity_ViewBinding<T extends BeautyTestActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the btn_share view so unbind can remove its listener; the next three fields do the same
   * for btn_upload_img, btn_reupload and btn_photo.
   */
  private View view2131558589;

  private View view2131558586;

  private View view2131558587;

  private View view2131558580;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public BeautyTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Reused for each clickable view: found, cast into the field, kept, then given a listener.
    View view;
    // findRequiredView fails if the id is absent from the layout; the text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mUpload' and method 'onShare'");
    target.mUpload = finder.castView(view, R.id.btn_share, "field 'mUpload'", TextView.class);
    view2131558589 = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so one tap starts
    // one share or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_img, "field 'mUploadImg' and method 'onUploadImg'");
    target.mUploadImg = finder.castView(view, R.id.btn_upload_img, "field 'mUploadImg'", TextView.class);
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImg();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reupload, "field 'mReupload' and method 'onReload'");
    target.mReupload = finder.castView(view, R.id.btn_reupload, "field 'mReupload'", TextView.class);
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
    target.mResult = finder.findRequiredViewAsType(source, R.id.txt_result, "field 'mResult'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_photo, "field 'layoutEmpty' and method 'onPhoto'");
    target.layoutEmpty = finder.castView(view, R.id.btn_photo, "field 'layoutEmpty'", ImageView.class);
    view2131558580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoto();
      }
    });
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_pic, "field 'mImg'", ImageView.class);
    // mEmpty is a plain View, so no cast is needed.
    target.mEmpty = finder.findRequiredView(source, R.id.view_empty, "field 'mEmpty'");
    target.mRankingLayout = finder.findRequiredViewAsType(source, R.id.layout_ranking, "field 'mRankingLayout'", LinearLayout.class);
    target.mRanking = finder.findRequiredViewAsType(source, R.id.txt_ranking, "field 'mRanking'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mUpload = null;
    target.mUploadImg = null;
    target.mReupload = null;
    target.mResult = null;
    target.layoutEmpty = null;
    target.mImg = null;
    target.mEmpty = null;
    target.mRankingLayout = null;
    target.mRanking = null;
    target.mTitle = null;

    // Removing the listeners cuts the path from these views back to the activity through the
    // captured target.
    view2131558589.setOnClickListener(null);
    view2131558589 = null;
    view2131558586.setOnClickListener(null);
    view2131558586 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
    view2131558580.setOnClickListener(null);
    view2131558580 = null;

    this.target = null;
  }
}
