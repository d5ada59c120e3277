/*
 * Pairs a View that supplies a sign string and receives a WithdrawPageBean through _onNext with an
 * abstract Presenter declaring getRecord().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.WithdrawPageBean;

public interface WithdrawMoneyLister {
    interface View{
        void _onNext(WithdrawPageBean bean);

        String getSign();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void getRecord();

    }
}
