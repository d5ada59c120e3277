/*
 * Pairs a View that supplies an int type and a version string and receives an UpdataBean through
 * updata with an abstract Presenter declaring update().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.UpdataBean;

public interface UpdatePostListener {

    interface View{
        int getType();
        String getVersion();
        void updata(UpdataBean bean);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
      public abstract void update();
    }
}
