/*
 * Binds ArticleH5Activity's title bar, web view and progress bar by id and casts each to its
 * field's type.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * Looks up the required views, throwing if any is missing from the layout; unbind clears them.
 */
public class ArticleH5Activity_ViewBinding<T extends ArticleH5Activity> implements Unbinder {
  protected T target;

  public ArticleH5Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;

    // Clearing target marks the binding as spent, which the check above relies on.
    this.target = null;
  }
}
