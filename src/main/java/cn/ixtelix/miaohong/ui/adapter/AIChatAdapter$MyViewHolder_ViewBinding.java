/*
 * Fills every view field of an AIChatAdapter.MyViewHolder from a source view, and clears them
 * again on unbind. The constructor does all lookups at once through the Finder, so a holder is
 * fully wired before the adapter first touches it. The kept target is the state shared between the
 * two steps: unbind uses it to know which holder to clear and sets it to null afterwards, so
 * unbind works only once per binding.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

/**
 * Generic over subclasses of MyViewHolder so the same binding serves any holder type that extends
 * it.
 */
public class AIChatAdapter$MyViewHolder_ViewBinding<T extends AIChatAdapter.MyViewHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  protected T target;

  /**
   * Looks up each field's view by id in source; the quoted field name is the text ButterKnife puts
   * in its error when a required view is missing, so a layout lacking any of these ids fails here
   * rather than later in the adapter.
   */
  public AIChatAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewIntro = finder.findRequiredView(source, R.id.view_intro, "field 'mViewIntro'");
    target.mViewMenu = finder.findRequiredView(source, R.id.view_menu, "field 'mViewMenu'");
    target.mViewOption1 = finder.findRequiredView(source, R.id.view_option1, "field 'mViewOption1'");
    target.mViewOption2 = finder.findRequiredView(source, R.id.view_option2, "field 'mViewOption2'");
    target.mViewOption3 = finder.findRequiredView(source, R.id.view_option3, "field 'mViewOption3'");
    target.mViewOption4 = finder.findRequiredView(source, R.id.view_option4, "field 'mViewOption4'");
    target.mViewOption5 = finder.findRequiredView(source, R.id.view_option5, "field 'mViewOption5'");
    // The AsType lookups also check the view's class, so these ids must point to TextView or
    // ImageView widgets; the others accept any View.
    target.mBtnIntroConfirm = finder.findRequiredViewAsType(source, R.id.btn_intro_confirm, "field 'mBtnIntroConfirm'", TextView.class);
    target.mBtnIntroBack = finder.findRequiredView(source, R.id.iv_intro_back, "field 'mBtnIntroBack'");
    target.mBtnOption1 = finder.findRequiredViewAsType(source, R.id.btn_menu1, "field 'mBtnOption1'", TextView.class);
    target.mBtnOption2 = finder.findRequiredViewAsType(source, R.id.btn_menu2, "field 'mBtnOption2'", TextView.class);
    target.mBtnOption3 = finder.findRequiredViewAsType(source, R.id.btn_menu3, "field 'mBtnOption3'", TextView.class);
    target.mBtnOption4 = finder.findRequiredViewAsType(source, R.id.btn_menu4, "field 'mBtnOption4'", TextView.class);
    target.mBtnOption5 = finder.findRequiredViewAsType(source, R.id.btn_menu5, "field 'mBtnOption5'", TextView.class);
    target.mBtnMenuBack = finder.findRequiredView(source, R.id.iv_menu_back, "field 'mBtnMenuBack'");
    target.mIvOption1 = finder.findRequiredViewAsType(source, R.id.iv_option1, "field 'mIvOption1'", ImageView.class);
    target.mCardOption1 = finder.findRequiredView(source, R.id.card_option1, "field 'mCardOption1'");
    target.mBtnOption1Back = finder.findRequiredView(source, R.id.iv_option1_back, "field 'mBtnOption1Back'");
    target.mTvOption2Q1 = finder.findRequiredViewAsType(source, R.id.tv_option2_q1, "field 'mTvOption2Q1'", TextView.class);
    target.mTvOptions2Q2 = finder.findRequiredViewAsType(source, R.id.tv_option2_q2, "field 'mTvOptions2Q2'", TextView.class);
    target.mBtnOption2Back = finder.findRequiredView(source, R.id.iv_option2_back, "field 'mBtnOption2Back'");
    target.mIvOption3 = finder.findRequiredViewAsType(source, R.id.iv_option3, "field 'mIvOption3'", ImageView.class);
    target.mCardOption3 = finder.findRequiredView(source, R.id.card_option3, "field 'mCardOption3'");
    target.mBtnOption3Back = finder.findRequiredView(source, R.id.iv_option3_back, "field 'mBtnOption3Back'");
    target.mIvOption4 = finder.findRequiredViewAsType(source, R.id.iv_option4, "field 'mIvOption4'", ImageView.class);
    target.mCardOption4 = finder.findRequiredView(source, R.id.card_option4, "field 'mCardOption4'");
    target.mTvOption4Title = finder.findRequiredViewAsType(source, R.id.tv_option4_title, "field 'mTvOption4Title'", TextView.class);
    target.mBtnOption4Back = finder.findRequiredView(source, R.id.iv_option4_back, "field 'mBtnOption4Back'");
    target.mIvOption5 = finder.findRequiredViewAsType(source, R.id.iv_option5, "field 'mIvOption5'", ImageView.class);
    target.mCardOption5 = finder.findRequiredView(source, R.id.card_option5, "field 'mCardOption5'");
    target.mBtnOption5Back = finder.findRequiredView(source, R.id.iv_option5_back, "field 'mBtnOption5Back'");
  }

  /**
   * Drops the holder's references to its views so the views can be freed along with the layout.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewIntro = null;
    target.mViewMenu = null;
    target.mViewOption1 = null;
    target.mViewOption2 = null;
    target.mViewOption3 = null;
    target.mViewOption4 = null;
    target.mViewOption5 = null;
    target.mBtnIntroConfirm = null;
    target.mBtnIntroBack = null;
    target.mBtnOption1 = null;
    target.mBtnOption2 = null;
    target.mBtnOption3 = null;
    target.mBtnOption4 = null;
    target.mBtnOption5 = null;
    target.mBtnMenuBack = null;
    target.mIvOption1 = null;
    target.mCardOption1 = null;
    target.mBtnOption1Back = null;
    target.mTvOption2Q1 = null;
    target.mTvOptions2Q2 = null;
    target.mBtnOption2Back = null;
    target.mIvOption3 = null;
    target.mCardOption3 = null;
    target.mBtnOption3Back = null;
    target.mIvOption4 = null;
    target.mCardOption4 = null;
    target.mTvOption4Title = null;
    target.mBtnOption4Back = null;
    target.mIvOption5 = null;
    target.mCardOption5 = null;
    target.mBtnOption5Back = null;

    // Clearing the kept target last makes any later unbind hit the check above.
    this.target = null;
  }
}
