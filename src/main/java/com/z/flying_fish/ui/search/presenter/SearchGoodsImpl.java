/*
 * Runs the goods searches for a SearchGoodsLister.View. It reads the query inputs from the view,
 * calls one of two search endpoints, and returns the result together with the caller's type code.
 * Both searches stop with a toast when there is no network, and send no request in that case. On
 * success the view also learns, from the type code, whether a load-more or a refresh has finished.
 * On any error the view shows its no-data state.
 */
package com.z.flying_fish.ui.search.presenter;

import android.content.Context;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.bean.search.SearchSuperBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.search.Interface.SearchGoodsLister;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGoodsImpl extends SearchGoodsLister.Presenter {

    private SearchGoodsLister.View lister;
    Context context;

    public SearchGoodsImpl(Context context,SearchGoodsLister.View lister){
        this.context=context;
        this.lister=lister;
    }

    @Override
    public void searchOrdinary(final int type) {
        // When offline only the toast appears, and no view callback follows, including
        // loadMoreComplete or refreshComplete.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // The ordinary search pages by lister.getMinId() with a fixed count of 10. It runs on the
        // io scheduler and delivers results on the main thread.
        Api.getDefault()
                .searchOrdinary(lister.getSign(),lister.getParam(),lister.getMinId(),lister.getSort(),BaseConstants.PAGE_SIZE)
                .compose(RxHelper.<SearchOrdinaryBean>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchOrdinaryBean>(context,false) {
                    @Override
                    protected void _onNext(SearchOrdinaryBean searchOrdinaryBean) {
                        if (lister != null) {
                            lister._onNextOrdinary(searchOrdinaryBean,type);
                            // 102 ends a load-more and 103 or 104 end a refresh; any other type
                            // only delivers the data.
                            switch (type){
                                case Constants.REFRESH_LOAD_MORE:// 加载更多调用
                                    lister.loadMoreComplete();
                                    break;
                                case Constants.REFRESH_PULL:
                                case Constants.REFRESH_SORT:
                                    lister.refreshComplete();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error only reports no data; neither loadMoreComplete nor
                        // refreshComplete is called.
                        lister.noData();
                    }
                });


    }

    @Override
    public void searchSuper(final int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }

        // The super search pages by the view's page number and page size instead of a min id. This
        // chain applies no subscribeOn or observeOn.
        Api.getDefault()
                .searchSuper(lister.getSign(),lister.getParam(),lister.getSort(),lister.getPageNo(),lister.getPageSize())
                .compose(RxHelper.<SearchSuperBean>handleResult())
                .subscribe(new RxSubscriber<SearchSuperBean>(context,false) {
                    @Override
                    protected void _onNext(SearchSuperBean searchSuperBean) {
                        if (lister != null) {
                            lister._onNextSuper(searchSuperBean,type);
                            switch (type){
                                case Constants.REFRESH_LOAD_MORE:// 加载更多调用
                                    lister.loadMoreComplete();
                                    break;
                                case Constants.REFRESH_PULL:
                                case Constants.REFRESH_SORT:
                                    lister.refreshComplete();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // As in the ordinary search, an error ends in noData without any
                        // completion callback.
                        lister.noData();
                    }
                });

    }
}
