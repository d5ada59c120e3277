/*
 * Shows an earnings web page in a WebView, with two buttons that lead to the invitation and apply
 * screens. initView shows a loading dialog, enables JavaScript, DOM storage and database storage,
 * and loads a fixed page whose address first goes through ServerInterceptor.rewrite; a
 * page-finished hook dismisses the dialog. On lazy load the EarnImpl presenter fetches an
 * EarnBean, and _onNext loads its URL into the same WebView. Tourist users, marked by the stored
 * "is_tourist" flag, get a popup instead of navigation.
 */
package com.z.flying_fish.ui.earn.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.dialog.TouristPopupWindow;
import com.z.flying_fish.ui.earn.Interface.EarnLister;
import com.z.flying_fish.ui.earn.presenter.EarnImpl;
import com.z.flying_fish.ui.my.activity.InvitationActivity;

public class EarnFragment extends BaseFragment implements EarnLister.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * Created and shown in initView, and dismissed once a page finishes loading.
     */
    LoadingDialog loadingDialog;

    /**
     * lazyLoad calls this without a null check, so initPresenter has to have run first.
     */
    private EarnImpl earn;

    @Override
    protected int getLayoutResource() {
        return  R.layout.fragment_earn;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setDomStorageEnabled(true);//设置适应Html5
        webView.getSettings().setDatabaseEnabled(true);
        webView.loadUrl(ServerInterceptor.rewrite("https://m.shop.example/make.php"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including the one loaded later from the
                // presenter's URL, so dismiss may be called on an already closed dialog.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void initPresenter() {
        earn = new EarnImpl(getContext(), this);
    }

    @Override
    protected void lazyLoad() {
        earn.getData();
    }

    @OnClick({R.id.tv_invitation, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invitation:
                // The stored value is compared with the string "true", so a missing entry (null)
                // counts as a registered user and leads to navigation.
                if("true".equals(Hawk.get("is_tourist"))){//游客属性
                    TouristPopupWindow popupWindow = new TouristPopupWindow(getActivity());
                    popupWindow.showPopupWindow(popupWindow);
                }else{
                    startActivity(new Intent().setClass(getActivity(), InvitationActivity.class));
                }
                break;
            case R.id.tv_apply:
                if("true".equals(Hawk.get("is_tourist"))){//游客属性
                    TouristPopupWindow popupWindow = new TouristPopupWindow(getActivity());
                    popupWindow.showPopupWindow(popupWindow);
                }else{
                    startActivity(new Intent().setClass(getActivity(), ApplyActivity.class));
                }
                break;
        }
    }

    @Override
    public String getSign() {
        // Read from Hawk storage on each call, so the presenter always sends whatever sign is
        // stored at that moment.
        return Hawk.get("sign");
    }

    @Override
    public void _onNext(EarnBean earnBean) {
        // Replaces the initially loaded page with the address returned by the presenter.
        webView.loadUrl(earnBean.getUrl());
    }
}
