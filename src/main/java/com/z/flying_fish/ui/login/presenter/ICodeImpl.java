/*
 * Looks up an invite code on the server. getInviteCode reads the code from the view, skips the
 * request with a toast when there is no network, and otherwise sends it to inviteCode. A
 * successful reply goes to the view as an InviteCodeBean through codeSuccess, and an error only
 * shows the message as a toast. The code is sent as read, with no empty check.
 */
package com.z.flying_fish.ui.login.presenter;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.login.InviteCodeBean;
import com.z.flying_fish.ui.login.lnterface.ICodeListener;

public class ICodeImpl extends ICodeListener.Presenter
{

    private Activity activity;
    /**
     * Holds the last code read from the view and is overwritten on every call.
     */
    private String code;
    private ICodeListener.View iCodeListener;

    public ICodeImpl(Activity activity, ICodeListener.View iCodeListener){
        this.activity = activity;
        this.iCodeListener = iCodeListener;
    }

    @Override
    public void getInviteCode() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        code = iCodeListener.getInviteCode();
        Api.getDefault().inviteCode(code)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<InviteCodeBean>(activity, false) {
                    @Override
                    protected void _onNext(InviteCodeBean inviteCodeBean) {
                        if (iCodeListener!=null) iCodeListener.codeSuccess(inviteCodeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(activity,message);
                    }
                });
    }
}
