/*
 * Two settings calls: uploading an avatar file and the WxBind call. The avatar is sent as a
 * multipart upload through SuperHttp to saveUserInfo, with a type parameter and the sign. WxBind
 * goes through the Rx Api with the sign and the view's open id. Both check for a connection first,
 * return results to the view only when it is non-null, and toast the error message on failure.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.HeadImgBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.SetLister;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class SetImpl extends SetLister.Presenter {
    private SetLister.View lister;
    Context context;
    List<MultipartBody.Part> partList;

    public SetImpl(Context context, SetLister.View lister) {
        this.context = context;
        this.lister = lister;
    }

    @Override
    public void setHeadImg(File file) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The file part is named avatar; BaseConstants.TYPE_HEAD_IMG is turned into a string so it
        // can be sent as a text parameter.
        SuperHttp.upload("saveUserInfo")
                .addFile("avatar", file)
                .addParam("type", BaseConstants.TYPE_HEAD_IMG + "")
                .addParam("sign",lister.getSign())
                .request(new SimpleCallBack<HeadImgBean>() {
                    @Override
                    public void onSuccess(HeadImgBean s) {
                        // A null view drops the HeadImgBean.
                        if (lister != null) {
                            lister._onNext(s);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // onFail also receives a code, but only the message is shown.
                        ToastUtils.showShortToast(SetImpl.this.context, msg);
                    }
                });
    }

    @Override
    public void WxBind() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The sign and the open id are read from the view when this runs, so the view must hold
        // both beforehand.
        Api.getDefault().WxBind(lister.getSign(),lister.getWxOpenId())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<String>(context, false){
                               @Override
                               protected void _onNext(String s) {
                                   if (lister!=null){
                                       // The string result is passed to wxSeccess unchanged.
                                       lister.wxSeccess(s);
                                   }
                               }

                               @Override
                               protected void _onError(String message) {
                                   ToastUtils.showShortToast(SetImpl.this.context,message);
                               }
                           }
                );
    }

}
