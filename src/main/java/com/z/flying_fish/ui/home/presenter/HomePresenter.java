/*
 * Loads the three parts of a home screen, banners, categories and recommended goods, each as its
 * own request signed with the view's sign. Results go to separate view callbacks (LoadData,
 * categoryData, _Next), so the view can fill each section as it arrives. The methods differ in how
 * they report being offline or failing. The banner request only toasts, the category request calls
 * NoInternet when offline and _Error on failure, and the goods request calls _Error in both cases.
 * The stored Context is handed to each subscriber.
 */
package com.z.flying_fish.ui.home.presenter;

import android.content.Context;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.home.Interface.HomeListener;

import java.util.List;

public class HomePresenter extends HomeListener.Presenter {

    Context context;
    private HomeListener.View view;

    public HomePresenter(Context context, HomeListener.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void bannerImgs() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .banner(view.getSign())
                .compose(RxHelper.<List<BannerBean>>handleResult())
                .subscribe(new RxSubscriber<List<BannerBean>>(context, false) {
                    @Override
                    protected void _onNext(List<BannerBean> bannerBeans) {
                        view.LoadData(bannerBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                    }
                });
    }

    @Override
    public void category() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            view.NoInternet();
            return;
        }
        Api.getDefault()
                .category(view.getSign())
                .compose(RxHelper.<List<CategoryBean>>handleResult())
                .subscribe(new RxSubscriber<List<CategoryBean>>(context, false) {
                    @Override
                    protected void _onNext(List<CategoryBean> categoryBeans) {
                        view.categoryData(categoryBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                        view._Error();
                    }
                });
    }

    @Override
    public void goodsData(final int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            view._Error();
            return;
        }
        Api.getDefault()
                .recommendGoods(view.getSign(), view.getMid())
                .compose(RxHelper.<RecommendGoodsBean>handleResult())
                .subscribe(new RxSubscriber<RecommendGoodsBean>(context, false) {
                    @Override
                    protected void _onNext(RecommendGoodsBean recommendGoodsBean) {
                        // Only REFRESH_PULL and REFRESH_LOAD_MORE end an indicator; for any other
                        // type, such as REFRESH_SORT, _Next is called on its own.
                        switch (type) {
                            case Constants.REFRESH_PULL:
                                view.refreshComplete();
                                break;
                            case Constants.REFRESH_LOAD_MORE:
                                view.loadMoreComplete();
                                break;
                        }
                        // _Next runs after the matching completion callback, so the indicator is
                        // already closed when the new goods are applied.
                        view._Next(recommendGoodsBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                        view._Error();
                    }
                });
    }
}
