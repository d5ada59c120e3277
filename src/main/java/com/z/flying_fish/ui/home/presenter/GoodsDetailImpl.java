/*
 * Fetches the data for one goods detail screen and binds a Taobao account on request, all through
 * the same view. getData and imgData both send the view's sign and goods id, with getData also
 * sending the view's type, and they deliver to LoadData and ImgData respectively. bindTaobao sends
 * the sign with the given token and relation type. Each method checks connectivity first and, when
 * offline, returns after a toast with no view callback. The two fetches are separate asynchronous
 * requests, so their results can arrive in either order.
 */
package com.z.flying_fish.ui.home.presenter;

import android.app.Activity;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.bean.home.ImgBean;
import com.z.flying_fish.ui.home.Interface.GoodsDetailListener;

public class GoodsDetailImpl extends GoodsDetailListener.Presenter {

    private GoodsDetailListener.View listener;
    private Activity activity;

    public GoodsDetailImpl(Activity activity, GoodsDetailListener.View listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void getData() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .goodsDetail(listener.getSign(), listener.getGoodsId(), listener.getType())
                .compose(RxHelper.<GoodsDetailBean>handleResult())
                .subscribe(new RxSubscriber<GoodsDetailBean>(activity, false) {
                    @Override
                    protected void _onNext(GoodsDetailBean bean) {
                        listener.LoadData(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the main detail request reports failure to the view; the image and
                        // bind requests below just show a toast.
                        listener.LoadDataError(message);
                    }
                });
    }

    @Override
    public void imgData() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .goodsImg(listener.getSign(), listener.getGoodsId())
                .compose(RxHelper.<ImgBean>handleResult())
                .subscribe(new RxSubscriber<ImgBean>(activity, false) {
                    @Override
                    protected void _onNext(ImgBean bean) {
                        listener.ImgData(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                    }
                });
    }

    @Override
    public void bindTaobao(String taobao_token, final String relation_type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // relation_type is both sent and kept for the success callback; the String reply itself is
        // not used.
        Api.getDefault()
                .bindTaobao(listener.getSign(), taobao_token, relation_type)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(activity, false) {
                    @Override
                    protected void _onNext(String s) {
                        listener.BindSuccess(relation_type);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                    }
                });
    }
}
