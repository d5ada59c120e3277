package com.z.flying_fish.ui.earn.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.earn.Interface.EarnLister;
import com.z.flying_fish.ui.earn.presenter.EarnImpl;

/**
 * 申请服务商页面：网页地址由 applySPartner 给出
 */
public class ApplyActivity extends BaseActivity implements EarnLister.View {

    WebView webView;
    private EarnImpl earn;

    @Override
    public void initPresenter() {
        earn = new EarnImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "申请服务商", R.color.white);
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
        earn.getDataSuper();
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(EarnBean earnBean) {
        webView.loadUrl(earnBean.getUrl());
    }
}
