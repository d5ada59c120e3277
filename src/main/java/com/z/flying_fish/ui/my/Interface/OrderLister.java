/*
 * Pairs a View with an abstract Presenter whose list, time-list and search-list requests each take
 * an int flag. The View supplies sign, time and order-code strings plus int page, size, status and
 * type values, receives OrderBean lists and offers refresh and load-more completion callbacks.
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.OrderBean;

import java.util.List;

public interface OrderLister {
    interface View{
        String getSign();
        void _onNext(List<OrderBean> bean);

        int getPageNo();

        void refreshComplete();

        void loadMoreComplete();

        int getPageSize();

        int getStatus();
        int getType();

        String getTime();

        /**
         * Unlike _onNext, this callback receives an int flag together with the list.
         */
        void _onNextTime(List<OrderBean> bean,int flag);

        String getOrderCode();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void orderList(int flag);
        public abstract void orderTimeList(int flag);
        public abstract void orderSearchList(int flag);
    }
}
