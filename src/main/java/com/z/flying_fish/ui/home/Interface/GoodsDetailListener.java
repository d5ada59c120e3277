/*
 * Contract for the goods detail screen. The view supplies type, sign and goods id, and receives
 * detail data or an error message, image data, and the success or error result of binding a Taobao
 * account. The presenter has one method for each of these three requests, and binding takes a
 * token and a relation type.
 */
package com.z.flying_fish.ui.home.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.bean.home.ImgBean;

public interface GoodsDetailListener {
    interface View {
        void LoadData(GoodsDetailBean goodsDetailData);

        void LoadDataError(String msg);

        int getType();

        String getSign();

        String getGoodsId();

        void ImgData(ImgBean imgBean);

        void BindSuccess(String relationType);

        void BindError(String message);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {
        // 加载数据
        public abstract void getData();
        //绑定淘宝号
        public abstract void bindTaobao(String taobao_token,String relation_type);
        //加载图片
        public abstract void imgData();
    }
}
