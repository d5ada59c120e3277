/*
 * Sends the view's sign and the amount from getMoney to Api.apply. On success it calls the view's
 * no-argument _onNext. Without a connection, only a toast is shown; a failed request toasts its
 * message.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.ui.my.Interface.WithdrawMoney1Lister;

public class WithdrawMoney1Impl extends WithdrawMoney1Lister.Presenter {
    private WithdrawMoney1Lister.View lister;
    Context context;

    public WithdrawMoney1Impl(Context context,  WithdrawMoney1Lister.View lister){
        this.context = context;
        this.lister = lister;
    }

    @Override
    public void apply() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The amount is read from the view at call time, so it must be set before apply is called.
        Api.getDefault().apply(lister.getSign(),lister.getMoney())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<String>(context, false){
                                @Override
                                protected void _onNext(String s) {
                                    // The returned string is ignored; the view is told only that
                                    // the call succeeded.
                                    if (lister!=null){
                                        lister._onNext();
                                    }

                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(WithdrawMoney1Impl.this.context,message);
                                }
                            }
                );
    }
}
