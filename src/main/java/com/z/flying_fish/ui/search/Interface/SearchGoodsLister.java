/*
 * Defines the contract between a goods-search screen and its presenter. The view supplies paging,
 * query, type, sign and sort values through its getters. It receives ordinary or super results
 * through two callbacks that carry back a loadType, plus signals for completion and for an empty
 * result.
 */
package com.z.flying_fish.ui.search.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.bean.search.SearchSuperBean;

public interface SearchGoodsLister {
    public interface View{
        int getMinId();
        int getPageNo();
        int getPageSize();
        String getParam();
        String getType();
        String getSign();
        String getSort();
        // 返回数据
        void _onNextOrdinary(SearchOrdinaryBean datas,int loadType) ;
        void _onNextSuper(SearchSuperBean datas, int loadType) ;
        void refreshComplete();
        void loadMoreComplete();
        void noData();
    }

    public abstract class Presenter extends BasePresenter<SearchGoodsLister.View, BaseModel> {
        public abstract void searchOrdinary(int loadType);
        public abstract void searchSuper(int loadType);
    }
}
