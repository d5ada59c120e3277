/*
 * Defines the contract for a screen whose presenter's getData request delivers a single EarnBean
 * to the view, which in turn exposes getSign.
 */
package com.z.flying_fish.ui.search.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.earn.EarnBean;

public interface TaobaoTasteLister {
    public interface View{
        String getSign();
        // 返回数据
        void _onNext(EarnBean datas) ;
    }

    public abstract class Presenter extends BasePresenter<TaobaoTasteLister.View, BaseModel> {
        public abstract void getData();
    }
}
