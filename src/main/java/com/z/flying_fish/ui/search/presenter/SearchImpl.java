/*
 * Loads the hot-search list for a SearchLister.View. After a network check it requests the list
 * with the view's sign and passes the result to the view's _onNext. Errors appear as a short toast
 * showing the returned message.
 */
package com.z.flying_fish.ui.search.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.search.HotSearchBean;
import com.z.flying_fish.ui.search.Interface.SearchLister;

import java.util.List;

public class SearchImpl extends SearchLister.Presenter {
    Context context;
    private SearchLister.View searchLister;

    public  SearchImpl(Context context,SearchLister.View searchLister){
        this.context=context;
        this.searchLister=searchLister;
    }


    @Override
    public void hotSearch() {
        // Offline, only a toast is shown, and the view gets no callback.
        if (!TDevice.hasInternet()){
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .hotSearch(searchLister.getSign())
                .compose(RxHelper.<List<HotSearchBean>>handleResult())
                .subscribe(new RxSubscriber<List<HotSearchBean>>(context,false) {
                    @Override
                    protected void _onNext(List<HotSearchBean> hotSearchBean) {
                        // The list is passed on as received, so the view must handle an empty list
                        // itself.
                        if (searchLister != null) {
                            searchLister._onNext(hotSearchBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view is not notified of failure; only the toast reports it.
                        ToastUtils.showShortToast(context,message);
                    }
                });
    }
}
