/*
 * Shows the user's profile tab: avatar, nickname, partner level, invite code, balance, earnings
 * for today, this month and last month, and a WeChat id. These are filled by the MyImpl
 * presenter's callbacks: _onNext for user info, estimateData for earnings and wecharId. All three
 * requests are made in lazyLoad and again on each pull-to-refresh, and the spinner keeps turning
 * until refreshComplete is called. Button clicks open other screens, but only after _onNext has
 * stored user info in data. _onNext also caches the head image, invite code and pay details in
 * Hawk, and the head image is reread from there when SetActivity reports a change.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.EstimateBean;
import com.z.flying_fish.bean.my.UserInfoBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.earn.activity.ApplyActivity;
import com.z.flying_fish.ui.my.Interface.MyLister;
import com.z.flying_fish.ui.my.presenter.MyImpl;
import com.z.flying_fish.utils.home.MyToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment implements MyLister.View {


    /**
     * Request code used both when opening SetActivity and when checking its result in
     * onActivityResult.
     */
    private final int IMG_HEAD = 1010;
    private int WITHDRAW_MONEY;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_wechar_id)
    TextView tvWecharId;
    @BindView(R.id.ll_btn_invitation)
    LinearLayout llBtnInvitation;
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_btn_put_forward)
    TextView tvBtnPutForward;
    @BindView(R.id.tv_today_earn)
    TextView tvTodayEarn;
    @BindView(R.id.tv_this_moon_earn)
    TextView tvThisMoonEarn;
    @BindView(R.id.tv_up_moon_earn)
    TextView tvUpMoonEarn;
    @BindView(R.id.ll_btn_earn_money)
    LinearLayout llBtnEarnMoney;
    @BindView(R.id.ll_btn_map)
    LinearLayout llBtnNewMap;
    @BindView(R.id.ll_btn_team)
    LinearLayout llBtnTeam;
    @BindView(R.id.ll_btn_order)
    LinearLayout llBtnOrder;
    @BindView(R.id.ll_btn_earn_top)
    LinearLayout llBtnEarnTop;
    @BindView(R.id.ll_btn_about_us)
    LinearLayout llBtnAboutUs;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_btn_wechar_service)
    LinearLayout llBtnWecharService;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
    @BindView(R.id.ll_btn_today)
    LinearLayout llBtnToday;
    @BindView(R.id.ll_btn_this_moon)
    LinearLayout llBtnThisMoon;
    @BindView(R.id.ll_btn_up_moon)
    LinearLayout llBtnUpMoon;

    private MyImpl my;
    private MyToastUtils toast;
    /**
     * Null until the first non-null _onNext; onViewClicked refuses every click while it is null.
     */
    private UserInfoBean data;

    @Override
    public void initPresenter() {

        my = new MyImpl(getActivity(), this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        // The title bar is set with an empty title and the red_bg colour only when hasLollipop
        // reports false.
        if (!hasLollipop()) {
            setTitle(getActivity(), "", R.color.red_bg);
        }

        toast = new MyToastUtils(getActivity());

        refresh();
    }

    private void refresh() {

        // The pull header's progress spinner cycles through the three colours given.
        ProgressLayout headerView = new ProgressLayout(getContext());
        headerView.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.red_bg),
                ContextCompat.getColor(getContext(), R.color.colorPink3),
                ContextCompat.getColor(getContext(), R.color.Green));

        mTkRefresh.setHeaderView(headerView);
        // Only pull-down refresh is enabled on this layout.
        mTkRefresh.setEnableLoadmore(false);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // The same three requests as lazyLoad, in a different order; each answer arrives
                // through its own callback, so the order does not decide which part of the screen
                // updates first.
                my.estimate();
                my.getWechar();
                my.userInfo(Constants.REFRESH_PULL);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void lazyLoad() {
        my.estimate();
        my.userInfo(Constants.REFRESH_PULL);
        my.getWechar();
    }


    @OnClick({R.id.iv_set, R.id.iv_vip, R.id.ll_btn_invitation, R.id.ll_btn_today, R.id.ll_btn_earn_money, R.id.ll_btn_map,
            R.id.ll_btn_team, R.id.ll_btn_order, R.id.ll_btn_earn_top, R.id.ll_btn_about_us, R.id.tv_btn_put_forward, R.id.ll_btn_this_moon, R.id.ll_btn_up_moon,
            R.id.tv_my_code})
    public void onViewClicked(View view) {
        // This check covers every button, including copying the invite code, so nothing opens
        // before user info has loaded; the toast asks the user to try again later.
        if (data == null) {
            ToastUtil.showCustomToast("暂无数据，请稍后再试...");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_set:
                // The whole UserInfoBean goes to SetActivity as the "userInfo" extra, and the
                // result comes back under IMG_HEAD.
                startActivityForResult(new Intent().putExtra("userInfo", data).setClass(getActivity(), SetActivity.class), IMG_HEAD);
                break;
            case R.id.iv_vip:
                startActivity(new Intent().setClass(getActivity(), ApplyActivity.class));
                break;
            case R.id.ll_btn_invitation:
                startActivity(new Intent().setClass(getActivity(), InvitationActivity.class));
                break;
            case R.id.ll_btn_today:
                // The "page" extra picks the screen's starting section: 0 for today, 1 for this
                // month, 2 for last month; ll_btn_earn_money also sends 0.
                startActivity(new Intent().putExtra("page", 0).setClass(getActivity(), EarnsDetailActivity.class));
                break;
            case R.id.ll_btn_this_moon:
                startActivity(new Intent().putExtra("page", 1).setClass(getActivity(), EarnsDetailActivity.class));
                break;
            case R.id.ll_btn_up_moon:
                startActivity(new Intent().putExtra("page", 2).setClass(getActivity(), EarnsDetailActivity.class));
                break;
            case R.id.ll_btn_earn_money:
                startActivity(new Intent().putExtra("page", 0).setClass(getActivity(), EarnsDetailActivity.class));
                break;
            case R.id.ll_btn_map:
                startActivity(new Intent().setClass(getActivity(), NoviceActivity.class));
                break;
            case R.id.ll_btn_team:
                startActivity(new Intent().setClass(getActivity(), MyTeamActivity.class));
                break;
            case R.id.ll_btn_order:
                startActivity(new Intent().setClass(getActivity(), OrderActivity.class));
                break;
            case R.id.ll_btn_earn_top:
                startActivity(new Intent().setClass(getActivity(), EarnTopActivity.class));
                break;
            case R.id.ll_btn_about_us:
                startActivity(new Intent().setClass(getActivity(), AboutUsNewActivity.class));
                break;
            case R.id.tv_btn_put_forward:
                // Withdrawal opens only when a balance is known; otherwise the same "no data yet"
                // toast is shown.
                if (data.getUser_money() != null) { // 用户提现
                    startActivityForResult(new Intent()
                            .putExtra("userMoney", data.getUser_money())
                            .setClass(getActivity(), WithdrawMoneyActivity.class), WITHDRAW_MONEY);
                } else {
                    ToastUtil.showCustomToast("暂无数据，请稍后再试...");
                }
                break;
            case R.id.tv_my_code:
                ClipboardManager cmb = (ClipboardManager)
                        getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
                // data is non-null here, so _onNext has already put my_code into Hawk; the code is
                // used as both the clip label and its text.
                cmb.setPrimaryClip(ClipData.newPlainText(Hawk.get("my_code"), Hawk.get("my_code")));

                toast.toast(R.string.copy_code);
                break;

        }
    }

    @Override
    public void _onNext(UserInfoBean data) {
        // A null answer is ignored, and the screen keeps the values from the previous load.
        if (data != null) {
            this.data = data;
            RequestOptions requestOptions = new RequestOptions();
            // The avatar is centre-cropped and falls back to icon_default_head if loading fails.
            requestOptions.centerCrop().error(R.drawable.icon_default_head);
            Glide.with(getContext())
                    .load(data.getHead_img())
                    .apply(requestOptions)
                    .into(ivHead);

            tvName.setText(data.getNickname());

            // An is_super value of exactly 1 shows "super partner"; any other value shows
            // "partner".
            if (data.getIs_super() == 1) {
                tvPosition.setText("超级合伙人");
            } else {
                tvPosition.setText("合伙人");
            }

            // The label reads "copy invite code:" followed by the code, which hints that tapping
            // it copies the code (the tv_my_code case).
            tvMyCode.setText("复制邀请码:" + data.getInvite_code());
            tvMyMoney.setText(data.getUser_money());

            // onActivityResult reloads the avatar from this key after SetActivity reports a
            // change.
            Hawk.put("headImg", data.getHead_img());
            Hawk.put("my_code", data.getInvite_code());

            // The pay code and pay name are stored as the server answers them, empty included, so
            // a previous account's Alipay account is not kept.
            Hawk.put("paycode", data.getPaycode());
            Hawk.put("payname", data.getPayname());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled. The avatar is reloaded only when that result came from
        // the IMG_HEAD request and its "headImg" extra is "change"; the data named here is the
        // result Intent, not the field.
        if (resultCode == 2) {
            if (requestCode == IMG_HEAD) {
                if ("change".equals(data.getStringExtra("headImg"))) {

                    Glide.with(getContext()).load("" + (String) Hawk.get("headImg")).into(ivHead);
                }
            }
        }
    }

    @Override
    public void wecharId(String data) {
        tvWecharId.setText(data);
    }

    @Override
    public String field() {
        return null;
    }

    @Override
    public void estimateData(EstimateBean data) {
        // Each estimate value is turned into text by concatenation before it is shown; data itself
        // is not checked for null.
        tvTodayEarn.setText(data.getToday() + "");
        tvThisMoonEarn.setText(data.getMonth() + "");
        tvUpMoonEarn.setText(data.getL_month() + "");
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    // 刷新完成
    @Override
    public void refreshComplete() {
        // Stops the pull-refresh spinner started by the header view.
        mTkRefresh.finishRefreshing();
    }

    // 加载完成
    @Override
    public void loadMoreComplete() {
        // Load-more is switched off in refresh(); this ends one if it is running.
        mTkRefresh.finishLoadmore();
    }
}
