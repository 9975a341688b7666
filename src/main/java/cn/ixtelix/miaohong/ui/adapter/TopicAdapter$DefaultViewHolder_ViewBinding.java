/*
 * Fills the header holder's label, inside button, close button and layout fields from its item
 * view, one required lookup per field, and nulls them all again on unbind. Construction throws at
 * once if any of the four ids is missing or its view has the wrong class.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TopicAdapter$DefaultViewHolder_ViewBinding<T extends TopicAdapter.DefaultViewHolder> implements Unbinder {
  protected T target;

  public TopicAdapter$DefaultViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLabel = finder.findRequiredViewAsType(source, R.id.txt_label, "field 'mLabel'", TextView.class);
    target.btnInside = finder.findRequiredViewAsType(source, R.id.btn_inside, "field 'btnInside'", TextView.class);
    target.btnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout_defalut, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind throws because the first one left it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;
    target.btnInside = null;
    target.btnClose = null;
    target.mLayout = null;

    // Clearing target last is what makes a later unbind fail at the check above.
    this.target = null;
  }
}
