/*
 * Pairs a View that supplies a name string and receives a ChangeUserInfoBean through _onNext with
 * an abstract Presenter declaring setUserInfo().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;

public interface ChangeNameLister {

    interface View{
        void _onNext(ChangeUserInfoBean bean);
        String getName();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void setUserInfo();
    }
}
