/*
 * Loads a brand goods list for a view and reports the result back to it. getData takes the view's
 * sign, type, mid and sort and requests them through Api.getDefault().brand. On success it ends
 * the indicator chosen by the type argument, then passes the bean to LoadData; offline and failed
 * calls show a toast instead. It follows the same shape as the active-goods presenter, except that
 * the fourth request argument is the view's sort value.
 */
package com.z.flying_fish.ui.home.presenter;

import android.app.Activity;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.home.Interface.BrandListener;

public class BrandImpl extends BrandListener.Presenter {

    private BrandListener.View listener;
    private Activity activity;

    public BrandImpl(Activity activity, BrandListener.View listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void getData(final int type) {
        // Offline calls stop here with a toast, ending a pending load-more.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            if (type == Constants.REFRESH_LOAD_MORE) {
                listener.loadMoreComplete();
            }
            return;
        }
        Api.getDefault()
                .brand(listener.getSign(), listener.getType(), listener.getMid(), listener.getSort())
                .compose(RxHelper.<SearchOrdinaryBean>handleResult())
                .subscribe(new RxSubscriber<SearchOrdinaryBean>(activity, false) {
                    @Override
                    protected void _onNext(SearchOrdinaryBean bean) {
                        // Only REFRESH_LOAD_MORE and REFRESH_SORT trigger a completion callback
                        // here; any other type goes straight to LoadData.
                        switch (type) {
                            case Constants.REFRESH_LOAD_MORE:
                                listener.loadMoreComplete();
                                break;
                            case Constants.REFRESH_SORT:
                                listener.refreshComplete();
                                break;
                        }
                        listener.LoadData(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors show a toast and end a pending load-more.
                        ToastUtil.showCustomToast(message);
                        if (type == Constants.REFRESH_LOAD_MORE) {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
