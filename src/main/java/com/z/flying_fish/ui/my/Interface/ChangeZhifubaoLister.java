/*
 * Pairs a View that supplies two name strings, an int from type() and a sign() string, and
 * receives a ChangeUserInfoBean through _Next, with an abstract Presenter declaring
 * ChangeZhifubao().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;

public interface ChangeZhifubaoLister {

    interface View{
        void _Next(ChangeUserInfoBean bean);
        String getName();
        String getZhiName();
        int type();
        String sign();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void ChangeZhifubao();
    }
}
