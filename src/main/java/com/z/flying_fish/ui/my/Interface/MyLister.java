/*
 * Pairs a View with an abstract Presenter that declares userInfo(int flag), getWechar() and
 * estimate(). The View supplies sign and field strings and receives a UserInfoBean, a wechat id
 * string and an EstimateBean. It also offers refreshComplete and loadMoreComplete.
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.EstimateBean;
import com.z.flying_fish.bean.my.UserInfoBean;

public interface MyLister {
    interface View{
        String getSign();

        void _onNext(UserInfoBean bean);

        void wecharId(String id);

        String field();

        void estimateData(EstimateBean data);

        void refreshComplete();

        void loadMoreComplete();



    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void userInfo(int flag);
        public abstract void getWechar();
        public abstract void estimate();

    }
}
