/*
 * Loads a web page whose address comes from a presenter request rather than from the intent.
 */
package com.z.flying_fish.ui.search.activity;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.WebPageActivity;
import com.z.flying_fish.ui.search.Interface.TaobaoTasteLister;
import com.z.flying_fish.ui.search.presenter.TaobaoTasteImpl;

/**
 * 查券页面：网页地址由服务器给出
 */
public class TaobaoTasteActivity extends WebPageActivity implements TaobaoTasteLister.View {

    private TaobaoTasteImpl taste;

    @Override
    public void initPresenter() {
        taste = new TaobaoTasteImpl(this, this);
    }

    @Override
    protected String pageTitle() {
        return "查券";
    }

    @Override
    protected void loadPage() {
        // Nothing is loaded until the request replies, so the web view stays empty meanwhile.
        taste.getData();
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(EarnBean datas) {
        // The URL from the reply is loaded as given, and a later reply would replace the page.
        webView.loadUrl(datas.getUrl());
    }
}
