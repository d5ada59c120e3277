/*
 * Binds each order row: number, product text, paid amount, forecast income, creation and
 * settlement times, and a status badge whose background color depends on the status text. Amounts
 * get a "￥" prefix, and other fields become strings with + "".
 */
package com.z.flying_fish.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseAdapter<OrderBean> {

    public OrderAdapter(@NonNull Context mContext, @NonNull List<OrderBean> dataBean, int mLayoutId) {
        super(mContext, dataBean, mLayoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, OrderBean itemBean, int position) {
        ((TextView)holder.getView(R.id.tv_order_id)).setText(itemBean.getOrder_number()+"");
        // The status is trimmed and compared with three fixed strings, giving a gray, blue or red
        // background in that order. Any other status keeps whatever background the view already
        // has.
        TextView tv_finish=holder.getView(R.id.tv_finish);
        if ("订单失效".equals(itemBean.getOrder_status().toString().trim())){
            tv_finish.setBackgroundResource(R.drawable.order_gray_shape);
        }else if ("订单付款".equals(itemBean.getOrder_status().toString().trim())){
            tv_finish.setBackgroundResource(R.drawable.order_blue_shape);
        }else if ("订单结算".equals(itemBean.getOrder_status().toString().trim())){
            tv_finish.setBackgroundResource(R.drawable.order_red_shape);
        }
        // The badge shows the raw status, so spaces trimmed only for the comparison still appear.
        tv_finish.setText(itemBean.getOrder_status()+"");
        ((TextView)holder.getView(R.id.tv_content)).setText(itemBean.getCommodity_information()+"");
        ((TextView)holder.getView(R.id.tv_pay_money)).setText("￥"+itemBean.getAmount_of_payment());
        ((TextView)holder.getView(R.id.tv_estimate_money)).setText("￥"+itemBean.getForecast_income());
        ((TextView)holder.getView(R.id.tv_create_time)).setText(itemBean.getCreation_time() + " 创建");
        ((TextView)holder.getView(R.id.tv_estimate_time)).setText(itemBean.getSettlement_time()+"");
    }
}
