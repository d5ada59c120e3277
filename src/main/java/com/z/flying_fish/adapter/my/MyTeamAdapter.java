/*
 * Binds one team member per row: a round avatar loaded through Glide, then the nickname, phone and
 * money written straight into their text views with no formatting.
 */
package com.z.flying_fish.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.MyTeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyTeamAdapter extends BaseAdapter<MyTeamBean.ContentBean.ListBean> {

    public MyTeamAdapter(@NonNull Context mContext, @NonNull List<MyTeamBean.ContentBean.ListBean> dataBean, int mLayoutId) {
        super(mContext, dataBean, mLayoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MyTeamBean.ContentBean.ListBean itemBean, int position) {
        CircleImageView ivHead = holder.getView(R.id.iv_head);
        RequestOptions options = new RequestOptions();
        // Center-crops the avatar, and a failed load shows the default head drawable instead.
        options.centerCrop()
                .error(R.drawable.icon_default_head);
        // Glide ties the load to the adapter's context, and into() on a recycled view replaces the
        // request left from the row it showed before.
        Glide.with(mContext)
                .load(itemBean.getHead_img())
                .apply(options)
                .into(ivHead);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(itemBean.getNickname());
        TextView tvPhone = holder.getView(R.id.tv_phone);
        tvPhone.setText(itemBean.getPhone());
        TextView tvMoney = holder.getView(R.id.tv_money);
        // The money goes to setText as returned, with no currency sign or decimal formatting.
        tvMoney.setText(itemBean.getMoney());
    }
}
