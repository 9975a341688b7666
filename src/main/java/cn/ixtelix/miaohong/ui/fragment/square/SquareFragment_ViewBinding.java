/*
 * Connects SquareFragment to its layout. It assigns the tab host, both buttons and four text views
 * to the fragment's fields, and it sends debounced clicks on the left and right buttons to onLeft
 * and onRight. The button views are also kept in this object so that unbind can detach their
 * listeners. After unbind, every fragment field and both kept references are null, and unbinding a
 * second time throws.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
  protected T target;

  private View btnLeftView;
  private View btnRightView;

  public SquareFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", TabHost.class);
    View view;
    // btn_left is both a field and a click target, so the view is found once, and castView checks
    // that it is a RelativeLayout before it is assigned.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'", RelativeLayout.class);
    btnLeftView = view;
    // target is final, so this listener calls onLeft on the fragment that was bound here, even
    // after the field this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    target.mLeft = finder.findRequiredViewAsType(source, R.id.view_left, "field 'mLeft'", TextView.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.view_right, "field 'mRight'", TextView.class);
    target.mTopic = finder.findRequiredViewAsType(source, R.id.txt_topic, "field 'mTopic'", TextView.class);
    target.mRanking = finder.findRequiredViewAsType(source, R.id.txt_ranking, "field 'mRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.mLeft = null;
    target.mRight = null;
    target.mTopic = null;
    target.mRanking = null;

    // The listeners are cleared through the kept views, so the buttons stop calling onLeft and
    // onRight once the fragment is unbound.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
