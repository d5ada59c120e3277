/*
 * The page request fills four figures through _onNext(WithdrawPageBean). The apply request answers
 * through the no-argument _onNext, which clears the input and requests the figures again so the
 * shown balance reflects the withdrawal. getMoney and getSign are the View methods through which
 * the presenters can ask for the typed amount and the stored sign.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.WithdrawPageBean;
import com.z.flying_fish.ui.my.Interface.WithdrawMoney1Lister;
import com.z.flying_fish.ui.my.Interface.WithdrawMoneyLister;
import com.z.flying_fish.ui.my.presenter.WithdrawMoney1Impl;
import com.z.flying_fish.ui.my.presenter.WithdrawMoneyImpl;

/**
 * 提现: shows the balance ("userMoney" from MyFragment until the page data arrives), the
 * settlement figures of "enchashmentPage", applies for a withdrawal to the Alipay account and
 * leads to the withdrawal records.
 */
public class WithdrawMoneyActivity extends BaseActivity implements WithdrawMoneyLister.View, WithdrawMoney1Lister.View {
    private TextView tvUserMoney;
    private TextView tvYSettlement;
    private TextView tvNSettlement;
    private TextView tvTotal;
    private EditText etMoney;
    private WithdrawMoneyImpl page;
    private WithdrawMoney1Impl apply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    public void initPresenter() {
        page = new WithdrawMoneyImpl(this, this);
        apply = new WithdrawMoney1Impl(this, this);
    }

    @Override
    public void initView() {
        setTitle(this, "提现", R.color.white);
        tvUserMoney = findViewById(R.id.tv_user_money);
        tvYSettlement = findViewById(R.id.tv_y_settlement);
        tvNSettlement = findViewById(R.id.tv_n_settlement);
        tvTotal = findViewById(R.id.tv_total_enchashment);
        etMoney = findViewById(R.id.et_money);
        // A missing extra is null, which leaves the balance empty until the page data replaces it.
        tvUserMoney.setText(getIntent().getStringExtra("userMoney"));
        // Hawk returns the "" default when no account is stored, and that case shows the
        // placeholder instead.
        String paycode = Hawk.get("paycode", "");
        ((TextView) findViewById(R.id.tv_pay_account)).setText("".equals(paycode) ? "未设置" : paycode);
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> {
            // Only emptiness is checked here. The amount's format and size are not checked on this
            // screen.
            if (getMoney().isEmpty()) {
                ToastUtils.showShortToast(this, "请输入提现金额");
            } else {
                apply.apply();
            }
        });
        findViewById(R.id.tv_btn_record).setOnClickListener(v ->
                startActivity(new Intent().setClass(this, RecordListActivity.class)));
        // This runs after all four TextViews above are assigned, because _onNext writes into each
        // of them.
        page.getRecord();
    }

    @Override
    public void _onNext(WithdrawPageBean bean) {
        tvUserMoney.setText(bean.getUser_money());
        tvYSettlement.setText(bean.getY_settlement());
        tvNSettlement.setText(bean.getN_settlement());
        tvTotal.setText(bean.getTotal_enchashment());
    }

    /** The withdrawal was accepted: the page figures are read again. */
    @Override
    public void _onNext() {
        ToastUtils.showShortToast(this, "提现申请已提交");
        // With the field cleared, a second tap only shows the empty-amount prompt instead of
        // resubmitting the same amount.
        etMoney.setText("");
        // The activity stays open, so the caller receives RESULT_OK only when the user leaves this
        // screen.
        setResult(RESULT_OK);
        page.getRecord();
    }

    @Override
    public String getMoney() {
        return etMoney.getText().toString().trim();
    }

    @Override
    public String getSign() {
        // Without a default, Hawk.get returns null when no sign has been stored.
        return Hawk.get("sign");
    }
}
