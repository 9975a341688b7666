/*
 * Connects TabChooseFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the fragment's matching field; ButterKnife's required lookup fails if an
 * id is missing or has the wrong type. It also routes next-button clicks to onNext. unbind
 * reverses all of this and may run only once.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;

public class TabChooseFragment_ViewBinding<T extends TabChooseFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on it in the constructor.
   */
  private View btnNextView;

  public TabChooseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.flowLayout1 = finder.findRequiredViewAsType(source, R.id.flow_layout1, "field 'flowLayout1'", FlowLayout.class);
    target.flowLayout2 = finder.findRequiredViewAsType(source, R.id.flow_layout2, "field 'flowLayout2'", FlowLayout.class);
    target.flowLayout3 = finder.findRequiredViewAsType(source, R.id.flow_layout3, "field 'flowLayout3'", FlowLayout.class);
    target.flowLayout4 = finder.findRequiredViewAsType(source, R.id.flow_layout4, "field 'flowLayout4'", FlowLayout.class);
    target.flowLayout5 = finder.findRequiredViewAsType(source, R.id.flow_layout5, "field 'flowLayout5'", FlowLayout.class);
    target.flowLayout6 = finder.findRequiredViewAsType(source, R.id.flow_layout6, "field 'flowLayout6'", FlowLayout.class);
    target.flowLayout7 = finder.findRequiredViewAsType(source, R.id.flow_layout7, "field 'flowLayout7'", FlowLayout.class);
    target.flowLayout8 = finder.findRequiredViewAsType(source, R.id.flow_layout8, "field 'flowLayout8'", FlowLayout.class);
    target.flowLayout9 = finder.findRequiredViewAsType(source, R.id.flow_layout9, "field 'flowLayout9'", FlowLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // clicks. This is separate from the 2000 ms window that onNext applies itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowLayout1 = null;
    target.flowLayout2 = null;
    target.flowLayout3 = null;
    target.flowLayout4 = null;
    target.flowLayout5 = null;
    target.flowLayout6 = null;
    target.flowLayout7 = null;
    target.flowLayout8 = null;
    target.flowLayout9 = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
