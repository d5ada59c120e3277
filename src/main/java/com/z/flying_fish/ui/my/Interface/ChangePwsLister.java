/*
 * Pairs a View that supplies phone, type, password and code strings and offers the changeSuccess
 * and startCountDown callbacks with an abstract Presenter declaring forgetPwd and getCode.
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

public interface ChangePwsLister {

    interface View{
        String getPhone();
        String getType();
        String getPsd();
        String getCode();
        void changeSuccess();
        void startCountDown();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void forgetPwd();
        public abstract void getCode();

    }
}
