/*
 * Fills every @BindView field of the post holder from its item view, one required lookup per
 * field, and clears them all again on unbind. Construction throws if any id is missing or a view
 * has the wrong class, so the post layout has to keep all sixteen ids. The holder fields must not
 * be private, since this class assigns them directly from the same package.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ExpandableTextView;

public class TopicAdapter$TopicViewHolder_ViewBinding<T extends TopicAdapter.TopicViewHolder> implements Unbinder {
  protected T target;

  public TopicAdapter$TopicViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhoto'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.mPlace = finder.findRequiredViewAsType(source, R.id.txt_place, "field 'mPlace'", TextView.class);
    // Fields declared as plain View use findRequiredView, which checks that the id is present but
    // not the view's class.
    target.mLayoutPlace = finder.findRequiredView(source, R.id.layout_place, "field 'mLayoutPlace'");
    target.photoLayout = finder.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'photoLayout'", BGANinePhotoLayout.class);
    target.mLike = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mLike'", TextView.class);
    target.mImgLike = finder.findRequiredViewAsType(source, R.id.img_like, "field 'mImgLike'", ImageView.class);
    target.btnChat = finder.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", LinearLayout.class);
    target.btnLike = finder.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", LinearLayout.class);
    target.expandableTextView = finder.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableTextView'", ExpandableTextView.class);
    target.voiceLayout = finder.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
    target.mVoice = finder.findRequiredViewAsType(source, R.id.txt_voice, "field 'mVoice'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.img_gender, "field 'mGender'", ImageView.class);
    // Plain View field again, so only presence is checked.
    target.mBtnMenu = finder.findRequiredView(source, R.id.btn_menu, "field 'mBtnMenu'");
    // Plain View field; presence only.
    target.mViewSelfOnly = finder.findRequiredView(source, R.id.layout_self_only, "field 'mViewSelfOnly'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoto = null;
    target.mName = null;
    target.mTime = null;
    target.mPlace = null;
    target.mLayoutPlace = null;
    target.photoLayout = null;
    target.mLike = null;
    target.mImgLike = null;
    target.btnChat = null;
    target.btnLike = null;
    target.expandableTextView = null;
    target.voiceLayout = null;
    target.mVoice = null;
    target.mGender = null;
    target.mBtnMenu = null;
    target.mViewSelfOnly = null;

    // Clearing target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
