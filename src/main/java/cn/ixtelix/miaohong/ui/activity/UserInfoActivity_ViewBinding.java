/*
 * Butter Knife binding for UserInfoActivity. The constructor looks up each view by id, stores it
 * in the activity's annotated fields and attaches debouncing click listeners that call the
 * activity's @OnClick methods. Views that carry a listener are also kept in private fields so
 * unbind can detach them. unbind nulls the activity's view fields, the listener views and then
 * target, so it may run only once.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks this binding as spent.
   */
  protected T target;

  /**
   * Each listener-bearing view gets one field, kept so unbind can remove its listener. btn_chat
   * and btn_back have no activity field, so these fields are their only references.
   */
  private View view2131558626;

  private View view2131558883;

  private View view2131558884;

  private View view2131558885;

  private View view2131558886;

  private View view2131558625;

  private View view2131558556;

  private View view2131558538;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks the id. castView
    // then checks the view's type, so a mismatch between the layout and a field shows up at bind
    // time.
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickfan'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131558626 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. The clicked view is passed on so
    // onClickfan can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    // The four menu items share the main button's handler, each with its own listener instance.
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickfan'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    view2131558883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickfan'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    view2131558884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickfan'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    view2131558885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_4, "field 'fab4' and method 'onClickfan'");
    target.fab4 = finder.castView(view, R.id.fab_4, "field 'fab4'", TextView.class);
    view2131558886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    // layout_button has no click method, so no extra reference is kept for it.
    target.button = finder.findRequiredViewAsType(source, R.id.layout_button, "field 'button'", RelativeLayout.class);
    // click_bg is both a field and a click target, so it takes the combined lookup and cast like
    // the buttons above.
    view = finder.findRequiredView(source, R.id.click_bg, "field 'mBG' and method 'onClickBg'");
    target.mBG = finder.castView(view, R.id.click_bg, "field 'mBG'", RelativeLayout.class);
    view2131558625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhoto'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mGender = finder.findRequiredViewAsType(source, R.id.gender_img, "field 'mGender'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerView'", RecyclerView.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mInfo = finder.findRequiredViewAsType(source, R.id.txt_msg, "field 'mInfo'", TextView.class);
    target.mEmotion = finder.findRequiredViewAsType(source, R.id.txt_emotion, "field 'mEmotion'", TextView.class);
    target.mPro = finder.findRequiredViewAsType(source, R.id.txt_pro, "field 'mPro'", TextView.class);
    target.mBirth = finder.findRequiredViewAsType(source, R.id.txt_birth, "field 'mBirth'", TextView.class);
    target.mPlace = finder.findRequiredViewAsType(source, R.id.txt_place, "field 'mPlace'", TextView.class);
    target.mScope = finder.findRequiredViewAsType(source, R.id.txt_scope, "field 'mScope'", TextView.class);
    target.labelRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_label, "field 'labelRecyclerView'", RecyclerView.class);
    // btn_chat is bound only for its click, so the view goes into this class's field and not into
    // the activity.
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onChat'");
    view2131558556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Nulls every view field of the activity first, then detaches and drops each listener. Each
   * listener's anonymous class holds the target, so removing it lets go of the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.button = null;
    target.mBG = null;
    target.mPhoto = null;
    target.name = null;
    target.mGender = null;
    target.recyclerView = null;
    target.mRoot = null;
    target.mInfo = null;
    target.mEmotion = null;
    target.mPro = null;
    target.mBirth = null;
    target.mPlace = null;
    target.mScope = null;
    target.labelRecyclerView = null;

    // Setting the listener to null releases the anonymous listener and, through it, the activity.
    view2131558626.setOnClickListener(null);
    view2131558626 = null;
    view2131558883.setOnClickListener(null);
    view2131558883 = null;
    view2131558884.setOnClickListener(null);
    view2131558884 = null;
    view2131558885.setOnClickListener(null);
    view2131558885 = null;
    view2131558886.setOnClickListener(null);
    view2131558886 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    this.target = null;
  }
}
