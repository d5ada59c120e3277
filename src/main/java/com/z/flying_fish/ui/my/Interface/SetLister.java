/*
 * Pairs a View that supplies sign and open-id strings, receives a HeadImgBean and accepts an
 * openId through wxSeccess with an abstract Presenter declaring setHeadImg and WxBind.
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.HeadImgBean;

import java.io.File;

public interface SetLister {
    interface View{
        String getSign();

        void _onNext(HeadImgBean bean);


        String getWxOpenId();

        void wxSeccess(String openId);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        /**
         * The image File is passed as an argument rather than read from a View getter.
         */
        public abstract void setHeadImg(File file);

        public abstract void WxBind();

    }
}
