/*
 * Assigns CreateTopicActivity's four bound views by id, checking each view's type, and clears them
 * again on unbind. No click listeners are set, so only the target is tracked. target is nulled at
 * the end of unbind, so calling it twice throws.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class CreateTopicActivity_ViewBinding<T extends CreateTopicActivity> implements Unbinder {
  protected T target;

  public CreateTopicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with the quoted field
    // description.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_my_topics, "field 'recyclerView'", RecyclerView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.et_label, "field 'editText'", EditText.class);
    target.mCounter = finder.findRequiredViewAsType(source, R.id.et_counter, "field 'mCounter'", EditTextCounter.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.editText = null;
    target.mCounter = null;

    this.target = null;
  }
}
