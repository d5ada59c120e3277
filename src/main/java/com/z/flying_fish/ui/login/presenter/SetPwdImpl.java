/*
 * Finishes phone registration. register collects the phone, password, SMS code and invite code
 * from the SetPwdListener view and sends all four to the register endpoint. token fetches a token
 * for an id the view supplies. Both methods skip the request with a toast when there is no network
 * and pass the call through RxHelper.handleResult. A successful registration hands the
 * RegisterBean to registerSuccess, and a failed one calls the view's _onError before showing the
 * message as a toast.
 */
package com.z.flying_fish.ui.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.login.RegisterBean;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.ui.login.lnterface.SetPwdListener;

public class SetPwdImpl extends SetPwdListener.Presenter
{
    private Activity activity;
    /**
     * Copies of the view's input, refreshed on each register call.
     */
    private String phone , password , iCode , code ;
    private SetPwdListener.View setPwdListener;

    public SetPwdImpl(Activity activity, SetPwdListener.View setPwdListener){
        this.activity = activity;
        this.setPwdListener = setPwdListener;
    }

    @Override
    public void token() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        String id = setPwdListener.getId();
        Api.getDefault().token(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<TokenModel>(activity, false) {
                    @Override
                    protected void _onNext(TokenModel tokenModel) {
                        setPwdListener._TokenonNext(tokenModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }

    @Override
    public void register() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        phone = setPwdListener.getPhone();
        password = setPwdListener.getPwd();
        code = setPwdListener.getCode();
        iCode = setPwdListener.getICode();
        // The argument order is phone, password, invite code, then SMS code, which differs from
        // the order the fields are read above. None of them is validated here, so the password
        // rule seen in ForgetPwdImpl does not apply on this path.
        Api.getDefault().register(phone, password, iCode, code)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<RegisterBean>(activity, false) {
                    @Override
                    protected void _onNext(RegisterBean register) throws Exception {
                        if (setPwdListener!=null) setPwdListener.registerSuccess(register);
                    }

                    @Override
                    protected void _onError(String message) {
                        setPwdListener._onError();
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }
}
