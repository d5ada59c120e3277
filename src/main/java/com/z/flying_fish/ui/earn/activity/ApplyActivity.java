/*
 * Shows the service-provider application page. WebPageActivity configures the web view in initView
 * and then calls loadPage, which asks EarnImpl for the page. The reply arrives in _onNext, which
 * loads its address into that view.
 */
package com.z.flying_fish.ui.earn.activity;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.WebPageActivity;
import com.z.flying_fish.ui.earn.Interface.EarnLister;
import com.z.flying_fish.ui.earn.presenter.EarnImpl;

/**
 * 申请服务商页面：网页地址由 applySPartner 给出
 */
public class ApplyActivity extends WebPageActivity implements EarnLister.View {

    private EarnImpl earn;

    @Override
    public void initPresenter() {
        earn = new EarnImpl(this, this);
    }

    @Override
    protected String pageTitle() {
        return "申请服务商";
    }

    @Override
    protected void loadPage() {
        earn.getDataSuper();
    }

    /**
     * The presenter identifies the user with the sign that LoginActivity.saveLogin stored.
     */
    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(EarnBean earnBean) {
        // webView is already set here, because initView runs loadPage only after configuring it.
        webView.loadUrl(earnBean.getUrl());
    }
}
