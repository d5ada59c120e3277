/*
 * Creates an account bound to a WeChat or QQ identity. Both bind methods check the network and
 * validate the password. They then post the phone, third-party id, password, SMS code, invite
 * code, nickname and head image to wxRegister or qqRegister through SuperHttp, not the
 * Api.getDefault() path that SmsCode uses. Replies arrive as BaseModel wrappers, so success is
 * decided by isSucceed inside onSuccess. SmsCode supplies the registration code that the bind
 * request sends.
 */
package com.z.flying_fish.ui.login.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.basemvp.BaseActivity;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.BaseModel;
import com.z.flying_fish.bean.login.QQBindModel;
import com.z.flying_fish.bean.login.WxBindModel;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.login.activity.WxBindActivity;
import com.z.flying_fish.ui.login.lnterface.WxBindPostListener;

import java.util.regex.Pattern;

public class WxBindImpl extends WxBindPostListener.Presenter
{

    private BaseActivity activity;
    private WxBindPostListener.View loginInterface;
    /**
     * type only carries the code kind into getCode during SmsCode.
     */
    int type;

    /**
     * Only a WxBindActivity can be passed in, but it is stored as BaseActivity.
     */
    public WxBindImpl(WxBindActivity activity, WxBindPostListener.View loginInterface){
        this.activity = activity;
        this.loginInterface = loginInterface;
    }

    @Override
    public void wxBind() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The password is read once for the regex check and read again from the view for the post
        // parameter.
        String password = loginInterface.getPsd();
        // Same rule as the reset screen: 8 to 16 letters and digits with at least one of each, so
        // "pass1234" is accepted and "password" is rejected.
        if (Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$").matcher(password).matches()){
            SuperHttp.post("wxRegister")
                    .addParam("phone", loginInterface.getPhone())
                    .addParam("openid", loginInterface.getOppenid())
                    .addParam("password", loginInterface.getPsd())
                    .addParam("code", loginInterface.getCode())
                    .addParam("invite_code", loginInterface.getInviteCode())
                    .addParam("nickname", loginInterface.getNickName())
                    .addParam("head_img", loginInterface.getHeadImg())
                    .request(new SimpleCallBack<BaseModel<WxBindModel>>() {
                        @Override
                        public void onSuccess(BaseModel<WxBindModel> reply) {
                            // A reply can still report failure. isSucceed decides between passing
                            // the content to the view and showing the server's message as a toast.
                            if (reply.isSucceed()){
                                // Exceptions thrown by the view's handler are caught and printed,
                                // so they do not propagate out of onSuccess.
                                if (loginInterface!=null) try {
                                    loginInterface.WxBindonNext(reply.getContent());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                ToastUtils.showShortToast(activity,reply.getMessage());
                            }                        }
                        @Override
                        public void onFail(int code, String msg) {
                            // Transport failures show a fixed toast text here, while qqBind shows
                            // the message it receives.
                            ToastUtils.showShortToast(activity,"失败");
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"密码必须是8-16位数字和字母组合");
        }
    }
    /**
     * Works like wxBind, with qqid in place of openid. It posts to qqRegister and hands a
     * QQBindModel to QQBindonNext.
     */
    @Override
    public void qqBind() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        String password = loginInterface.getPsd();
        if (Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$").matcher(password).matches()){
            SuperHttp.post("qqRegister")
                    .addParam("phone", loginInterface.getPhone())
                    .addParam("qqid", loginInterface.getQQid())
                    .addParam("password", loginInterface.getPsd())
                    .addParam("code", loginInterface.getCode())
                    .addParam("invite_code", loginInterface.getInviteCode())
                    .addParam("nickname", loginInterface.getNickName())
                    .addParam("head_img", loginInterface.getHeadImg())
                    .request(new SimpleCallBack<BaseModel<QQBindModel>>() {
                        @Override
                        public void onSuccess(BaseModel<QQBindModel> reply) {
                            if (reply.isSucceed()){
                                if (loginInterface!=null) try {
                                    loginInterface.QQBindonNext(reply.getContent());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                ToastUtils.showShortToast(activity,reply.getMessage());
                            }                        }
                        @Override
                        public void onFail(int code, String msg) {
                            // Shows the failure message passed to onFail; the int code is not
                            // used.
                            ToastUtils.showShortToast(activity,msg);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"密码必须是8-16位数字和字母组合");
        }
    }
    /**
     * Sends the phone straight from the view with no empty check, unlike SmsCodeImpl. Success
     * passes the reply to _onNext and then starts the countdown, while errors only show a toast.
     */
    @Override
    public void SmsCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        type = BaseConstants.TYPE_REGISTER;
        Api.getDefault().getCode(loginInterface.getPhone(),type + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<String>(activity, false) {
                    @Override
                    protected void _onNext(String code) {
                        if (loginInterface!=null){
                            loginInterface._onNext(code);
                            loginInterface.startCountDown();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }
}
