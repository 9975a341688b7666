/*
 * Looks up every view MyTaskActivity uses, stores each in the matching activity field, and
 * attaches click listeners that forward to the activity's handlers; unbind then undoes all of it.
 * The constructor binds in one pass and fails on the first required view missing from the layout.
 * unbind must follow exactly once, because it clears target and a second call throws. Clickable
 * views are also kept in private fields here, since unbind needs them to remove listeners after
 * the activity's own fields are nulled.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MyTaskActivity_ViewBinding<T extends MyTaskActivity> implements Unbinder {
  /**
   * Null after unbind; this is also what makes a second unbind fail.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the back and task buttons
   * have no field in the activity, so these fields are their only reference.
   */
  private View fab1View;

  private View fab2View;

  private View fab3View;

  private View clickBgView;

  private View imgAiView;

  private View backView;

  private View btnPowerView;

  private View btnMatchView;

  private View btnNewTalkView;

  private View btnTalkTwiceView;

  private View btnTaskTogetherView;

  private View btnCutRedlineView;

  public MyTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method for
    // that error; castView then checks that the view has the expected type.
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickfan'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    fab1View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run again, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickfan'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickfan'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    // Views that only display use findRequiredViewAsType and keep no reference here, since they
    // have no listener to remove.
    target.button = finder.findRequiredViewAsType(source, R.id.layout_button, "field 'button'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.click_bg, "field 'mBG' and method 'onClickBg'");
    target.mBG = finder.castView(view, R.id.click_bg, "field 'mBG'", RelativeLayout.class);
    clickBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    // The AI image shares onClickfan with the three menu entries; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.img_ai, "field 'mImg' and method 'onClickfan'");
    target.mImg = finder.castView(view, R.id.img_ai, "field 'mImg'", ImageView.class);
    imgAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    target.mPower = finder.findRequiredViewAsType(source, R.id.txt_power, "field 'mPower'", TextView.class);
    target.isMatch = finder.findRequiredViewAsType(source, R.id.txt_match, "field 'isMatch'", TextView.class);
    target.isNewTalk = finder.findRequiredViewAsType(source, R.id.txt_new_talk, "field 'isNewTalk'", TextView.class);
    target.isTwice = finder.findRequiredViewAsType(source, R.id.txt_talk_twice, "field 'isTwice'", TextView.class);
    target.isTogether = finder.findRequiredViewAsType(source, R.id.txt_task_together, "field 'isTogether'", TextView.class);
    target.isCut = finder.findRequiredViewAsType(source, R.id.txt_cut_redline, "field 'isCut'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // All six task buttons forward to the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_power, "method 'onClick'");
    btnPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_match, "method 'onClick'");
    btnMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new_talk, "method 'onClick'");
    btnNewTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_talk_twice, "method 'onClick'");
    btnTalkTwiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_task_together, "method 'onClick'");
    btnTaskTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cut_redline, "method 'onClick'");
    btnCutRedlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the fields can be cleared through it; a null target
    // means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first, so the activity holds no views after unbind.
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.button = null;
    target.mBG = null;
    target.mImg = null;
    target.mPower = null;
    target.isMatch = null;
    target.isNewTalk = null;
    target.isTwice = null;
    target.isTogether = null;
    target.isCut = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable from its view.
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    clickBgView.setOnClickListener(null);
    clickBgView = null;
    imgAiView.setOnClickListener(null);
    imgAiView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnPowerView.setOnClickListener(null);
    btnPowerView = null;
    btnMatchView.setOnClickListener(null);
    btnMatchView = null;
    btnNewTalkView.setOnClickListener(null);
    btnNewTalkView = null;
    btnTalkTwiceView.setOnClickListener(null);
    btnTalkTwiceView = null;
    btnTaskTogetherView.setOnClickListener(null);
    btnTaskTogetherView = null;
    btnCutRedlineView.setOnClickListener(null);
    btnCutRedlineView = null;

    // Cleared last; this is what makes a repeated unbind throw.
    this.target = null;
  }
}
