/*
 * Pairs a View that supplies a sign string and receives a List of NoviceBean through _onNext with
 * an abstract Presenter declaring dataList().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.NoviceBean;

import java.util.List;

public interface NoviceLister {
    interface View{
        void _onNext(List<NoviceBean> Bean);

        String getSign();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void dataList();

    }
}
