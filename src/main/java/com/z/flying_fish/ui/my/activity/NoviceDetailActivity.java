package com.z.flying_fish.ui.my.activity;

import com.z.flying_fish.ui.WebPageActivity;

/**
 * One page of the guide: shows the page named by the "urlData" extra.
 */
public class NoviceDetailActivity extends WebPageActivity {

    @Override
    protected String pageTitle() {
        return "新手指引";
    }

    @Override
    protected void loadPage() {
        webView.loadUrl(getIntent().getStringExtra("urlData"));
    }

    @Override
    public void initPresenter() {

    }
}
