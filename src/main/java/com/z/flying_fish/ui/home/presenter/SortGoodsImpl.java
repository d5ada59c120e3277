/*
 * Runs a goods search with a sort order and page size, and feeds the results and the end of each
 * refresh back to a view. getData reads the sign, search param, min id and sort from the view and
 * asks for BaseConstants.PAGE_SIZE items. Unlike the other list presenters, on the offline and
 * error paths it ends the refresh for every type that is not load-more. It also passes the type on
 * to LoadData so the view can act on it.
 */
package com.z.flying_fish.ui.home.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.home.Interface.SortGoodsLister;

public class SortGoodsImpl extends SortGoodsLister.Presenter {

    Context context;
    private SortGoodsLister.View lister;

    public SortGoodsImpl(Context context, SortGoodsLister.View lister) {
        this.context = context;
        this.lister = lister;
    }

    @Override
    public void getData(final int type) {
        // Offline and failed calls end the pending load-more, or the refresh and its dialog.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            if (type == Constants.REFRESH_LOAD_MORE) {
                lister.loadMoreComplete();
            } else {
                lister.refreshComplete();
            }
            return;
        }
        Api.getDefault()
                .searchOrdinary(lister.getSign(), lister.getParam(), lister.getMinId(), lister.getSort(), BaseConstants.PAGE_SIZE)
                .compose(RxHelper.<SearchOrdinaryBean>handleResult())
                .subscribe(new RxSubscriber<SearchOrdinaryBean>(context, false) {
                    @Override
                    protected void _onNext(SearchOrdinaryBean bean) {
                        if (lister != null) {
                            // LoadData runs before the completion callback here, the reverse of
                            // the other presenters, so the view already holds the new data when
                            // the indicator closes.
                            lister.LoadData(bean, type);
                            switch (type) {
                                case Constants.REFRESH_PULL:
                                    lister.refreshComplete();
                                    break;
                                case Constants.REFRESH_LOAD_MORE:
                                    lister.loadMoreComplete();
                                    break;
                                case Constants.REFRESH_SORT:
                                    lister.refreshComplete();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // This path toasts through ToastUtils with the stored context rather than
                        // through ToastUtil.
                        ToastUtils.showShortToast(context, message);
                        if (type == Constants.REFRESH_LOAD_MORE) {
                            lister.loadMoreComplete();
                        } else {
                            lister.refreshComplete();
                        }
                    }
                });
    }
}
