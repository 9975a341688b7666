/*
 * Assigns each annotated view of FaceDetectFragment from the source and attaches debounced click
 * listeners that call onFaceDetect and onCompleteClick. The figure image and the complete button
 * are each looked up once for both their field and their handler, and those views are kept so
 * unbind can detach the listeners. unbind nulls every bound field and then the target, so it may
 * run only once; a second call throws IllegalStateException.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class FaceDetectFragment_ViewBinding<T extends FaceDetectFragment> implements Unbinder {
  protected T target;

  private View ivFigureView;

  private View btnCompleteView;

  public FaceDetectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because the same view backs both the field and the
    // click handler; a missing view or wrong type throws an error naming both.
    view = finder.findRequiredView(source, R.id.iv_figure, "field 'mIvFigure' and method 'onFaceDetect'");
    target.mIvFigure = finder.castView(view, R.id.iv_figure, "field 'mIvFigure'", ImageView.class);
    ivFigureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceDetect();
      }
    });
    target.mTvTag1 = finder.findRequiredViewAsType(source, R.id.tv_tag1, "field 'mTvTag1'", TextView.class);
    target.mTvTag2 = finder.findRequiredViewAsType(source, R.id.tv_tag2, "field 'mTvTag2'", TextView.class);
    target.mTvTag3 = finder.findRequiredViewAsType(source, R.id.tv_tag3, "field 'mTvTag3'", TextView.class);
    target.mTvTag4 = finder.findRequiredViewAsType(source, R.id.tv_tag4, "field 'mTvTag4'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvProgress = finder.findRequiredViewAsType(source, R.id.iv_progress, "field 'mIvProgress'", ImageView.class);
    target.mTvLoading = finder.findRequiredViewAsType(source, R.id.tv_laoding, "field 'mTvLoading'", TextView.class);
    // No cast is needed here because mBtnComplete is declared as a plain View.
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onCompleteClick'");
    target.mBtnComplete = view;
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFigure = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.mTvTag4 = null;
    target.mTvDesc = null;
    target.mIvProgress = null;
    target.mTvLoading = null;
    target.mBtnComplete = null;

    // The listeners capture the target, so removing them stops these views from holding the
    // fragment after unbind.
    ivFigureView.setOnClickListener(null);
    ivFigureView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;

    this.target = null;
  }
}
