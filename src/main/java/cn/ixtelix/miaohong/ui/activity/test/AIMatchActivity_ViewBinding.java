/*
 * Wires AIMatchActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field, then attaches DebouncingOnClickListeners to six
 * buttons that call the activity's click methods. The button views are kept in fields so unbind
 * can later detach their listeners. unbind clears the activity's view fields and the listeners,
 * and it can succeed only once.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class AIMatchActivity_ViewBinding<T extends AIMatchActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind detects that null.
   */
  protected T target;

  /**
   * Each of these button fields pairs with one click handler below and is held only so unbind can
   * remove its listener.
   */
  private View view2131558561;

  private View view2131558562;

  private View view2131558556;

  private View view2131558557;

  private View view2131558550;

  private View view2131558538;

  /**
   * The findRequired lookups fail here, with the quoted field or method name in the message, when
   * an id is missing from the layout, so no field is left null.
   */
  public AIMatchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout_match, "field 'mLayout'", RelativeLayout.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", LinearLayout.class);
    target.mDeleteLayout = finder.findRequiredViewAsType(source, R.id.layout_delete, "field 'mDeleteLayout'", LinearLayout.class);
    target.mResetLayout = finder.findRequiredViewAsType(source, R.id.layout_reset, "field 'mResetLayout'", LinearLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.labelRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_label, "field 'labelRecyclerView'", RecyclerView.class);
    target.mPage = finder.findRequiredViewAsType(source, R.id.page, "field 'mPage'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerView'", RecyclerViewPager.class);
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'onHome'");
    view2131558561 = view;
    // Rapid repeat taps are filtered, so a quick double tap on any of these buttons does not run
    // its handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_match, "method 'onReset'");
    view2131558562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onChat'");
    view2131558556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onDelete'");
    view2131558557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    // btn_reset calls resetMatch, which waits for ResetMatchActivity's result, while
    // btn_reset_match above calls onReset, which closes the activity at once.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'resetMatch'");
    view2131558550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetMatch();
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

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, and any later use of them sees null.
    target.mLayout = null;
    target.mEmpty = null;
    target.mDeleteLayout = null;
    target.mResetLayout = null;
    target.titleBar = null;
    target.mRoot = null;
    target.labelRecyclerView = null;
    target.mPage = null;
    target.mRecyclerView = null;

    // Listeners are detached before the references are dropped, so these buttons no longer call
    // into the activity.
    view2131558561.setOnClickListener(null);
    view2131558561 = null;
    view2131558562.setOnClickListener(null);
    view2131558562 = null;
    view2131558556.setOnClickListener(null);
    view2131558556 = null;
    view2131558557.setOnClickListener(null);
    view2131558557 = null;
    view2131558550.setOnClickListener(null);
    view2131558550 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    this.target = null;
  }
}
