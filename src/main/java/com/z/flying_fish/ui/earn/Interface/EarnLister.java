/*
 * Contract between the earn screen and its presenter: the view supplies the sign and receives an
 * EarnBean, and the presenter exposes two fetch methods.
 */
package com.z.flying_fish.ui.earn.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.earn.EarnBean;

public interface EarnLister {
    interface View {
        void _onNext(EarnBean earnBean);

        String getSign();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {
        //获取网页
        public abstract void getData();
        //获取网页1
        public abstract void getDataSuper();
    }
}
