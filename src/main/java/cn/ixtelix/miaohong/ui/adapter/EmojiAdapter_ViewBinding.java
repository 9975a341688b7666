/*
 * Binds the txt_emoji TextView of the given source into target.mEmoji, failing at construction if
 * it is missing or of another type. unbind nulls the field and throws if it is called again.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class EmojiAdapter_ViewBinding<T extends EmojiAdapter> implements Unbinder {
  protected T target;

  public EmojiAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEmoji = finder.findRequiredViewAsType(source, R.id.txt_emoji, "field 'mEmoji'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmoji = null;

    this.target = null;
  }
}
