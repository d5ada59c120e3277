/*
 * Submits the view's Zhifubao details to the server and passes the returned user info back to the
 * view through _Next. Sign, type and both name values are pulled from the view at call time, so
 * nothing is stored between calls. A missing network stops the call with a toast, and server
 * errors show as short toasts.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.ui.my.Interface.ChangeZhifubaoLister;

public class ChangeZhifubaoImpl extends ChangeZhifubaoLister.Presenter {
    Context context;
    public ChangeZhifubaoImpl(Context context, ChangeZhifubaoLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private ChangeZhifubaoLister.View lister;

    @Override
    public void ChangeZhifubao() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .zhifubao(lister.sign(),lister.type(),lister.getZhiName(),lister.getName())
                .compose(RxHelper.<ChangeUserInfoBean>handleResult())
                .subscribe(new RxSubscriber<ChangeUserInfoBean>(context, false) {
                    @Override
                    protected void _onNext(ChangeUserInfoBean result) {
                        if (lister!=null){
                            lister._Next(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
