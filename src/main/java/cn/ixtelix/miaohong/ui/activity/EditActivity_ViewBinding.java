/*
 * Connects an EditActivity's view fields and button handlers to views found in a source object,
 * and undoes that connection later. The constructor looks up ten required views, checks each
 * against its expected type and stores it on the target. It then finds seven button views, keeps
 * each one in its own field, and gives each a debouncing click listener that calls a matching
 * no-argument handler on the target. unbind reverses all of this and clears the target reference,
 * so it works once per binding and a second call throws.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * The type parameter lets this binding serve subclasses of EditActivity as well, because it only
 * touches fields and handlers declared on EditActivity.
 */
public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  protected T target;

  /**
   * The seven private View fields each hold one button that received a listener, so unbind can
   * detach it without searching the view hierarchy again.
   */
  private View view2131558646;

  private View view2131558648;

  private View view2131558651;

  private View view2131558653;

  private View view2131558655;

  private View view2131558658;

  private View view2131558660;

  public EditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and the quoted text
    // names the field in that failure message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_photos, "field 'mRecyclerView'", RecyclerView.class);
    target.mNickname = finder.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mNickname'", TextView.class);
    target.mBirth = finder.findRequiredViewAsType(source, R.id.txt_birth, "field 'mBirth'", TextView.class);
    target.mScope = finder.findRequiredViewAsType(source, R.id.txt_scope, "field 'mScope'", TextView.class);
    target.mRelation = finder.findRequiredViewAsType(source, R.id.txt_relation, "field 'mRelation'", TextView.class);
    target.mSign = finder.findRequiredViewAsType(source, R.id.txt_sign, "field 'mSign'", TextView.class);
    target.mPro = finder.findRequiredViewAsType(source, R.id.txt_pro, "field 'mPro'", TextView.class);
    target.mPlace = finder.findRequiredViewAsType(source, R.id.txt_place, "field 'mPlace'", TextView.class);
    target.flowLayout = finder.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLayout'", FlowLayout.class);
    // The one local variable is reused for every button, so the field assignment on the next line
    // is what keeps each reference for unbind.
    View view = finder.findRequiredView(source, R.id.btn_nickname, "method 'onNickName'");
    view2131558646 = view;
    // The Butter Knife debouncing listener filters rapid repeat clicks before doClick runs, so a
    // double tap does not open the same editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that the anonymous listener can capture it; the listener keeps the
        // activity reachable until unbind detaches it.
        target.onNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_birth, "method 'onBirth'");
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirth();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_label, "method 'onLabel'");
    view2131558651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_relation, "method 'onRelation'");
    view2131558653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelation();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'onSign'");
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pro, "method 'onPro'");
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPro();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_place, "method 'onPlace'");
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlace();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is read once, both for the cleared check and for nulling the fields.
    T target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mNickname = null;
    target.mBirth = null;
    target.mScope = null;
    target.mRelation = null;
    target.mSign = null;
    target.mPro = null;
    target.mPlace = null;
    target.flowLayout = null;

    // Removing each listener drops the anonymous object that holds the target, and nulling the
    // field releases the view itself.
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558653.setOnClickListener(null);
    view2131558653 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;

    // Done last so that the check at the top rejects any later call.
    this.target = null;
  }
}
