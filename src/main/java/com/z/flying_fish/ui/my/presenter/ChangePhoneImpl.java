/*
 * Drives a phone number change through three server calls. getCode asks for a verification code
 * for the view's phone. checkCode sends that phone and the typed code, and calls trueCode when the
 * request succeeds. setUserInfo submits the new phone together with the one saved in Hawk. Each
 * method reads its inputs from the view at call time, so the view's fields must be filled before
 * the call. Every call first checks the network and returns with a toast when it is down, and
 * every server error message ends up in a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.ChangePhoneLister;

public class ChangePhoneImpl extends ChangePhoneLister.Presenter {
    Context context;
    public ChangePhoneImpl(Context context, ChangePhoneLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private ChangePhoneLister.View lister;
    @Override
    public void setUserInfo() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The sign and the current phone are read from Hawk on each call, and a missing key gives
        // null, which is sent as it is.
        String sign= Hawk.get("sign");
        String phone=Hawk.get("phone");
        // Order matters here: TYPE_PHONE, then the stored phone, then the view's phone and
        // code. This follows the positional parameters of Api.phone.
        Api.getDefault()
                .phone(sign,BaseConstants.TYPE_PHONE,phone,lister.getPhone(),lister.getCode())
                .compose(RxHelper.<ChangeUserInfoBean>handleResult())
                .subscribe(new RxSubscriber<ChangeUserInfoBean>(context, false) {
                    @Override
                    protected void _onNext(ChangeUserInfoBean result) {
                        if (lister!=null){
                            lister._onNext(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }

    @Override
    public void getCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .getCode(lister.getPhone(),lister.getType())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        if (lister!=null){
                            // successCode takes no argument, so the result string is not passed on
                            // and only the fact of success reaches the view.
                            lister.successCode();
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }

    @Override
    public void checkCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .checkCode(lister.getPhone(),lister.getCode())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        if (lister!=null){
                            // trueCode also takes no argument, and the server's result string is
                            // dropped.
                            lister.trueCode();
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
