/*
 * Backs the view with three independent requests: user info, a wechar id and estimate data, each
 * keyed by the sign from the view. userInfo also drives the pull-to-refresh and load-more
 * indicators. Its type argument is not sent to the server and only tells complete which indicator
 * to end once the request finishes. getWechar and estimate leave the indicators alone. All three
 * stop with a toast when the network is down, and server errors become short toasts.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.EstimateBean;
import com.z.flying_fish.bean.my.UserInfoBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.my.Interface.MyLister;

public class MyImpl extends MyLister.Presenter {
    Context context;
    public MyImpl(Context context, MyLister.View myLister) {
        this.context=context;
        this.myLister=myLister;
    }
    private MyLister.View myLister;
    @Override
    public void userInfo(int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            // When offline, the pull indicator is ended whatever type is, because no response will
            // arrive later to end it.
            myLister.refreshComplete();
            return;
        }
        Api.getDefault()
                .userInfo(myLister.getSign(),myLister.field())
                .compose(RxHelper.<UserInfoBean>handleResult())
                .subscribe(new RxSubscriber<UserInfoBean>(context, false) {
                    @Override
                    protected void _onNext(UserInfoBean result) {
                        if (myLister!=null){
                            myLister._onNext(result);
                            // The data reaches the view before the indicator stops.
                            complete(type);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                        // A failed refresh or load more ends its indicator too.
                        complete(type);
                    }
                });
    }

    /** Ends the indicator of a load more (102) or a refresh (103). */
    private void complete(int type) {
        // Any other type value falls through both cases and ends no indicator.
        switch (type) {
            case Constants.REFRESH_LOAD_MORE:
                myLister.loadMoreComplete();
                break;
            case Constants.REFRESH_PULL:
                myLister.refreshComplete();
                break;
        }
    }

    @Override
    public void getWechar() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .wecharId(myLister.getSign())
                .compose(RxHelper.<String>handleResult())
                .subscribe(new RxSubscriber<String>(context, false) {
                    @Override
                    protected void _onNext(String result) {
                        if (myLister!=null){
                           myLister.wecharId(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }

    @Override
    public void estimate() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .estimate(myLister.getSign())
                .compose(RxHelper.<EstimateBean>handleResult())
                .subscribe(new RxSubscriber<EstimateBean>(context, false) {
                    @Override
                    protected void _onNext(EstimateBean result) {
                        if (myLister!=null){
                            // Neither this method nor getWechar calls complete, so neither one
                            // stops a running refresh.
                            myLister.estimateData(result);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }
}
