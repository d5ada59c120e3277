/*
 * Requests a registration SMS code for the phone number shown in RegisterPhoneActivity. After a
 * network check and a non-empty check on the phone, it calls getCode with
 * BaseConstants.TYPE_REGISTER as a string. The outcome goes to the view: CodeSuccess on a reply,
 * or CodeFalse plus a toast with the server message on failure.
 */
package com.z.flying_fish.ui.login.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.login.activity.RegisterPhoneActivity;
import com.z.flying_fish.ui.login.lnterface.GetCodeListener;

public class GetCodeImpl extends GetCodeListener.Presenter
{

    private RegisterPhoneActivity activity;
    private String phone , code;
    private GetCodeListener.View getCodeInterface;
    int type;

    public GetCodeImpl(RegisterPhoneActivity activity, GetCodeListener.View getCodeInterface){
        this.activity = activity;
        this.getCodeInterface = getCodeInterface;
    }

    @Override
    public void getCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = getCodeInterface.getPhone();
        type = BaseConstants.TYPE_REGISTER;
        if (!phone.isEmpty()){
            Api.getDefault().getCode(phone,type + "")
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<String>(activity, false) {
                        @Override
                        protected void _onNext(String code) {
                            if (getCodeInterface!=null) getCodeInterface.CodeSuccess();
                        }

                        @Override
                        protected void _onError(String message) {
                            // Unlike ForgetPwdImpl, the error path also calls the view (CodeFalse)
                            // before showing the message, and it does not check the view for null
                            // first.
                            getCodeInterface.CodeFalse();
                            ToastUtils.showShortToast(activity,message);
                        }
                    });
        }else {
            ToastUtils.showShortToast(activity,"手机号不能为空");
        }
    }
}
