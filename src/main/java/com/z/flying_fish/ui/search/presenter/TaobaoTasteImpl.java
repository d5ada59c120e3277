/*
 * Fetches an EarnBean from the taobaoTastelUrl endpoint for a TaobaoTasteLister.View, using the
 * view's sign, and hands it to the view's _onNext. A network check comes first, and errors only
 * produce a toast.
 */
package com.z.flying_fish.ui.search.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.search.Interface.TaobaoTasteLister;

public class TaobaoTasteImpl extends TaobaoTasteLister.Presenter {

    Context context;
    private TaobaoTasteLister.View lister;

    public  TaobaoTasteImpl(Context context,TaobaoTasteLister.View lister){
        this.context=context;
        this.lister=lister;
    }

    @Override
    public void getData() {
        // Offline, only a toast is shown and no request is made.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }

        Api.getDefault()
                .taobaoTastelUrl(lister.getSign())
                .compose(RxHelper.<EarnBean>handleResult())
                .subscribe(new RxSubscriber<EarnBean>(context,false) {
                    @Override
                    protected void _onNext(EarnBean earnBean) {
                        // The bean is forwarded as received; the view gets nothing else on
                        // success.
                        if (lister != null) {
                            lister._onNext(earnBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures reach the user only as this toast; the view itself gets no
                        // callback.
                        ToastUtils.showShortToast(context,message);
                    }
                });
    }
}
