/*
 * Contract for a sorted goods list. The view supplies sort, param, a min id and sign for each
 * request. LoadData receives the SearchOrdinaryBean together with an int type, matching the int
 * type that getData takes.
 */
package com.z.flying_fish.ui.home.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;

public interface SortGoodsLister {
    interface View {
        void LoadData(SearchOrdinaryBean data,int type);
        String getSort();
        String getParam();
        int getMinId();
        String getSign();

        void loadMoreComplete();

        void refreshComplete();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {
        //加载详情数据
        public abstract void getData(int type);
    }
}
