package com.z.flying_fish.ui.circle.presenter;

import android.content.Context;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.ui.circle.Interface.CircleListListener;

import java.util.List;

public class CircleListPresenter extends CircleListListener.Presenter{
    private CircleListListener.View view;
    private int page=20;
    Context context;
    public CircleListPresenter(Context context, CircleListListener.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void circleList(final int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return ;
        }

        // 102: load more, 103: refresh
        switch (type) {
            case 102:
                break;
            case 103:
                page = 10;
                break;
            default:
                break;
        }
        Api.getDefault().circleList(view.getSign(),view.getPageNo(),page)
                .compose(RxHelper.<List<CircleListBean>>handleResult())
                .subscribe(new RxSubscriber<List<CircleListBean>>(context,false) {
                    @Override
                    protected void _onNext(List<CircleListBean> homeData) {
                        view.successData(homeData);
                        switch (type) {
                            case 102:
                                view.loadMoreComplete();
                                break;
                            case 103:
                                view.refreshComplete();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                        switch (type) {
                            case 102:
                                view.loadMoreComplete();
                                break;
                            case 103:
                                view.refreshComplete();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
