/*
 * Contract for a brand goods list. The view supplies mid, sign, type and a sort value for each
 * request, receives a SearchOrdinaryBean through LoadData, and ends its load-more or refresh
 * indicator when told to; getData takes an int type.
 */
package com.z.flying_fish.ui.home.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.ui.login.lnterface.LoginView;

public interface BrandListener {
    interface View {
        void LoadData(SearchOrdinaryBean searchOrdinaryBean);
        int getMid();
        String getSign();
        String getType();
        int getSort();
        void loadMoreComplete();

        void refreshComplete();
    }

    abstract class Presenter extends BasePresenter<LoginView.View, BaseModel> {
        //加载详情数据
        public abstract void getData(int type);
    }
}
