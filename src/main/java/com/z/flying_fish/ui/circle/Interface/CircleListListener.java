/*
 * Defines the contract for the circle list screen: the presenter's circleList takes a refresh
 * mode, and the view supplies the sign and page number, then receives the rows and the refresh and
 * load-more completion signals.
 */
package com.z.flying_fish.ui.circle.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.ui.login.lnterface.LoginView;

import java.util.List;

public interface CircleListListener {
    abstract class Presenter extends BasePresenter<LoginView.View, BaseModel> {
        public abstract void circleList(int what);
    }

    interface View {
        String getSign();

        int getPageNo();

        void successData(List<CircleListBean> list);

        void refreshComplete();

        void loadMoreComplete();
    }

}
