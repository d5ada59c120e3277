/*
 * Contract for making a share image. The view supplies the goods id, picture, title, three price
 * strings, type and sign. MakeImg and LoadData both carry a String flag, and LoadData receives it
 * together with the ShareImgBean.
 */
package com.z.flying_fish.ui.home.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.home.ShareImgBean;

public interface ShareListener {
    interface View {
        void LoadData(ShareImgBean shareImgBean, String flag);
        String getPic();
        String getGoodsId();
        String getType();
        String getTitlee();
        String getCPrice();
        String getPrice();
        String getOPrice();
        String getSign();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {
        //加载分享图片
        public abstract void MakeImg(String flag);
    }
}
