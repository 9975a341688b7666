/*
 * Connects an AssistantDialog to its layout. The constructor looks up each view by id in source,
 * casts it into the matching dialog field, and attaches click listeners that forward to the
 * dialog's handler methods. The view fields keep every view that got a listener, so unbind can
 * detach each listener and then null both the dialog's fields and its own references. After
 * unbind, target is null, and a second unbind throws.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AssistantDialog_ViewBinding<T extends AssistantDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled. It is cleared by unbind and checked there to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131558853;

  private View view2131558854;

  private View view2131558856;

  private View view2131558864;

  private View view2131558865;

  private View view2131558866;

  private View view2131558859;

  private View view2131558858;

  private View view2131558860;

  public AssistantDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is absent from source. A layout missing any of these views
    // therefore breaks binding at construction rather than later.
    target.mContent = finder.findRequiredViewAsType(source, R.id.txt, "field 'mContent'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mLayout2 = finder.findRequiredViewAsType(source, R.id.btn_container2, "field 'mLayout2'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast into the field,
    // remembered, and then given a listener.
    view = finder.findRequiredView(source, R.id.txt_left, "field 'mLeft' and method 'onClickLeftOrRight'");
    target.mLeft = finder.castView(view, R.id.txt_left, "field 'mLeft'", TextView.class);
    view2131558853 = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does not
    // run the dialog's handler, and its dismiss and listener call, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftOrRight(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right, "field 'mRight' and method 'onClickLeftOrRight'");
    target.mRight = finder.castView(view, R.id.txt_right, "field 'mRight'", TextView.class);
    view2131558854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftOrRight(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_middle, "field 'mTvMiddle' and method 'onClickMiddle'");
    target.mTvMiddle = finder.castView(view, R.id.txt_middle, "field 'mTvMiddle'", TextView.class);
    view2131558856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMiddle();
      }
    });
    target.mLayout1 = finder.findRequiredViewAsType(source, R.id.btn_container1, "field 'mLayout1'", RelativeLayout.class);
    target.mLayout3 = finder.findRequiredViewAsType(source, R.id.btn_container3, "field 'mLayout3'", RelativeLayout.class);
    target.dialogLayout = finder.findRequiredViewAsType(source, R.id.view_layout, "field 'dialogLayout'", RelativeLayout.class);
    target.questionLayout = finder.findRequiredViewAsType(source, R.id.view_layout2, "field 'questionLayout'", RelativeLayout.class);
    target.mQuestion = finder.findRequiredViewAsType(source, R.id.txt_question, "field 'mQuestion'", TextView.class);
    view = finder.findRequiredView(source, R.id.txt_answer1, "field 'mAnswer1' and method 'onClickAnswer1'");
    target.mAnswer1 = finder.castView(view, R.id.txt_answer1, "field 'mAnswer1'", TextView.class);
    view2131558864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnswer1();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_answer2, "field 'mAnswer2' and method 'onClickAnswer2'");
    target.mAnswer2 = finder.castView(view, R.id.txt_answer2, "field 'mAnswer2'", TextView.class);
    view2131558865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnswer2();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_answer3, "field 'mAnswer3' and method 'onClickAnswer3'");
    target.mAnswer3 = finder.castView(view, R.id.txt_answer3, "field 'mAnswer3'", TextView.class);
    view2131558866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnswer3();
      }
    });
    // txt1, txt2 and txt3 have no dialog field. They are found only to attach onClickChoice, which
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.txt1, "method 'onClickChoice'");
    view2131558859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt2, "method 'onClickChoice'");
    view2131558858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt3, "method 'onClickChoice'");
    view2131558860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoice(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Fields are nulled before listeners are removed,
   * and the view references must still be set at that point, so this can run only once per
   * binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mImg = null;
    target.mLayout2 = null;
    target.mLeft = null;
    target.mRight = null;
    target.mTvMiddle = null;
    target.mLayout1 = null;
    target.mLayout3 = null;
    target.dialogLayout = null;
    target.questionLayout = null;
    target.mQuestion = null;
    target.mAnswer1 = null;
    target.mAnswer2 = null;
    target.mAnswer3 = null;

    view2131558853.setOnClickListener(null);
    view2131558853 = null;
    view2131558854.setOnClickListener(null);
    view2131558854 = null;
    view2131558856.setOnClickListener(null);
    view2131558856 = null;
    view2131558864.setOnClickListener(null);
    view2131558864 = null;
    view2131558865.setOnClickListener(null);
    view2131558865 = null;
    view2131558866.setOnClickListener(null);
    view2131558866 = null;
    view2131558859.setOnClickListener(null);
    view2131558859 = null;
    view2131558858.setOnClickListener(null);
    view2131558858 = null;
    view2131558860.setOnClickListener(null);
    view2131558860 = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }
}
