/*
 * Pairs a View that supplies type and sign strings with an abstract Presenter declaring earnToday
 * and earnMoon. Each request has a matching View callback, and both callbacks take an
 * EarnMoonBean.
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.EarnMoonBean;

public interface EarnDetailLister {
    interface View{
        String getType();

        String getSign();

        void _earnMoon(EarnMoonBean bean);

        void _earnToday(EarnMoonBean bean);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void earnToday();
        public abstract void earnMoon();
    }
}
