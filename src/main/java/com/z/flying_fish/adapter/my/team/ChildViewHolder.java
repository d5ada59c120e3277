/*
 * Holds the detail row shown under an expanded team member: order counts and rewards for today,
 * this month and last month, plus the recommend count and a time. bindView looks up every view on
 * each call and fills it from the detail fields that were copied onto the bean before the row was
 * inserted.
 */
package com.z.flying_fish.adapter.my.team;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.TeamOneBean;
import com.z.flying_fish.utils.base.DataUtils;

public class ChildViewHolder extends BaseViewHolder {
    private Context mContext;
    private View view;

    private TextView tv_today_order,tv_today_money,tv_moon_order,tv_moon_money,tv_last_order,tv_last_money,tv_people,tv_time;
    public ChildViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext =mContext;
        this.view = itemView;
    }

    public void bindView(TeamOneBean teamBean, int position){
        tv_today_order = view.findViewById(R.id.tv_today_order);
        tv_today_money = view.findViewById(R.id.tv_today_money);
        tv_moon_order = view.findViewById(R.id.tv_moon_order);
        tv_moon_money = view.findViewById(R.id.tv_moon_money);
        tv_last_order = view.findViewById(R.id.tv_last_order);
        tv_last_money = view.findViewById(R.id.tv_last_money);
        tv_people = view.findViewById(R.id.tv_people);
        tv_time = view.findViewById(R.id.tv_time);


        // Each value is joined with "", so a null field shows as the text "null".
        tv_today_order.setText(teamBean.getchildTodayCount()+"");
        tv_today_money.setText(teamBean.getchildTodayReward()+"");
        tv_moon_order.setText(teamBean.getchildMonthCount()+"");
        tv_moon_money.setText(teamBean.getchildMonthReward()+"");
        tv_last_order.setText(teamBean.getchildLMonthCount()+"");
        tv_last_money.setText(teamBean.getchildLMonthReward()+"");
        tv_people.setText(teamBean.getchildRecommend()+"");
        // A time of exactly "0" clears the text. Any other value, including "null" left by the
        // string copy, is passed to DataUtils.getStrTime.
        if ("0".equals(teamBean.getchildTime())){
            tv_time.setText("");
        }else {
            tv_time.setText(DataUtils.getStrTime(teamBean.getchildTime() + ""));
        }

    }
}
