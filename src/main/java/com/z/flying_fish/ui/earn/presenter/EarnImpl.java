/*
 * Presenter for the earn screen. Both fetches check connectivity, call an API endpoint with the
 * view's sign, and pass the resulting EarnBean to the view's _onNext. getData uses the earnUrl
 * endpoint and getDataSuper uses the account endpoint. Because both deliver to the same view
 * method, the view cannot tell which request a result came from.
 */
package com.z.flying_fish.ui.earn.presenter;

import android.content.Context;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.ui.earn.Interface.EarnLister;

public class EarnImpl extends EarnLister.Presenter{
    private EarnLister.View lister;
    Context context;
    public EarnImpl(Context context, EarnLister.View view) {
        this.context = context;
        this.lister = view;
    }

    @Override
    public void getData() {
        // Offline calls stop after a toast, and no request is made.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return ;
        }

        Api.getDefault().earnUrl(lister.getSign())
                .compose(RxHelper.<EarnBean>handleResult())
                .subscribe(new RxSubscriber<EarnBean>(context,false) {

                    @Override
                    protected void _onNext(EarnBean earnBean) {
                        // This class never resets the view field, so the null check only matters
                        // if a null view was passed to the constructor.
                        if(lister!=null){
                            lister._onNext(earnBean);
                        }
                    }

                    // Failures produce no toast and no view callback, so the WebView keeps its
                    // current page.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void getDataSuper() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return ;
        }
        Api.getDefault().account(lister.getSign())
                .compose(RxHelper.<EarnBean>handleResult())
                .subscribe(new RxSubscriber<EarnBean>(context,false) {

                    @Override
                    protected void _onNext(EarnBean earnBean) {
                        if(lister!=null){
                            lister._onNext(earnBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
