/*
 * Binds one team member row and handles taps that show or hide the member's stats. A tap on a
 * collapsed member requests the stats from the server; on success they are copied onto the bean,
 * it is marked expanded and the adapter's listener inserts the detail row. On failure a toast
 * shows and the arrow turns back. A tap on an expanded member removes the detail row at once. The
 * expand flag lives in the bean, so each bind redraws the arrow and dashed line from it.
 */
package com.z.flying_fish.adapter.my.team;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.MemberInfoBean;
import com.z.flying_fish.bean.my.TeamOneBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentViewHolder extends BaseViewHolder {
    private Context mContext;
    private View view;

    private RelativeLayout containerLayout;
    private TextView parentTvName, parentTvPhone, parentTvMoney;
    private ImageView expand;
    private CircleImageView parentIvHead;
    private View parentDashedView;


    public ParentViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        this.view = itemView;
    }

    /**
     * Views are looked up on every bind and the click listener is replaced, so a recycled holder
     * acts on the bean it now shows.
     */
    public void bindView(TeamOneBean dataBean, int position, ItemClickListener listener,MyTeamOneAdapter adapter) {
        containerLayout = view.findViewById(R.id.container);
        //父布局
        parentTvName = view.findViewById(R.id.tv_parent_name);
        parentTvPhone = view.findViewById(R.id.tv_parent_phone);
        parentTvMoney = view.findViewById(R.id.tv_parent_money);
        expand = view.findViewById(R.id.expend);
        parentIvHead = view.findViewById(R.id.iv_head);
        parentDashedView = view.findViewById(R.id.parent_dashed_view);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) expand.getLayoutParams();
        expand.setLayoutParams(lp);

        parentTvName.setText(dataBean.getparentNickName());
        String phone = "";
        // The masking helper needs at least seven characters. When the phone is empty, the text
        // is cleared.
        if (!"".equals(dataBean.getparentPhone()) && dataBean.getparentPhone() != null) {
            phone = dataBean.getparentPhone();
            // For example "12345678901" becomes "123****8901".
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        parentTvPhone.setText(phone);
        // The money gets a "¥ " prefix and no formatting.
        parentTvMoney.setText("¥ " + dataBean.getparentMoney());
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .error(R.drawable.icon_default_head);
        Glide.with(mContext)
                .load(dataBean.getparentHeadImg())
                .apply(options)
                .into(parentIvHead);
        // Sets the state without animation so a rebound row shows the right look: 90 degrees and a
        // hidden dashed line when expanded, 0 and a visible line when collapsed.
        if (dataBean.isExpand()) {//展开
            expand.setRotation(90);
            parentDashedView.setVisibility(View.INVISIBLE);
        } else {//收起
            expand.setRotation(0);
            parentDashedView.setVisibility(View.VISIBLE);
        }

        containerLayout.setOnClickListener(v -> {
            // Without a listener the tap does nothing.
            if (listener != null) {
                if (dataBean.isExpand()) {//已展开，就收起
                    // The detail row is removed first. Then the flag is cleared so the next tap
                    // takes the expand branch and fetches fresh stats.
                    listener.onHideChildren(dataBean);
                    parentDashedView.setVisibility(View.VISIBLE);
                    dataBean.setExpand(false);
                    rotationExpandIcon(90, 0);
                } else {
                    //没展开，就展开
                    memberInfo(dataBean.getparentUserId()+"",dataBean.getparentSize(),adapter,dataBean,listener);
                    // The icon rotates at once, even though the detail row appears only if the
                    // request succeeds. A failed request turns the arrow back.
                    parentDashedView.setVisibility(View.INVISIBLE);
                    rotationExpandIcon(0, 90);
                }
            }
        });
    }

    /**
     * 旋转展开icon
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to) {
        // Below Honeycomb no animation runs and the icon keeps its current angle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Animates between the two angles over 300 ms, slowing toward the end, and writes each
            // frame's value to setRotation.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    expand.setRotation((float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Copies the server stats onto the member bean, marks it expanded, then asks the adapter to
     * insert the detail row. The position and adapter arguments are not used. A reply to a
     * second tap, made while the first request was out, finds the member expanded and adds no
     * second detail row.
     */
    private void childData(MemberInfoBean bean,int position,MyTeamOneAdapter adapter,TeamOneBean dataBean,ItemClickListener listener){
        if (dataBean.isExpand()) {
            return;
        }
        // Stores the server's today, month and last-month figures as strings on the member bean,
        // where getChildDataBean later copies them into the detail bean.
        dataBean.setchildTime(bean.getContent().getTime()+"");
        dataBean.setchildRecommend(bean.getContent().getRecommend()+"");
        dataBean.setchildTodayCount(bean.getContent().getToday().getOrder_count()+"");
        dataBean.setchildTodayReward(bean.getContent().getToday().getTotal_reward()+"");
        dataBean.setchildMonthCount(bean.getContent().getMonth().getOrder_count()+"");
        dataBean.setchildMonthReward(bean.getContent().getMonth().getTotal_reward()+"");
        dataBean.setchildLMonthCount(bean.getContent().getL_month().getOrder_count()+"");
        dataBean.setchildLMonthReward(bean.getContent().getL_month().getTotal_reward()+"");
        // The flag is set before the listener runs, so the guard above stops any later reply and a
        // rebind draws the arrow at 90 degrees.
        dataBean.setExpand(true);
        listener.onExpandChildren(dataBean);
    }

    //详情
    public void memberInfo(String m_id,int position,MyTeamOneAdapter adapter,TeamOneBean dataBean,ItemClickListener listener) {
        // The stored sign is sent with every request, and m_id is the member's user ID as text.
        final String sign = Hawk.get("sign");
        SuperHttp.upload("newMemberInfo")
                .addParam("sign", sign)
                .addParam("m_id", m_id)
                .request(new SimpleCallBack<MemberInfoBean>() {
                    @Override
                    public void onSuccess(MemberInfoBean bean) {
                        // Hands the reply to childData with the same bean and listener captured at
                        // tap time.
                        childData(bean,position,adapter,dataBean,listener);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Shows the server's message and restores the collapsed look set before
                        // the request. The bean's flag was never set, so the next tap retries.
                        ToastUtils.showShortToast(mContext, msg);
                        parentDashedView.setVisibility(View.VISIBLE);
                        rotationExpandIcon(90, 0);
                    }
                });
    }
}
