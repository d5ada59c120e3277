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
import com.z.flying_fish.ui.my.Interface.ChangePhoneLister;

/**
 * Presenter for changing the bound phone: request a code, check it, then submit the change.
 */
public class ChangePhoneImpl extends ChangePhoneLister.Presenter {
    Context context;
    public ChangePhoneImpl(Context context, ChangePhoneLister.View setLister) {
        this.context=context;
        this.setLister=setLister;
    }
    private ChangePhoneLister.View setLister;
    @Override
    public void setUserInfo() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The sign and the current phone come from Hawk storage. The new number and the code come
        // from the view.
        String sign= (String) Hawk.get("sign");
        String phone=(String)Hawk.get("phone");
        // Order matters here: the literal 3, then the stored phone, then the view's phone and
        // code. This follows the positional parameters of Api.phone.
        Api.getDefault()
                .phone(sign,3,phone,setLister.getPhone(),setLister.getCode())
                .compose(RxHelper.<ChangeUserInfoBean>handleResult())
                .subscribe(new RxSubscriber<ChangeUserInfoBean>(context, false) {
                    @Override
                    protected void _onNext(ChangeUserInfoBean result) {
                        if (setLister!=null){
                            setLister._onNext(result);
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
        // The view's type is sent along with the phone. On success only successCode() runs, and
        // the returned string is ignored.
        Api.getDefault()
                .getCode(setLister.getPhone(),setLister.getType())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        if (setLister!=null){
                            setLister.successCode();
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
        // On success only trueCode() runs. Errors only toast, so trueCode() is the only positive
        // signal the view gets.
        Api.getDefault()
                .checkCode(setLister.getPhone(),setLister.getCode())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        if (setLister!=null){
                            setLister.trueCode();
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
