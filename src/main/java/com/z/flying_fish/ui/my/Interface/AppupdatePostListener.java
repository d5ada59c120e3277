/*
 * Pairs a View that reports an int type and receives an AppVersionBean through needUpdata with an
 * abstract Presenter declaring update().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.AppVersionBean;

public interface AppupdatePostListener {

    interface View{
        void needUpdata(AppVersionBean bean);

        int getType();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
      public abstract void update();
    }
}
