/*
 * Defines the hot-search contract: the presenter has a single hotSearch request, and the view
 * exposes getSign and receives the resulting keyword list through _onNext.
 */
package com.z.flying_fish.ui.search.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.search.HotSearchBean;

import java.util.List;

public interface SearchLister {
    public interface View{
        String getSign();
        // 返回数据
        void _onNext(List<HotSearchBean> datas) ;
    }

    public abstract class Presenter extends BasePresenter<SearchLister.View, BaseModel> {
        public abstract void hotSearch();
    }
}
