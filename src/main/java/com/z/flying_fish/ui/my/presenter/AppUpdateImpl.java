/*
 * Checks with the server whether the app needs an update and hands the result to the view.
 * update() is the only entry point: it returns early with a toast when there is no network,
 * otherwise it sends the view's type to Api.updateApp. The resulting bean goes to needUpdata, and
 * an error message goes to a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.AppVersionBean;
import com.z.flying_fish.ui.my.Interface.AppupdatePostListener;

public class AppUpdateImpl extends AppupdatePostListener.Presenter {
    Context context;
    public AppUpdateImpl(Context context, AppupdatePostListener.View lister) {
        this.context=context;
        this.lister=lister;
    }
    /**
     * The constructor above assigns this field, and Java allows the field to be declared after
     * that use.
     */
    private AppupdatePostListener.View lister;

    @Override
    public void update() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .updateApp(lister.getType())
                .compose(RxHelper.<AppVersionBean>handleResult())
                .subscribe(new RxSubscriber<AppVersionBean>(context, false) {
                    @Override
                    protected void _onNext(AppVersionBean result) {
                        if (lister!=null){
                            lister.needUpdata(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
