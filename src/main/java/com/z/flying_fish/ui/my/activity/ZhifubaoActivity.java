/*
 * The fields start from the stored account and name. A save checks both locally and sends them
 * through the presenter, and only when the presenter answers are the new values written to Hawk
 * before the screen closes with result 2.
 */
package com.z.flying_fish.ui.my.activity;

import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.ChangeZhifubaoLister;
import com.z.flying_fish.ui.my.presenter.ChangeZhifubaoImpl;

/**
 * 支付宝账号: sets or changes the Alipay account and real name that withdrawals are paid to.
 * The saved pair is kept in Hawk "paycode"/"payname", as MyFragment stores it.
 */
public class ZhifubaoActivity extends BaseActivity implements ChangeZhifubaoLister.View {
    private EditText etAccount;
    private EditText etName;
    private ChangeZhifubaoImpl zhifubao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhifubao;
    }

    @Override
    public void initPresenter() {
        zhifubao = new ChangeZhifubaoImpl(this, this);
    }

    @Override
    public void initView() {
        setTitle(this, "支付宝账号", R.color.white);
        etAccount = findViewById(R.id.et_zhifubao_account);
        etName = findViewById(R.id.et_zhifubao_name);
        // The "" default leaves the fields empty rather than null when nothing has been saved yet.
        etAccount.setText(Hawk.get("paycode", ""));
        etName.setText(Hawk.get("payname", ""));
        findViewById(R.id.btn_zhifubao_save).setOnClickListener(v -> {
            // The account is checked before the name, so each tap shows at most one prompt.
            if (getZhiName().isEmpty()) {
                ToastUtils.showShortToast(this, "请输入支付宝账号");
            } else if (getName().isEmpty()) {
                ToastUtils.showShortToast(this, "请输入真实姓名");
            } else {
                zhifubao.ChangeZhifubao();
            }
        });
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getZhiName() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public int type() {
        // A constant type code that the presenter can read through the View interface.
        return BaseConstants.TYPE_ZHIFUBAO;
    }

    @Override
    public String sign() {
        return Hawk.get("sign");
    }

    @Override
    public void _Next(ChangeUserInfoBean bean) {
        ToastUtils.showShortToast(this, "保存成功");
        // Because the writes happen only after the reply, a failed save leaves the previously
        // stored pair unchanged.
        Hawk.put("paycode", getZhiName());
        Hawk.put("payname", getName());
        // Result 2 carries no Intent, so the new values reach other screens only through Hawk.
        setResult(2);
        finish();
    }
}
