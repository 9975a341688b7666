/*
 * Connects a BeautyPicFragment to its layout. The constructor looks up each required view, casts
 * it into the fragment's field and attaches listeners that forward clicks and touches to the
 * fragment's handler methods. Views that get listeners are also kept in private fields, so unbind
 * can detach the listeners and clear both the fragment's view fields and its own references.
 * unbind may run once; a second call throws.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class BeautyPicFragment_ViewBinding<T extends BeautyPicFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * These references are kept only so unbind can remove listeners: fab2View holds the fab_1 view,
   * fab3View holds fab_2, fab4View holds fab_3 and fab5View holds fab_4.
   */
  private View fab2View;

  private View fab3View;

  private View fab4View;

  private View fab5View;

  private View clickBgView;

  private View btnFabView;

  private View txtLeaveView;

  private View btnUglyView;

  private View btnCommomView;

  private View btnNiceView;

  private View btnPerfectView;

  public BeautyPicFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every bound id must exist there.
    view = finder.findRequiredView(source, R.id.fab_1, "field 'fab1' and method 'onClickfan'");
    target.fab1 = finder.castView(view, R.id.fab_1, "field 'fab1'", TextView.class);
    fab2View = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClickfan, which
    // picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_2, "field 'fab2' and method 'onClickfan'");
    target.fab2 = finder.castView(view, R.id.fab_2, "field 'fab2'", TextView.class);
    fab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_3, "field 'fab3' and method 'onClickfan'");
    target.fab3 = finder.castView(view, R.id.fab_3, "field 'fab3'", TextView.class);
    fab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_4, "field 'fab4' and method 'onClickfan'");
    target.fab4 = finder.castView(view, R.id.fab_4, "field 'fab4'", TextView.class);
    fab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    // layout_button gets no listener, so only the field is set.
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
    target.bgUgly = finder.findRequiredViewAsType(source, R.id.bg_ugly, "field 'bgUgly'", RelativeLayout.class);
    target.bgCommon = finder.findRequiredViewAsType(source, R.id.bg_common, "field 'bgCommon'", RelativeLayout.class);
    target.bgNice = finder.findRequiredViewAsType(source, R.id.bg_nice, "field 'bgNice'", RelativeLayout.class);
    target.bgPerfect = finder.findRequiredViewAsType(source, R.id.bg_perfect, "field 'bgPerfect'", RelativeLayout.class);
    // btn_fab shares onClickfan with the four menu buttons; the view id decides the action.
    view = finder.findRequiredView(source, R.id.btn_fab, "field 'mImg' and method 'onClickfan'");
    target.mImg = finder.castView(view, R.id.btn_fab, "field 'mImg'", ImageView.class);
    btnFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfan(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_leave, "field 'mLeave' and method 'onLeave'");
    target.mLeave = finder.castView(view, R.id.txt_leave, "field 'mLeave'", TextView.class);
    txtLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave();
      }
    });
    target.mIntro = finder.findRequiredViewAsType(source, R.id.txt_intro, "field 'mIntro'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerView'", RecyclerViewPager.class);
    // The rating buttons have no fields. Each gets a click listener that calls onClick and a touch
    // listener that calls onTouch.
    view = finder.findRequiredView(source, R.id.btn_ugly, "method 'onClick' and method 'onTouch'");
    btnUglyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment's return value is passed through unchanged; it returns false, so the touch is
    // not consumed and the click listener still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouch(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commom, "method 'onClick' and method 'onTouch'");
    btnCommomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouch(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nice, "method 'onClick' and method 'onTouch'");
    btnNiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouch(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_perfect, "method 'onClick' and method 'onTouch'");
    btnPerfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouch(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.button = null;
    target.mBG = null;
    target.bgUgly = null;
    target.bgCommon = null;
    target.bgNice = null;
    target.bgPerfect = null;
    target.mImg = null;
    target.mLeave = null;
    target.mIntro = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped; the rating buttons also lose their
    // touch listeners.
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab3View.setOnClickListener(null);
    fab3View = null;
    fab4View.setOnClickListener(null);
    fab4View = null;
    fab5View.setOnClickListener(null);
    fab5View = null;
    clickBgView.setOnClickListener(null);
    clickBgView = null;
    btnFabView.setOnClickListener(null);
    btnFabView = null;
    txtLeaveView.setOnClickListener(null);
    txtLeaveView = null;
    btnUglyView.setOnClickListener(null);
    btnUglyView.setOnTouchListener(null);
    btnUglyView = null;
    btnCommomView.setOnClickListener(null);
    btnCommomView.setOnTouchListener(null);
    btnCommomView = null;
    btnNiceView.setOnClickListener(null);
    btnNiceView.setOnTouchListener(null);
    btnNiceView = null;
    btnPerfectView.setOnClickListener(null);
    btnPerfectView.setOnTouchListener(null);
    btnPerfectView = null;

    // Marks the binding as cleared for the check at the start of unbind.
    this.target = null;
  }
}
