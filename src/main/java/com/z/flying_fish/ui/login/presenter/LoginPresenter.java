/*
 * Backs the login screen with phone plus password, phone plus SMS code, WeChat and QQ open IDs,
 * visitor access, and a follow-up token fetch. Each method returns with a toast when TDevice
 * reports no network. Otherwise it reads its inputs from the LoginView.View, sends one request
 * through Api.getDefault() and RxHelper.handleResult, and hands the typed reply back to the view.
 * Password login and code login both deliver a UserModel to the same _onNext callback, so the
 * callback alone does not show which path succeeded. Most failures become toasts, but WeChat and
 * QQ errors go to their own view callbacks.
 */
package com.z.flying_fish.ui.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.login.QQLoginModel;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;
import com.z.flying_fish.bean.login.VisitorLoginBean;
import com.z.flying_fish.bean.login.WxLoginModel;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.login.lnterface.LoginView;

public class LoginPresenter extends LoginView.Presenter {

    private Activity activity;
    /**
     * Scratch copies of view input. Each method reads them again before use, so no value carries
     * over between calls.
     */
    private String phone , password , code;
    private LoginView.View loginInterface;
    int type ;

    public LoginPresenter(Activity activity, LoginView.View loginInterface){
        this.activity = activity;
        this.loginInterface = loginInterface;
    }

    @Override
    public void login() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = loginInterface.getPhone();
        password =loginInterface.getPsd();
        // Both fields must be non-empty. The password format is not checked here, unlike on the
        // reset and bind screens.
        if (!password.isEmpty() && !phone.isEmpty()){
            // The view's registration ID is sent along with phone and password. It is read at
            // request time and not stored.
            Api.getDefault().login(phone,password,loginInterface.getRegistrationID())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<UserModel>(activity, false) {
                        @Override
                        protected void _onNext(UserModel loginModel) {
                            if (loginInterface!=null) loginInterface._onNext(loginModel);
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(activity,message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"手机号或者密码不能为空");
        }
    }

    @Override
    public void codeLogin() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = loginInterface.getPhone();
        code = loginInterface.getCode();
        // An empty code or phone shows the same toast text as login.
        if (!code.isEmpty() && !phone.isEmpty()){
            Api.getDefault().codeLogin(phone,code)
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<UserModel>(activity, false) {
                        @Override
                        protected void _onNext(UserModel userModel) {
                            if (loginInterface!=null) loginInterface._onNext(userModel);
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(activity,message);
                        }
                    });

        }else {
            ToastUtils.showShortToast(activity,"手机号或者密码不能为空");
        }
    }

    @Override
    public void token() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The id is read from the view and sent without an empty check. The reply reaches
        // _TokenonNext without the null guard that login uses.
        String id = loginInterface.getId();
        Api.getDefault().token(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<TokenModel>(activity, false) {
                    @Override
                    protected void _onNext(TokenModel tokenModel) throws Exception {
                        loginInterface._TokenonNext(tokenModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }

    /**
     * The openId comes from the caller rather than the view. Success and error both go to
     * WeChat-specific view callbacks, so this method shows no toast.
     */
    @Override
    public void weixinLogin(String openId) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault().wxlogin(openId)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<WxLoginModel>(activity, false) {
                    @Override
                    protected void _onNext(WxLoginModel wxLoginModel) throws Exception {
                        loginInterface.WxLoginOnNext(wxLoginModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The raw error message is passed to the view, which decides how to show
                        // it.
                        loginInterface.WxLoginError(message);
                    }
                });
    }

    @Override
    public void QQLogin(String openId) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // openId is passed straight to qqlogin, and errors are routed the same way as in
        // weixinLogin.
        Api.getDefault().qqlogin(openId)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<QQLoginModel>(activity, false) {
                    @Override
                    protected void _onNext(QQLoginModel qqLoginModel) throws Exception {
                        loginInterface.QQLoginOnNext(qqLoginModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        loginInterface.QQLoginError(message);
                    }
                });
    }

    @Override
    public void getCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = loginInterface.getPhone();
        // TYPE_LOGIN marks this as a login code request. The same getCode endpoint serves the
        // forget, register and login screens, and only this value differs between them.
        type = BaseConstants.TYPE_LOGIN;
        if (!phone.isEmpty()){
            Api.getDefault().getCode(phone,type + "")
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>(activity, false) {
                        @Override
                        protected void _onNext(String code) {
                            // Success starts the view's resend countdown. The code text in the
                            // reply is not used.
                            if (loginInterface!=null) loginInterface.startCountDown();
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(activity,message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"手机号不能为空");
        }
    }

    /**
     * Visitor login sends no user input, and the VisitorLoginBean reply goes to the view's visitor
     * callback.
     */
    @Override
    public void visitorLogin() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault().visitorLogin()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<VisitorLoginBean>(activity, false) {
                    @Override
                    protected void _onNext(VisitorLoginBean visitorLoginBean) throws Exception {
                        if (loginInterface != null) loginInterface.visitor(visitorLoginBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }
}
