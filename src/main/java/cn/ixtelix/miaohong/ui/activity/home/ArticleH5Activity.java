/*
 * Loads the page from the "URL" extra in a WebView with JavaScript on. The chrome client drives
 * the progress bar, the view client keeps navigation inside the WebView and sets the title, and
 * back walks the page history before it closes the screen.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * Shows the article page given by the "URL" extra; the page's own title becomes the title.
 */
public class ArticleH5Activity extends SimpleActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @Override
    protected int getLayout() {
        return R.layout.activity_common;
    }

    @Override
    protected void initEventAndData() {
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);
        // Turned on so scripted pages render and work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // The bar hides only at 100, so a new navigation shows it again from its first
                // progress update.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links open inside this page
                view.loadUrl(url);
                // Returning true tells the WebView the URL was handled here; the loadUrl above
                // keeps the link in this view.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is set only once a page finishes, so it stays at its previous value
                // while loading.
                titleBar.setTitle(view.getTitle());
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first; only at the first page does it close the
        // activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
