/*
 * Shows a help or agreement page in a WebView, choosing the page and title from the launching
 * intent. The "COMMON" flag overrides the type with a random pick among the match, task and train
 * pages. Without it the "TYPE" extra selects the page, and "URL" is used only for the skill type.
 * The chrome client drives a progress bar that fades out when loading completes, and the view
 * client keeps links inside this WebView and retitles the bar with each loaded page's title.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class CommonActivity extends SimpleActivity {
    /**
     * Type codes read from the "TYPE" extra; an unlisted value sets no title and loads nothing.
     */
    public static final int TYPE_AGREEMENT = 0;
    public static final int TYPE_MATCH = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_TRAIN = 3;
    public static final int TYPE_SKILL = 4;
    /**
     * Bundled page read from the app's assets rather than from the network.
     */
    public static final String URL_AGREEMENT = "file:///android_asset/agreement.html";
    private static final String URL_SKILL = "http://docs.example/app/project6/index.html";
    private static final String URL_MATCH = "http://docs.example/app/match_explain.html";
    private static final String URL_TASK = "http://docs.example/app/task_explain.html";
    private static final String URL_TRAIN = "http://docs.example/app/train_explain.html";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private int mType = TYPE_AGREEMENT;
    private boolean isCommon = false;
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.activity_common;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setBackgroundDrawableResource(R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initEventAndData() {
        // Defaults apply when extras are absent: agreement type, not common, and no custom url.
        mType = getIntent().getIntExtra("TYPE", TYPE_AGREEMENT);
        isCommon = getIntent().getBooleanExtra("COMMON", false);
        url = getIntent().getStringExtra("URL");
        if (isCommon) {
            titleBar.setTitle("常见问题");
        } else {
            switch (mType) {
                case TYPE_AGREEMENT:
                    titleBar.setTitle("用户协议");
                    break;
                case TYPE_MATCH:
                    titleBar.setTitle("匹配说明");
                    break;
                case TYPE_TASK:
                    titleBar.setTitle("任务说明");
                    break;
                case TYPE_TRAIN:
                    titleBar.setTitle("训练说明");
                    break;
                case TYPE_SKILL:
                    titleBar.setTitle("技能");
                    break;
            }
        }

        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // At 100 the bar fades out after a 300 ms delay; any lower value cancels a pending
                // fade and shows the bar fully, so a new load after a finished one brings it back.
                if (newProgress == 100) {
                    mProgressBar.animate().alpha(0).setStartDelay(300).start();
                } else {
                    mProgressBar.animate().cancel();
                    mProgressBar.setAlpha(1);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link goes back through loadUrl in this same WebView; returning true tells
                // the WebView not to handle the link itself.
                loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title replaces the one set from the type once a page finishes
                // loading.
                titleBar.setTitle(view.getTitle());
            }
        });
        if (isCommon) {
            // show one of the explanation pages at random
            double random = Math.random() * 3;
            // Math.random() lies in [0, 1), so the product lies in [0, 3) and truncation gives 0,
            // 1 or 2; for example 0.7 gives 2.1, which becomes 2 and loads the train page.
            int ra = (int) random;
            if (ra == 0) {
                loadUrl(URL_MATCH);
            } else if (ra == 1) {
                loadUrl(URL_TASK);
            } else if (ra == 2) {
                loadUrl(URL_TRAIN);
            }

        } else {
            switch (mType) {
                case TYPE_AGREEMENT:
                    loadUrl(URL_AGREEMENT);
                    break;
                case TYPE_MATCH:
                    loadUrl(URL_MATCH);
                    break;
                case TYPE_TASK:
                    loadUrl(URL_TASK);
                    break;
                case TYPE_TRAIN:
                    loadUrl(URL_TRAIN);
                    break;
                case TYPE_SKILL:
                    // A null "URL" extra falls back to the fixed skill page.
                    if (url != null) {
                        loadUrl(url);
                    } else {
                        loadUrl(URL_SKILL);
                    }
                    break;
            }
        }
    }


    /**
     * Single load path for both the first page and any followed link.
     */
    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
