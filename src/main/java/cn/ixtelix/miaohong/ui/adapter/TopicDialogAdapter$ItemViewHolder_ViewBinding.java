package cn.ixtelix.miaohong.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class TopicDialogAdapter$ItemViewHolder_ViewBinding<T extends TopicDialogAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public TopicDialogAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTopic = finder.findRequiredViewAsType(source, R.id.txt_topic, "field 'mTopic'", TextView.class);
    target.mFocus = finder.findRequiredViewAsType(source, R.id.txt_focus, "field 'mFocus'", TextView.class);
    target.mBtn = finder.findRequiredViewAsType(source, R.id.btn_topic, "field 'mBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopic = null;
    target.mFocus = null;
    target.mBtn = null;

    this.target = null;
  }
}
