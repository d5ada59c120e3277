/*
 * Asks the server to build a share image for one goods item and hands the result to the view.
 * Unlike the presenters that go through Api.getDefault, MakeImg posts form parameters with
 * SuperHttp and checks the BaseModel success flag itself. That gives two failure paths: a
 * transport failure in onFail, and a reply that arrives without the success flag set.
 */
package com.z.flying_fish.ui.home.presenter;

import android.content.Context;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.bean.BaseModel;
import com.z.flying_fish.bean.home.ShareImgBean;
import com.z.flying_fish.ui.home.Interface.ShareListener;

public class ShareImpl extends ShareListener.Presenter {
    Context context;
    private ShareListener.View listener;

    public ShareImpl(Context context, ShareListener.View listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * flag is not sent; it is only passed back with the result so the view knows which action
     * started the request.
     */
    @Override
    public void MakeImg(final String flag) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // Every parameter value is read from the view at call time, so the view must have its
        // sign, goods id, prices, title, type and pic set before MakeImg runs.
        SuperHttp.post("tk/createShareImg")
                .addParam("sign", listener.getSign())
                .addParam("goods_id", listener.getGoodsId())
                .addParam("price", listener.getPrice())
                .addParam("o_price", listener.getOPrice())
                .addParam("title", listener.getTitlee())
                .addParam("c_price", listener.getCPrice())
                .addParam("type", listener.getType())
                .addParam("pic", listener.getPic())
                .request(new SimpleCallBack<BaseModel<ShareImgBean>>() {
                    @Override
                    public void onSuccess(BaseModel<ShareImgBean> t) {
                        // A reply that arrives but is not marked succeeded shows its message.
                        if (t.isSucceed()) {
                            listener.LoadData(t.getContent(), flag);
                        } else {
                            ToastUtil.showCustomToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // errCode is ignored and the view gets no callback; only msg is shown to
                        // the user.
                        ToastUtil.showCustomToast(msg);
                    }

                });
    }
}
