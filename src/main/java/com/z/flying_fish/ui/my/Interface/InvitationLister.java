/*
 * Pairs a View that supplies an int type and a sign string and receives a List of String through
 * _onNext with an abstract Presenter declaring getImg().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;

import java.util.List;

public interface InvitationLister {
    interface View{
        void _onNext(List<String> strings);
        int getType();
        String getSign();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void getImg();

    }
}
