/*
 * Resets a forgotten password. getCode asks the server to send a code to the phone the view holds.
 * forgetPwd submits phone, new password and code once the password passes a local format check.
 * The phone, password and code fields are overwritten from the view on each call and are read only
 * within that same call. On success the view starts its countdown or learns that the change
 * succeeded, and failures or bad input end in short toasts.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.ChangePwsLister;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePwsImpl extends ChangePwsLister.Presenter {
    Context context;
    public ChangePwsImpl(Context context, ChangePwsLister.View forgetListener) {
        this.context=context;
        this.forgetListener=forgetListener;
    }
    private String phone;
    private String password;
    private String code;
    private ChangePwsLister.View forgetListener;
    @Override
    public void forgetPwd() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone=forgetListener.getPhone();
        password=forgetListener.getPsd();
        code=forgetListener.getCode();
        // The lookaheads reject all-digit and all-letter strings, and then 8 to 16 ASCII letters
        // or digits are required. For example, "abc12345" passes, "12345678" and "abcdefgh" fail,
        // "abc123" is too short, and "abc_12345" fails on the underscore.
        String pwRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        Pattern p = Pattern.compile(pwRegex);
        // getPsd must return a non-null string here, because matcher needs input to read.
        Matcher m = p.matcher(password);
        if (m.matches()){
            Api.getDefault()
                    .forgetpwd(phone,password,code)
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new RxSubscriber<String>(context, false) {
                        @Override
                        protected void _onNext(String result) {
                            if (forgetListener!=null){
                                forgetListener.changeSuccess();
                            }
                        }
                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(context, message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(context, "密码必须是8-16位数字和字母组合");
        }
    }

    @Override
    public void getCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone=forgetListener.getPhone();
        // Only emptiness is checked, not format, and getPhone must return a non-null string for
        // isEmpty to run.
        if (!phone.isEmpty()){
            Api.getDefault()
                    .getCode(phone,BaseConstants.TYPE_FORGET + "")
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new RxSubscriber<String>(context, false) {
                        @Override
                        protected void _onNext(String result) {
                            if (forgetListener!=null){
                                forgetListener.startCountDown();
                            }
                        }
                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(context, message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(context, "手机号不能为空");
        }

    }
}
