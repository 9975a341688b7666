/*
 * Connects RankingFragment to its layout. It looks up five views by id and assigns them to the
 * fragment's fields, and it wires btn_click to onClick and btn_update to onUpdate. The two button
 * views are kept in this object, because the fragment has no fields for them, so unbind can remove
 * their listeners. After unbind, the fragment's fields and these references are all null.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.TimeTextView;

public class RankingFragment_ViewBinding<T extends RankingFragment> implements Unbinder {
  protected T target;

  private View btnClickView;
  private View btnUpdateView;

  public RankingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the member in that error.
    target.mTimer = finder.findRequiredViewAsType(source, R.id.timer, "field 'mTimer'", TimeTextView.class);
    target.rankingRecyclerView = finder.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rankingRecyclerView'", RecyclerView.class);
    target.randomRecyclerView = finder.findRequiredViewAsType(source, R.id.rl_random, "field 'randomRecyclerView'", RecyclerView.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", LinearLayout.class);
    target.mRandom = finder.findRequiredViewAsType(source, R.id.layout_random, "field 'mRandom'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_click, "method 'onClick'");
    btnClickView = view;
    // A debounced listener skips a click that comes right after an earlier one, so a quick double
    // tap starts one activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update, "method 'onUpdate'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimer = null;
    target.rankingRecyclerView = null;
    target.randomRecyclerView = null;
    target.mEmpty = null;
    target.mRandom = null;

    // The listeners are removed through the references saved in the constructor, so the buttons no
    // longer call into this fragment.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
