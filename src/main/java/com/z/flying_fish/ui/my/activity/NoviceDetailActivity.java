package com.z.flying_fish.ui.my.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

/**
 * One page of the guide: shows the page named by the "urlData" extra.
 */
public class NoviceDetailActivity extends BaseActivity {
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_novice_detail;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "新手指引", R.color.white);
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
        webView.loadUrl(getIntent().getStringExtra("urlData"));
    }

    @Override
    public void initPresenter() {

    }
}
