/*
 * Loads income figures for the view through SuperHttp posts to the newIncomeInfo endpoint.
 * earnToday and earnMoon build the same request with the same sign and type parameters. They
 * differ only in which view callback receives the EarnMoonBean, so which figures come back depends
 * on what getType returns at each call. With no network either call ends with a toast, and onFail
 * shows the server message.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.bean.my.EarnMoonBean;
import com.z.flying_fish.ui.my.Interface.EarnDetailLister;

public class EarnDetailImpl extends EarnDetailLister.Presenter {
    Context context;
    public EarnDetailImpl(Context context, EarnDetailLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private EarnDetailLister.View lister;

    @Override
    public void earnToday() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // sign and type are sent under exactly these keys, and both values are read from the view
        // at call time.
        SuperHttp.post("newIncomeInfo")
                .addParam("sign",lister.getSign())
                .addParam("type",lister.getType())
                .request(new SimpleCallBack<EarnMoonBean>() {
                    @Override
                    public void onSuccess(EarnMoonBean response) {
                             // Unlike the Rx-based presenters, this callback uses the view without
                             // a null check.
                             lister._earnToday(response);
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShortToast(context, msg);
                    }
                });
    }

    @Override
    public void earnMoon() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        SuperHttp.post("newIncomeInfo")
                .addParam("sign",lister.getSign())
                .addParam("type",lister.getType())
                .request(new SimpleCallBack<EarnMoonBean>() {
                    @Override
                    public void onSuccess(EarnMoonBean response) {
                        lister._earnMoon(response);
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShortToast(context, msg);
                    }
                });
    }
}
