/*
 * Pairs a View that supplies sign, type and paging strings and receives a TeamBean or a MyTeamBean
 * with an abstract Presenter declaring myTeam() and team(int type).
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.MyTeamBean;
import com.z.flying_fish.bean.my.TeamBean;

public interface MyTeamLister {
    interface View{
        String getSign();
        void _onNext(TeamBean data);


        void refreshComplete();

        void loadMoreComplete();

        /**
         * Page size and number are Strings here, whereas OrderLister returns them as ints.
         */
        String getPageSize();
        String getPageNo();

        String getType();

        void onSuccess(MyTeamBean data);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void myTeam();
        /**
         * Takes the type as an argument, although the View also exposes getType().
         */
        public abstract void team(int type);
    }
}
