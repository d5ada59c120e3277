package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.ChangeNameLister;

/**
 * Presenter that sends a new nickname from the view to the server.
 */
public class ChangeNameImpl extends ChangeNameLister.Presenter {
    Context context;
    public ChangeNameImpl(Context context, ChangeNameLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private ChangeNameLister.View lister;

    @Override
    public void setUserInfo() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The sign is read from Hawk storage on every call. If nothing is stored under "sign", the
        // value is null and null is sent.
        String sign= Hawk.get("sign");
        // TYPE_NAME and the view's name are passed as they are. An empty name is sent
        // unchanged.
        Api.getDefault()
                .nickName(sign,BaseConstants.TYPE_NAME,lister.getName())
                .compose(RxHelper.<ChangeUserInfoBean>handleResult())
                .subscribe(new RxSubscriber<ChangeUserInfoBean>(context, false) {
                    @Override
                    protected void _onNext(ChangeUserInfoBean result) {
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
