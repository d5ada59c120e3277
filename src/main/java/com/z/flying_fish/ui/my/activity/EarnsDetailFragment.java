/*
 * Shows one tab of an earnings breakdown, where the int type (0, 1 or anything else) picks the
 * visible panels, the request initView makes and the rule text the help icons open. initPresenter
 * builds an EarnDetailImpl around this fragment as its view, and initView and lazyLoad call its
 * earnToday or earnMoon. Results come back through _earnToday or _earnMoon, which write counts and
 * amounts into the bound TextViews, routing each row by level 1 to 5. getType and getSign supply
 * the tab code and the stored sign string through the EarnDetailLister.View interface.
 */
package com.z.flying_fish.ui.my.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.EarnMoonBean;
import com.z.flying_fish.dialog.RuleEarnPopupWindow;
import com.z.flying_fish.ui.my.Interface.EarnDetailLister;
import com.z.flying_fish.ui.my.presenter.EarnDetailImpl;

/**
 * 赚钱明细
 */
@SuppressLint("ValidFragment")
public class EarnsDetailFragment extends BaseFragment implements EarnDetailLister.View {
    /**
     * In the bound TextViews below, the fields without a Finish suffix take the first set of
     * figures (getF_*), and the ones marked 已结算 take the second set (getS_*), which only _earnMoon
     * writes.
     */
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_money_num_moon)
    TextView tvMoneyMoon;
    @BindView(R.id.tv_money_num_finish)
    TextView tvMoneyFinish;//已结算
    @BindView(R.id.iv_answer1)
    ImageView ivAnswer1;
    @BindView(R.id.iv_answer2)
    ImageView ivAnswer2;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_one_order)
    TextView tvOneOrder;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.tv_two_order)
    TextView tvTwoOrder;
    @BindView(R.id.tv_two_money)
    TextView tvTwoMoney;
    @BindView(R.id.tv_super_order)
    TextView tvSuperOrder;
    @BindView(R.id.tv_super_money)
    TextView tvSuperMoney;
    @BindView(R.id.tv_subsidy_order)
    TextView tvSubsidyOrder;
    @BindView(R.id.tv_subsidy_money)
    TextView tvSubsidyMoney;

    @BindView(R.id.tv_my_order_finish)
    TextView tvMyOrderFinish;//已结算
    @BindView(R.id.tv_my_money_finish)
    TextView tvMyMoneyFinish;//已结算
    @BindView(R.id.tv_one_order_finish)
    TextView tvOneOrderFinish;//已结算
    @BindView(R.id.tv_one_money_finish)
    TextView tvOneMoneyFinish;//已结算
    @BindView(R.id.tv_two_order_finish)
    TextView tvTwoOrderFinish;//已结算
    @BindView(R.id.tv_two_money_finish)
    TextView tvTwoMoneyFinish;//已结算
    @BindView(R.id.tv_super_order_finish)
    TextView tvSuperOrderFinish;//已结算
    @BindView(R.id.tv_super_money_finish)
    TextView tvSuperMoneyFinish;//已结算
    @BindView(R.id.tv_subsidy_order_finish)
    TextView tvSubsidyOrderFinish;//已结算
    @BindView(R.id.tv_subsidy_money_finish)
    TextView tvSubsidyMoneyFinish;//已结算


    /**
     * initView toggles these row containers: llToday and llThisMoon switch the header, and each
     * level has a label container and a number container that are shown or hidden together.
     */
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_my_num)
    LinearLayout llMyNum;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_one_num)
    LinearLayout llOneNum;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_two_num)
    LinearLayout llTwoNum;
    @BindView(R.id.ll_super)
    LinearLayout llSuper;
    @BindView(R.id.ll_super_num)
    LinearLayout llSuperNum;
    @BindView(R.id.ll_subsidy)
    LinearLayout llSubsidy;
    @BindView(R.id.ll_subsidy_num)
    LinearLayout llSubsidyNum;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_this_moon)
    LinearLayout llThisMoon;


    /**
     * initView and lazyLoad call this without a null check, so initPresenter must run before
     * either of them.
     */
    private EarnDetailImpl detail;
    /**
     * Selects the tab: 0 is today, 1 is this month and any other value is last month, per the
     * branch comments in initView. onViewClicked and getType also read it.
     */
    private int type;
    /**
     * Every help-icon click replaces this with a new window, so only the latest instance is kept.
     */
    private RuleEarnPopupWindow popupWindow;

    @Override
    public void initPresenter() {
        // getActivity() is passed as the context, so this needs the fragment to be attached to an
        // activity.
        detail = new EarnDetailImpl(getActivity(), this);
    }


    /**
     * type drives layout, popup text and getType. The caller also puts it in the "type" argument,
     * which initView reads, so a fragment the system re-creates keeps its tab.
     */
    public EarnsDetailFragment(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, and initView then overwrites it from the "type" argument, so every
     * instance needs that argument set.
     */
    public EarnsDetailFragment() {
    }

    @Override
    protected void initView() throws Exception {
        // Replaces whatever the constructor stored, and getArguments() must be non-null here or
        // this line throws.
        type = getArguments().getInt("type");
        // The today tab shows the today header, hides all five level rows and then requests
        // today's figures.
        if (type == 0) {//今日
            llToday.setVisibility(View.VISIBLE);
            llThisMoon.setVisibility(View.GONE);

            llMy.setVisibility(View.GONE);
            llMyNum.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            llOneNum.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llTwoNum.setVisibility(View.GONE);
            llSuper.setVisibility(View.GONE);
            llSuperNum.setVisibility(View.GONE);
            llSubsidy.setVisibility(View.GONE);
            llSubsidyNum.setVisibility(View.GONE);

            detail.earnToday();

        } else if (type == 1) {//本月
            llToday.setVisibility(View.GONE);
            llThisMoon.setVisibility(View.VISIBLE);

            llMy.setVisibility(View.VISIBLE);
            llMyNum.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            llOneNum.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            llTwoNum.setVisibility(View.VISIBLE);
            llSuper.setVisibility(View.VISIBLE);
            llSuperNum.setVisibility(View.VISIBLE);
            llSubsidy.setVisibility(View.VISIBLE);
            llSubsidyNum.setVisibility(View.VISIBLE);
            // This branch has the same layout as the last-month branch, and of the two only this
            // one sends a request from initView.
            detail.earnMoon();
        } else {//上月
            // The last-month branch sends no request here, so its figures come only from the
            // earnMoon call in lazyLoad.
            llToday.setVisibility(View.GONE);
            llThisMoon.setVisibility(View.VISIBLE);

            llMy.setVisibility(View.VISIBLE);
            llMyNum.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            llOneNum.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            llTwoNum.setVisibility(View.VISIBLE);
            llSuper.setVisibility(View.VISIBLE);
            llSuperNum.setVisibility(View.VISIBLE);
            llSubsidy.setVisibility(View.VISIBLE);
            llSubsidyNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_earn_detail;
    }

    @Override
    protected void lazyLoad() {
        // Requests the month figures whatever the type is, including on the today tab.
        detail.earnMoon();
    }

    /**
     * iv_answer1 and iv_answer2 show this-month texts when type is 1 and last-month texts for
     * every other type, the today tab included, while iv_answer3 always shows today's texts. Each
     * case passes two string resources and an empty third argument.
     */
    @OnClick({R.id.iv_answer1, R.id.iv_answer2, R.id.iv_answer3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_answer1:
                if (type == 1) {
                    popupWindow = new RuleEarnPopupWindow(getActivity(),
                            getResources().getString(R.string.earn_this_moon_new),
                            getResources().getString(R.string.earn_this_moon_new1),
                            "");
                } else {
                    popupWindow = new RuleEarnPopupWindow(getActivity(),
                            getResources().getString(R.string.earn_last_moon_new),
                            getResources().getString(R.string.earn_last_moon_new1),
                            "");
                }
                popupWindow.showPopupWindow(popupWindow);
                break;
            case R.id.iv_answer2:
                if (type == 1) {
                    popupWindow = new RuleEarnPopupWindow(getActivity(),
                            getResources().getString(R.string.earn_this_moon_new2),
                            getResources().getString(R.string.earn_this_moon_new3),
                            "");
                } else {
                    popupWindow = new RuleEarnPopupWindow(getActivity(),
                            getResources().getString(R.string.earn_last_moon_new2),
                            getResources().getString(R.string.earn_last_moon_new3),
                            "");
                }
                popupWindow.showPopupWindow(popupWindow);
                break;
            case R.id.iv_answer3:
                popupWindow = new RuleEarnPopupWindow(getActivity(),
                        getResources().getString(R.string.earn_today_new),
                        getResources().getString(R.string.earn_today_new1),
                        "");
                popupWindow.showPopupWindow(popupWindow);
                break;
        }
    }

    @Override
    public void _earnMoon(EarnMoonBean bean) {
        tvMoneyMoon.setText("" + bean.getContent().getF_total());
        tvMoneyFinish.setText("" + bean.getContent().getS_total());
        for (int i = 0; i < bean.getContent().getData().size(); i++) {
            if (bean.getContent().getData().get(i).getLevel() == 1) {
                tvMyOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                // Amounts get a ￥ prefix and counts get none, so an F_income of 12.5 shows as
                // "￥12.5". The "" + concatenation turns a null value into the text null.
                tvMyMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());

                // The second-set (S) figures of the same row go into the matching 已结算 views.
                tvMyOrderFinish.setText("" + bean.getContent().getData().get(i).getS_count());
                tvMyMoneyFinish.setText("￥" + bean.getContent().getData().get(i).getS_income());
            } else if (bean.getContent().getData().get(i).getLevel() == 2) {
                tvOneOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                tvOneMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());

                tvOneOrderFinish.setText("" + bean.getContent().getData().get(i).getS_count());
                tvOneMoneyFinish.setText("￥" + bean.getContent().getData().get(i).getS_income());
            } else if (bean.getContent().getData().get(i).getLevel() == 3) {
                tvTwoOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                tvTwoMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());

                tvTwoOrderFinish.setText("" + bean.getContent().getData().get(i).getS_count());
                tvTwoMoneyFinish.setText("￥" + bean.getContent().getData().get(i).getS_income());
            } else if (bean.getContent().getData().get(i).getLevel() == 4) {
                tvSuperOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                tvSuperMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());

                tvSuperOrderFinish.setText("" + bean.getContent().getData().get(i).getS_count());
                tvSuperMoneyFinish.setText("￥" + bean.getContent().getData().get(i).getS_income());
            } else if (bean.getContent().getData().get(i).getLevel() == 5) {
                tvSubsidyOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                tvSubsidyMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());

                tvSubsidyOrderFinish.setText("" + bean.getContent().getData().get(i).getS_count());
                tvSubsidyMoneyFinish.setText("￥" + bean.getContent().getData().get(i).getS_income());
            }
        }
    }

    @Override
    public void _earnToday(EarnMoonBean bean) {
        if (bean != null) {
            if(bean.getContent()!=null) {
                if(bean.getContent().getF_total()!=null) {
                    tvMoneyNum.setText("" + bean.getContent().getF_total());
                    // The data list itself is not checked, so content with a non-null F_total must
                    // also carry a list.
                    for (int i = 0; i < bean.getContent().getData().size(); i++) {
                        if (bean.getContent().getData().get(i).getLevel() == 1) {
                            tvMyOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                            tvMyMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());
                        } else if (bean.getContent().getData().get(i).getLevel() == 2) {
                            tvOneOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                            tvOneMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());
                        } else if (bean.getContent().getData().get(i).getLevel() == 3) {
                            tvTwoOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                            tvTwoMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());
                        } else if (bean.getContent().getData().get(i).getLevel() == 4) {
                            tvSuperOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                            tvSuperMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());
                        } else if (bean.getContent().getData().get(i).getLevel() == 5) {
                            tvSubsidyOrder.setText("" + bean.getContent().getData().get(i).getF_count());
                            tvSubsidyMoney.setText("￥" + bean.getContent().getData().get(i).getF_income());
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getType() {
        // Maps the zero-based tab to a one-based string: type 0 gives "1", 1 gives "2" and 2 gives
        // "3".
        return (type + 1) + "";
    }

    @Override
    public String getSign() {
        // Reads the value stored under the key "sign" from Hawk on every call rather than keeping
        // it in a field.
        return Hawk.get("sign");
    }
}
