/*
 * Loads one page of circle list entries for a view and reports the result back to it. circleList
 * first checks for a network connection, then sets the page size from the request type. It then
 * calls the circleList API with the view's sign and page number. On success it hands the list to
 * successData and ends the matching load-more or refresh indicator; on failure it shows the
 * message and ends the same indicator.
 */
package com.z.flying_fish.ui.circle.presenter;

import android.content.Context;

import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.circle.Interface.CircleListListener;

import java.util.List;

public class CircleListPresenter extends CircleListListener.Presenter{
    private CircleListListener.View view;
    /**
     * Page size sent with each request. It starts at 20, is overwritten on a pull refresh, and is
     * then kept for later load-more calls.
     */
    private int pageSize=20;
    Context context;
    public CircleListPresenter(Context context, CircleListListener.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void circleList(final int type) {
        // With no connection it returns after the toast, so no completion callback fires and the
        // view's indicator is not stopped here.
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return ;
        }

        // 102: load more, 103: refresh
        switch (type) {
            case Constants.REFRESH_LOAD_MORE:
                break;
            case Constants.REFRESH_PULL:
                pageSize = BaseConstants.PAGE_SIZE;
                break;
            default:
                break;
        }
        // The page number is read from the view, so advancing or resetting it is the view's job,
        // not this presenter's.
        Api.getDefault().circleList(view.getSign(),view.getPageNo(),pageSize)
                .compose(RxHelper.<List<CircleListBean>>handleResult())
                .subscribe(new RxSubscriber<List<CircleListBean>>(context,false) {
                    @Override
                    protected void _onNext(List<CircleListBean> list) {
                        view.successData(list);
                        switch (type) {
                            case Constants.REFRESH_LOAD_MORE:
                                view.loadMoreComplete();
                                break;
                            case Constants.REFRESH_PULL:
                                view.refreshComplete();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showCustomToast(message);
                        // Errors end the same indicator as success does, so the view's loading
                        // state stops either way; any other type value only shows the toast.
                        switch (type) {
                            case Constants.REFRESH_LOAD_MORE:
                                view.loadMoreComplete();
                                break;
                            case Constants.REFRESH_PULL:
                                view.refreshComplete();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
