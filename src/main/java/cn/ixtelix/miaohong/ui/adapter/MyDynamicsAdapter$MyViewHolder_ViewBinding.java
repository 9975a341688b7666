/*
 * Fills, and later clears, the twelve view fields of a MyDynamicsAdapter.MyViewHolder. The
 * constructor looks up each view by id in the source view and writes it straight into the holder's
 * package-visible fields. unbind sets those same fields to null and drops its reference to the
 * holder, so an instance can be unbound only once.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.ixtelix.miaohong.R;

public class MyDynamicsAdapter$MyViewHolder_ViewBinding<T extends MyDynamicsAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind call
   * is detected and rejected.
   */
  protected T target;

  public MyDynamicsAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. A layout that lacks one of these ids fails here, with the quoted
    // field name in the error message, instead of leaving a null field behind.
    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    // The AsType lookups also cast to the given class, so an id that points at a different widget
    // type fails during binding rather than later in the adapter.
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mVoiceLayout = finder.findRequiredViewAsType(source, R.id.voice_layout, "field 'mVoiceLayout'", RelativeLayout.class);
    target.mTvVoice = finder.findRequiredViewAsType(source, R.id.txt_voice, "field 'mTvVoice'", TextView.class);
    target.mPhotoLayout = finder.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'mPhotoLayout'", BGANinePhotoLayout.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mSelfOnly = finder.findRequiredView(source, R.id.layout_self_only, "field 'mSelfOnly'");
    target.mBtnLike = finder.findRequiredViewAsType(source, R.id.btn_like, "field 'mBtnLike'", LinearLayout.class);
    target.mTvLike = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLike'", TextView.class);
    target.mBtnMenu = finder.findRequiredView(source, R.id.btn_menu, "field 'mBtnMenu'");
    target.mLayoutPlace = finder.findRequiredView(source, R.id.layout_place, "field 'mLayoutPlace'");
    target.mTvPlace = finder.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mTvTime = null;
    target.mVoiceLayout = null;
    target.mTvVoice = null;
    target.mPhotoLayout = null;
    target.mTvContent = null;
    target.mSelfOnly = null;
    target.mBtnLike = null;
    target.mTvLike = null;
    target.mBtnMenu = null;
    target.mLayoutPlace = null;
    target.mTvPlace = null;

    this.target = null;
  }
}
