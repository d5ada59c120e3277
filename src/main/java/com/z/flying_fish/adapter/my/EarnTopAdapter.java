/*
 * Binds each earnings ranking row: the amount with thousands grouping and two decimals, a masked
 * phone, and a medal with larger amount text for the first three rows. The medal follows list
 * position, not the amount, so the order of the list decides the ranking.
 */
package com.z.flying_fish.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.EarnTopBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：代理排行适配器
 */
public class EarnTopAdapter extends BaseAdapter<EarnTopBean> {

    public EarnTopAdapter(@NonNull Context mContext, @NonNull List<EarnTopBean> dataBean, int mLayoutId) {
        super(mContext, dataBean, mLayoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, EarnTopBean itemBean, int position) {
        ImageView ivTop = holder.getView(R.id.iv_top);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        // The pattern groups thousands and keeps two decimals, so 12345.6 shows as "12,345.60" and
        // 0 as "0.00".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        tvMoney.setText(df.format(itemBean.getMoney()) + "");
        String phoneStr = itemBean.getPhone();
        // Keeps indices 0–2 and 7 onward, hiding 3–6, so "12345678901" becomes "123****8901"; the
        // phone needs at least seven characters.
        tvPhone.setText(phoneStr.substring(0, 3) + "****" + phoneStr.substring(7));
        if (position == 0) {
            ivTop.setImageResource(R.drawable.icon_1st);
            tvMoney.setTextSize(20);
        } else if (position == 1) {
            ivTop.setImageResource(R.drawable.icon_2nd);
            tvMoney.setTextSize(14);
        } else if (position == 2) {
            ivTop.setImageResource(R.drawable.icon_3rd);
            tvMoney.setTextSize(14);
        } else {
            // Every branch sets both the icon and the text size because recycled holders keep the
            // previous row's image and size.
            ivTop.setImageDrawable(null);
            tvMoney.setTextSize(14);
        }
    }
}
