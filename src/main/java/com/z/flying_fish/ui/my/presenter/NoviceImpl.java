/*
 * Fetches the novice entries for the view using only the sign as input, and passes the whole list
 * to _onNext. A missing network stops the call with a toast, and server errors become short
 * toasts. No state is kept between calls beyond the context and view given to the constructor.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.NoviceBean;
import com.z.flying_fish.ui.my.Interface.NoviceLister;

import java.util.List;

public class NoviceImpl extends NoviceLister.Presenter {
    Context context;
    public NoviceImpl(Context context, NoviceLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private NoviceLister.View lister;

    @Override
    public void dataList() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .novice(lister.getSign())
                .compose(RxHelper.<List<NoviceBean>>handleResult())
                .subscribe(new RxSubscriber<List<NoviceBean>>(context, false) {
                    @Override
                    protected void _onNext(List<NoviceBean> result) {
                        if (lister!=null){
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
