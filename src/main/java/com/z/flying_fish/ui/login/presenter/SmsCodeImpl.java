/*
 * Requests a registration SMS code for the phone the view supplies, after a network check and a
 * non-empty check. On success the view receives the reply text through _onNext and then starts its
 * countdown. On failure the message is shown as a toast and also passed to the view's _onError.
 */
package com.z.flying_fish.ui.login.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.basemvp.BaseActivity;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.ui.login.lnterface.SmsCodePostLister;

public class SmsCodeImpl extends SmsCodePostLister.Presenter
{

    private BaseActivity activity;
    private String phone, code;
    private SmsCodePostLister.View smsCodeInterface;
    /**
     * The code kind is set again on each SmsCode call before it is sent as text.
     */
    int type;

    public SmsCodeImpl(BaseActivity activity, SmsCodePostLister.View smsCodeInterface){
        this.activity = activity;
        this.smsCodeInterface = smsCodeInterface;
    }

    @Override
    public void SmsCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = smsCodeInterface.getPhone();
        // Uses TYPE_REGISTER, the same kind as GetCodeImpl; only the view interface and its
        // callbacks differ.
        type = BaseConstants.TYPE_REGISTER;
        if (!phone.isEmpty()){
            Api.getDefault().getCode(phone,type + "")
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>(activity, false) {
                        @Override
                        protected void _onNext(String code) {
                            // _onNext runs before startCountDown, so the view has the reply text
                            // before the countdown begins.
                            if (smsCodeInterface!=null){
                                smsCodeInterface._onNext(code);
                                smsCodeInterface.startCountDown();

                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showShortToast(activity,message);
                            smsCodeInterface._onError(message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"手机号不能为空");
        }
    }
}
