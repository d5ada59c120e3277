/*
 * Pairs a View that supplies a sign string and receives a UserInfoBean through _onNext with an
 * abstract Presenter declaring foot().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.UserInfoBean;

public interface FootLister {
    interface View{
        String getSign();

        void _onNext(UserInfoBean bean);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void foot();

    }
}
