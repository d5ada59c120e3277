/*
 * Drives the forgotten-password screen. It reads the phone, new password and SMS code from the
 * view, checks them locally, and sends them through Api.getDefault(). Both requests stop with a
 * toast when TDevice reports no network. Otherwise the call goes through RxHelper.handleResult,
 * and the result is either passed to the view (changeSuccess, startCountDown) or shown as a toast
 * with the error message. forgetPwd sends whatever code the view holds, and neither method checks
 * that getCode ran first.
 */
package com.z.flying_fish.ui.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.login.lnterface.ForgetListener;

import java.util.regex.Pattern;

public class ForgetPwdImpl extends ForgetListener.Presenter
{

    private Activity activity;
    /**
     * These hold the last values read from the view. Each call reads them again, so they only
     * carry data from the read to the request within the same call.
     */
    private String phone, password, code;
    private ForgetListener.View forgetListener;
    int type ;

    public ForgetPwdImpl(Activity activity, ForgetListener.View forgetListener){
        this.activity = activity;
        this.forgetListener = forgetListener;
    }

    @Override
    public void forgetPwd() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = forgetListener.getPhone();
        password = forgetListener.getPsd();
        code = forgetListener.getCode();
        // Accepts 8 to 16 ASCII letters and digits with at least one of each. The two lookaheads
        // reject strings made only of digits or only of letters, so "abc12345" passes, while
        // "12345678" and "abcdefgh" fail and get the toast below.
        if (Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$").matcher(password).matches()){
            Api.getDefault().forgetpwd(phone, password, code)
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>(activity, false) {
                        @Override
                        protected void _onNext(String forget) {
                            if (forgetListener!=null) forgetListener.changeSuccess();
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(activity,message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"密码必须是8-16位数字和字母组合");
        }
    }

    @Override
    public void getCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = forgetListener.getPhone();
        // The code kind is sent as text, so type + "" turns the int constant into its decimal
        // string.
        type = BaseConstants.TYPE_FORGET;
        if (!phone.isEmpty()){
            Api.getDefault().getCode(phone,type + "")
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>(activity, false) {
                        @Override
                        protected void _onNext(String code) {
                            if (forgetListener!=null) forgetListener.startCountDown();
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
}
