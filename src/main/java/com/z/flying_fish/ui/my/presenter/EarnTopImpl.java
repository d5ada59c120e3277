/*
 * Fetches the earnTopList entries for the view and hands the whole list to _onNext. Sign and type
 * come from the view on each call. The request is skipped with a toast when there is no network,
 * and any server error becomes a short toast.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.EarnTopBean;
import com.z.flying_fish.ui.my.Interface.EarnTopLister;

import java.util.List;

public class EarnTopImpl extends EarnTopLister.Presenter {
    Context context;
    public EarnTopImpl(Context context, EarnTopLister.View myLister) {
        this.context=context;
        this.myLister=myLister;
    }
    private EarnTopLister.View myLister;

    @Override
    public void getData() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .earnTopList(myLister.getSign(),myLister.getType())
                .compose(RxHelper.<List<EarnTopBean>>handleResult())
                .subscribe(new RxSubscriber<List<EarnTopBean>>(context, false) {
                    @Override
                    protected void _onNext(List<EarnTopBean> result) {
                        if (myLister!=null){
                            myLister._onNext(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
