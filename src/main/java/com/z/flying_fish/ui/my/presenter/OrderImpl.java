/*
 * Presenter for order lists, backed by three endpoints: orderList, orderTimeList and
 * orderSearchList. Each request method first checks for a connection, then reads sign, type,
 * status and paging (plus a time or an order code) from the view, calls the matching Api endpoint,
 * and hands the resulting list of OrderBean back to the view. A failed request shows its message
 * as a short toast. Only orderList ends the view's refresh or load more itself, through complete;
 * the other two pass the type on to the view along with the data.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.OrderBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.my.Interface.OrderLister;

import java.util.List;

public class OrderImpl extends OrderLister.Presenter {
    /**
     * Both the source of every request parameter and the receiver of every result; results are
     * delivered only while it is non-null.
     */
    private OrderLister.View lister;
    Context context;
    /**
     * Starts at 20, grows by 20 on each load more and drops back to 20 on a refresh; e.g. a
     * refresh followed by two load mores leaves it at 60.
     */
    private int page = 20;


    public OrderImpl(Context context, OrderLister.View lister){
        this.context = context;
        this.lister = lister;
    }


    @Override
    public void orderList(final int type) {
        // With no connection, a toast is shown and no request is sent; the completion callback
        // still fires, so the spinner stops.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            complete(type);
            return;
        }
        // 102: load more, 103: refresh
        switch (type) {
            case Constants.REFRESH_LOAD_MORE:
                page = page + 20;
                break;
            case Constants.REFRESH_PULL:
                page = 20;
                break;
        }
        // All parameters are read from the view's getters at call time, so the view must already
        // hold the current sign, type, status and paging values.
        Api.getDefault().orderList(lister.getSign(), lister.getType(), lister.getStatus(), lister.getPageNo(), lister.getPageSize())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<OrderBean>>(context, false){
                                @Override
                                protected void _onNext(List<OrderBean> bean) {
                                    // With no view, the list is dropped and complete is skipped as
                                    // well, since complete calls into the view.
                                    if (lister!=null){
                                        lister._onNext(bean);
                                        complete(type);
                                    }

                                }

                                @Override
                                protected void _onError(String message) {
                                    // complete runs after the toast.
                                    ToastUtils.showShortToast(OrderImpl.this.context,message);
                                    // A failed refresh or load more ends its spinner too.
                                    complete(type);
                                }
                            }
                );
    }

    /** Ends the spinner of a load more (102) or a refresh (103). */
    private void complete(int type) {
        // Any type other than these two constants matches no case, and no view callback is made.
        switch (type) {
            case Constants.REFRESH_LOAD_MORE:
                lister.loadMoreComplete();
                break;
            case Constants.REFRESH_PULL:
                lister.refreshComplete();
                break;
        }
    }

    @Override
    public void orderTimeList(final int type) {
        // Unlike orderList, this returns after the toast without calling any completion callback.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // Same request shape as orderList, with the view's getTime value inserted between status
        // and the paging values.
        Api.getDefault().orderTimeList(lister.getSign(), lister.getType(),lister.getStatus(), lister.getTime(), lister.getPageNo(), lister.getPageSize())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<OrderBean>>(context, false){
                                @Override
                                protected void _onNext(List<OrderBean> bean) {
                                    if (lister!=null){
                                        // The list and the type go to _onNextTime together; no
                                        // completion callback is made here.
                                        lister._onNextTime(bean,type);

                                    }

                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(OrderImpl.this.context,message);
                                }
                            }
                );
    }

    @Override
    public void orderSearchList(final int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        // Sends the view's order code where orderTimeList sends the time.
        Api.getDefault().orderSearchList(lister.getSign(), lister.getType(), lister.getStatus(),lister.getOrderCode(), lister.getPageNo(), lister.getPageSize())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<OrderBean>>(context, false){
                                @Override
                                protected void _onNext(List<OrderBean> bean) {
                                    if (lister!=null){
                                        // Uses the same _onNextTime callback as orderTimeList, so
                                        // the view gets both kinds of result through one method.
                                        lister._onNextTime(bean,type);

                                    }

                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(OrderImpl.this.context,message);
                                }
                            }
                );
    }


}
