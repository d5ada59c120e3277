package com.z.flying_fish.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

/**
 * A screen that shows one web page under its title bar; the page's links open in the same view.
 */
public abstract class WebPageActivity extends BaseActivity {

    protected WebView webView;

    /** The title bar's text. */
    protected abstract String pageTitle();

    /** Loads the page, directly or through the screen's presenter. */
    protected abstract void loadPage();

    @Override
    public int getLayoutId() {
        return R.layout.activity_uri;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, pageTitle(), R.color.white);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        loadPage();
    }
}
