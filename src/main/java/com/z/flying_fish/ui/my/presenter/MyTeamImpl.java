/*
 * Loads the team list for the view by two separate routes. myTeam goes through the Rx Api and
 * delivers a TeamBean to _onNext. team posts to newTeamList through SuperHttp and delivers a
 * MyTeamBean to onSuccess. Both send the same sign, type, page size and page number, read from the
 * view at call time, so this class holds no paging state. Only team handles the refresh and
 * load-more indicators.
 */
package com.z.flying_fish.ui.my.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.api.Api;
import com.z.flying_fish.api.RxHelper;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.bean.my.MyTeamBean;
import com.z.flying_fish.bean.my.TeamBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.my.Interface.MyTeamLister;

public class MyTeamImpl extends MyTeamLister.Presenter {
    Context context;
    public MyTeamImpl(Context context, MyTeamLister.View lister) {
        this.context=context;
        this.lister=lister;
    }
    private MyTeamLister.View lister;

    @Override
    public void myTeam() {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        Api.getDefault()
                .team(lister.getSign(),lister.getType(),lister.getPageSize(),lister.getPageNo())
                .compose(RxHelper.<TeamBean>handleResult())
                .subscribe(new RxSubscriber<TeamBean>(context, false) {
                    @Override
                    protected void _onNext(TeamBean result) {
                        if (lister!=null){
                            lister._onNext(result);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShortToast(context, message);
                    }
                });
    }

    @Override
    public void team(int type) {
        if (!TDevice.hasInternet()) {
            ToastUtil.showCustomToast("网络不可用");
            return;
        }
        SuperHttp.post("newTeamList")
                .addParam("sign", lister.getSign())
                .addParam("type", lister.getType())
                .addParam("page_size", lister.getPageSize())
                .addParam("page_no", lister.getPageNo())
                .request(new SimpleCallBack<MyTeamBean>() {
                    @Override
                    public void onSuccess(MyTeamBean response) {
                        // 102: load more, 103: refresh
                        switch (type) {
                            case Constants.REFRESH_LOAD_MORE:
                                lister.loadMoreComplete();
                                break;
                            case Constants.REFRESH_PULL:
                                lister.refreshComplete();
                                break;
                        }
                        // The indicator is ended before the data is handed over.
                        lister.onSuccess(response);
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only shows a toast, so an indicator started by the caller keeps
                        // running, and the offline branch above ends none either.
                        ToastUtils.showShortToast(context, msg);
                    }
                });
    }
}
