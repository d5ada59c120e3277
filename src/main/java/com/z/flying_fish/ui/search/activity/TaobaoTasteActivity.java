package com.z.flying_fish.ui.search.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.search.Interface.TaobaoTasteLister;
import com.z.flying_fish.ui.search.presenter.TaobaoTasteImpl;

/**
 * 查券页面：网页地址由服务器给出
 */
public class TaobaoTasteActivity extends BaseActivity implements TaobaoTasteLister.View {

    WebView webView;
    private TaobaoTasteImpl taste;

    @Override
    public void initPresenter() {
        taste = new TaobaoTasteImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taobao_taste;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "查券", R.color.white);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        taste.getData();
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(EarnBean datas) {
        webView.loadUrl(datas.getUrl());
    }
}
