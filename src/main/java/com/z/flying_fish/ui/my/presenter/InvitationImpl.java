/*
 * Requests poster data for the view and gives it the list of strings the server returns. The view
 * supplies sign and type on each call. No network means a toast and no request, and errors appear
 * as short toasts.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.ui.my.Interface.InvitationLister;

import java.util.List;

public class InvitationImpl extends InvitationLister.Presenter {
    Context context;
    public InvitationImpl(Context context, InvitationLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private InvitationLister.View lister;

    @Override
    public void getImg() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .poster(lister.getSign(),lister.getType())
                .compose(RxHelper.<List<String>>handleResult())
                .subscribe(new RxSubscriber<List<String>>(context, false) {
                    @Override
                    protected void _onNext(List<String> result) {
                        if (lister!=null){
                            // This class passes the list on without changing it, so any handling
                            // of an empty list is left to the view.
                            lister._onNext(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
