/*
 * Loads the goods list for an active-goods screen and routes the outcome back to its view. getData
 * reads sign, type, mid and cid from the view at call time and sends them through
 * Api.getDefault().activeGoods. On success the subscriber ends the pull, load-more or sort
 * indicator that matches the type argument, then hands the bean to the view. The view and activity
 * are set once in the constructor and used by each request.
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
import com.z.flying_fish.ui.home.Interface.ActiveListener;

public class ActiveImpl extends ActiveListener.Presenter {

    private ActiveListener.View listener;
    private Activity activity;

    public ActiveImpl(Activity activity, ActiveListener.View listener) {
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
        // The view getters are read at the moment of the call, so the view must have its sign,
        // type, mid and cid ready before getData runs.
        Api.getDefault()
                .activeGoods(listener.getSign(), listener.getType(), listener.getMid(), listener.getCid())
                .compose(RxHelper.<SearchOrdinaryBean>handleResult())
                .subscribe(new RxSubscriber<SearchOrdinaryBean>(activity, false) {
                    @Override
                    protected void _onNext(SearchOrdinaryBean bean) {
                        // REFRESH_PULL and REFRESH_SORT both end the refresh, and
                        // REFRESH_LOAD_MORE ends the load-more; any other type value reaches
                        // LoadData with no completion callback.
                        switch (type) {
                            case Constants.REFRESH_PULL:
                                listener.refreshComplete();
                                break;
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
