/*
 * Loads a WithdrawPageBean through Api.enchashmentPage using the view's sign and passes it to the
 * view's _onNext. No request is made without a connection, and a failed request shows its message
 * as a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.WithdrawPageBean;
import com.z.flying_fish.ui.my.Interface.WithdrawMoneyLister;

public class WithdrawMoneyImpl extends WithdrawMoneyLister.Presenter {
    private WithdrawMoneyLister.View lister;
    Context context;

    public WithdrawMoneyImpl(Context context, WithdrawMoneyLister.View lister){
        this.context = context;
        this.lister = lister;
    }

    @Override
    public void getRecord() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // getRecord calls enchashmentPage, not the enchashmentRecord endpoint that RecordImpl
        // uses.
        Api.getDefault().enchashmentPage(lister.getSign())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<WithdrawPageBean>(context, false){
                                @Override
                                protected void _onNext(WithdrawPageBean withdrawPageBean) {
                                    // The bean is dropped if no view is set.
                                    if (lister!=null){
                                        lister._onNext(withdrawPageBean);
                                    }
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(WithdrawMoneyImpl.this.context,message);
                                }
                            }
                );
    }
}
