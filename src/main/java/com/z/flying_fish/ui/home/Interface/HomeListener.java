/*
 * Contract for the home screen. The presenter fetches banners, categories and paged recommended
 * goods, and the view receives them through LoadData, categoryData and _Next. The view also gets
 * _Error and NoInternet callbacks and the two indicator-ending calls. It supplies mid and sign for
 * requests, and goodsData takes an int type.
 */
package com.z.flying_fish.ui.home.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.ui.login.lnterface.LoginView;

import java.util.List;

public interface HomeListener {
    interface View {
        void LoadData(List<BannerBean> bannerslist);

        void refreshComplete();

        void loadMoreComplete();

        void _Error();

        void _Next(RecommendGoodsBean homeData);

        void categoryData(List<CategoryBean> categories);

        void NoInternet();

        int getMid();

        String getSign();
    }

    abstract class Presenter extends BasePresenter<LoginView.View, BaseModel> {
        //获取banner图片
        public abstract void bannerImgs();
        //获取分类信息
        public abstract void category();
        //首页数据
        public abstract void goodsData(int type);
    }
}
