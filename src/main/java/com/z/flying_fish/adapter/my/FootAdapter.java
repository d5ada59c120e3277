/*
 * Adapts withdrawal record beans to rows inflated from the given layout, but binding writes
 * nothing, so each row shows the layout as inflated. The constructor keeps its own reference to
 * the list also given to the base class.
 */
package com.z.flying_fish.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;

import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;

import java.util.List;

public class FootAdapter extends BaseAdapter<WithdrawMoneyRecordBean.RecordBean> {
    List<WithdrawMoneyRecordBean.RecordBean> dataBean;
    public FootAdapter(@NonNull Context mContext, @NonNull List<WithdrawMoneyRecordBean.RecordBean> dataBean, int mLayoutId) {
        super(mContext, dataBean, mLayoutId);
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WithdrawMoneyRecordBean.RecordBean itemBean, int position) {
    }
}
