/*
 * Looks up each bound view of CreateRankingActivity by id, casts it to its field type and assigns
 * it to the activity. Four views also get click listeners that call the activity's handlers. Those
 * four are kept in fields so unbind can detach their listeners. unbind nulls every field it set
 * and then target, so a second call throws.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * Holds the activity and the four clickable views for as long as the binding lives.
 */
public class CreateRankingActivity_ViewBinding<T extends CreateRankingActivity> implements Unbinder {
  protected T target;

  private View uploadView;

  private View uploadImgView;

  private View reuploadView;

  private View photoView;

  public CreateRankingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks the id or holds a
    // view of another type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // For views that also get a handler, the view is fetched once, cast for the field, and kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'mUpload' and method 'onUpload'");
    target.mUpload = finder.castView(view, R.id.btn_upload, "field 'mUpload'", TextView.class);
    uploadView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onUpload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_img, "field 'mUploadImg' and method 'onUploadImg'");
    target.mUploadImg = finder.castView(view, R.id.btn_upload_img, "field 'mUploadImg'", TextView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImg();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reupload, "field 'mReupload' and method 'onReload'");
    target.mReupload = finder.castView(view, R.id.btn_reupload, "field 'mReupload'", TextView.class);
    reuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
    target.mResult = finder.findRequiredViewAsType(source, R.id.txt_result, "field 'mResult'", TextView.class);
    // btn_photo lands in the field named layoutEmpty as an ImageView, and its clicks go to
    // onPhoto.
    view = finder.findRequiredView(source, R.id.btn_photo, "field 'layoutEmpty' and method 'onPhoto'");
    target.layoutEmpty = finder.castView(view, R.id.btn_photo, "field 'layoutEmpty'", ImageView.class);
    photoView = view;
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
    // target is nulled at the end of unbind, so a second call stops here.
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

    // Listeners are removed before the view references are dropped, so a detached view no longer
    // calls into the activity.
    uploadView.setOnClickListener(null);
    uploadView = null;
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
    reuploadView.setOnClickListener(null);
    reuploadView = null;
    photoView.setOnClickListener(null);
    photoView = null;

    this.target = null;
  }
}
