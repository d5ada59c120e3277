/*
 * Pairs a View that supplies type and sign strings and receives a List of EarnTopBean through
 * _onNext with an abstract Presenter declaring getData().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.EarnTopBean;

import java.util.List;

public interface EarnTopLister {
    interface View{
        void _onNext(List<EarnTopBean> data);

        String getType();

        String getSign();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void getData();
    }
}
