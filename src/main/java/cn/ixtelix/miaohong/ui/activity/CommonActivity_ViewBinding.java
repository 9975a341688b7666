/*
 * Binds CommonActivity's title bar, WebView and progress bar from the source at construction,
 * failing if any of them is missing or of another type, and nulls them again in unbind.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * <p> 自定义ButterKnife的bind方法</p>
 */
public class CommonActivity_ViewBinding<T extends CommonActivity> implements Unbinder {

    protected T target;

    public CommonActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.mWebView = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
