/*
 * Fills the four TextView fields of an AnalysisAdapter.ItemViewHolder from a source view and
 * clears them on unbind. The kept target lets unbind run once; a second call fails because the
 * target is already null.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AnalysisAdapter$ItemViewHolder_ViewBinding<T extends AnalysisAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public AnalysisAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must name a TextView in the layout, or the lookup fails with an error naming the
    // field.
    target.question = finder.findRequiredViewAsType(source, R.id.txt_question, "field 'question'", TextView.class);
    target.fAnswer = finder.findRequiredViewAsType(source, R.id.txt_message, "field 'fAnswer'", TextView.class);
    target.mAnswer = finder.findRequiredViewAsType(source, R.id.txt_message2, "field 'mAnswer'", TextView.class);
    target.mAnalysis = finder.findRequiredViewAsType(source, R.id.txt_analysis, "field 'mAnalysis'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.question = null;
    target.fAnswer = null;
    target.mAnswer = null;
    target.mAnalysis = null;

    this.target = null;
  }
}
