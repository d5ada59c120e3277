/*
 * Pairs a View that supplies a sign string and receives a WithdrawMoneyRecordBean through _onNext
 * with an abstract Presenter declaring recordList().
 */
package com.z.flying_fish.ui.my.Interface;

import com.z.farme.basemvp.BaseModel;
import com.z.farme.basemvp.BasePresenter;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;

public interface RecordLister {
    interface View{
        void _onNext(WithdrawMoneyRecordBean bean);

        String getSign();

    }
    abstract class Presenter extends BasePresenter<View, BaseModel>{
        public abstract void recordList();

    }
}
