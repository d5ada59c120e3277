/*
 * Binds each withdrawal record: the creation time through DataUtils.getStrTime, the amount as
 * plain text, and a colored state label. The constructor keeps its own references to the list and
 * the context beside those given to the base class.
 */
package com.z.flying_fish.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;
import com.z.flying_fish.utils.base.DataUtils;

import java.util.List;

public class RecordAdapter extends BaseAdapter<WithdrawMoneyRecordBean.RecordBean> {
    List<WithdrawMoneyRecordBean.RecordBean> dataBean;
    Context mContext;
    public RecordAdapter(@NonNull Context mContext, @NonNull List<WithdrawMoneyRecordBean.RecordBean> dataBean, int mLayoutId) {
        super(mContext, dataBean, mLayoutId);
        this.dataBean = dataBean;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WithdrawMoneyRecordBean.RecordBean itemBean, int position) {
        ((TextView)holder.getView(R.id.tv_time)).setText(DataUtils.getStrTime(itemBean.getCreate_time()+""));
        ((TextView)holder.getView(R.id.tv_money)).setText(itemBean.getMoney()+"");
        // State 0 gets the first label in yellow and 1 the second in green. Any other value,
        // including negatives, falls to the third label in red.
        TextView textView = holder.getView(R.id.tv_state);
        if (itemBean.getState() == 0){
            textView.setText("审核中");
            textView.setTextColor(mContext.getResources().getColor(R.color.Yellow));
        }else  if (itemBean.getState() == 1){
            textView.setText("提现成功");
            textView.setTextColor(mContext.getResources().getColor(R.color.Green));

        }else {
            textView.setText("提现失败");
            textView.setTextColor(mContext.getResources().getColor(R.color.red_ff));
        }
    }
}
