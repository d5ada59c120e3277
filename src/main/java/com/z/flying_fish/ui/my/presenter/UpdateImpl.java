/*
 * Sends the view's type and version to Api.update and passes the resulting UpdataBean to the
 * view's updata callback. Without a connection, a toast is shown and no request is made. A failed
 * request shows its message as a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.UpdataBean;
import com.z.flying_fish.ui.my.Interface.UpdatePostListener;

public class UpdateImpl extends UpdatePostListener.Presenter {
    private UpdatePostListener.View lister;
    Context context;

    public UpdateImpl(Context context, UpdatePostListener.View lister) {
        this.context = context;
        this.lister = lister;
    }

    @Override
    public void update() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // No sign is sent here, only type and version, both read from the view at call time.
        Api.getDefault().update(lister.getType(),lister.getVersion())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<UpdataBean>(context, false){
                                @Override
                                protected void _onNext(UpdataBean bean) {
                                    // The bean is dropped if no view is set.
                                    if (lister!=null){
                                        lister.updata(bean);
                                    }
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(UpdateImpl.this.context,message);
                                }
                            }
                );
    }
}
