/*
 * Pairs a View that supplies money and sign strings and has an argument-free _onNext callback with
 * an abstract Presenter declaring apply().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

public interface WithdrawMoney1Lister {
    interface View{
        void _onNext();

        String getMoney();

        String getSign();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void apply();

    }
}
