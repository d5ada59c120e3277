/*
 * Fetches a single WithdrawMoneyRecordBean through Api.enchashmentRecord, sending only the sign
 * the view supplies, and passes it back to the view's _onNext. With no connection, a toast is
 * shown and no request is sent. A failed request shows its message as a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;
import com.z.flying_fish.ui.my.Interface.RecordLister;

public class RecordImpl extends RecordLister.Presenter {
    private RecordLister.View myLister;
    Context context;

    public RecordImpl(Context context, RecordLister.View myLister) {
        this.context = context;
        this.myLister = myLister;
    }

    @Override
    public void recordList() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The sign is read from the view at call time.
        Api.getDefault().enchashmentRecord(myLister.getSign())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<WithdrawMoneyRecordBean>(context, false) {
                               @Override
                               protected void _onNext(WithdrawMoneyRecordBean withdrawMoneyBean) {
                                   // The result is dropped if no view is set.
                                   if (myLister != null) {
                                       myLister._onNext(withdrawMoneyBean);
                                   }
                               }

                               @Override
                               protected void _onError(String message) {
                                   ToastUtils.showShortToast(RecordImpl.this.context, message);
                               }
                           }
                );
    }
}
