/*
 * Resets a forgotten password. initView wires the fields and puts a CodeCountDown on the code
 * button. ForgetPwdImpl reads phone, code and password back through the getters. It calls
 * startCountDown once it has sent a code, and changeSuccess once the reset has gone through. The
 * timer is shared between that presenter callback and onDestroy.
 */
package com.z.flying_fish.ui.login.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.login.lnterface.ForgetListener;
import com.z.flying_fish.ui.login.presenter.ForgetPwdImpl;

/**
 * Password reset: a type "3" SMS code for the phone, then the new password with that code.
 */
public class ForgetPwdActivity extends BaseActivity implements ForgetListener.View {
    EditText etPhone, etMsgCode, etPsd;
    Button btnGetCode;
    private ForgetPwdImpl mpresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mpresenter = new ForgetPwdImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        etPhone = findViewById(R.id.et_phone);
        etMsgCode = findViewById(R.id.et_msg_code);
        etPsd = findViewById(R.id.et_psd);
        btnGetCode = findViewById(R.id.btn_getCode);
        // Created before any listener is set, so no click can reach startCountDown while the timer
        // is still null.
        timer = new CodeCountDown(btnGetCode);
        for (int v : new int[]{R.id.iv_back, R.id.btn_getCode, R.id.btn_submit}) {
            findViewById(v).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_getCode:
                mpresenter.getCode();
                break;
            case R.id.btn_submit:
                // Phone is checked before code, so with both fields empty only the phone message
                // shows.
                if (getPhone().isEmpty()) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                    return;
                }
                if (getCode().isEmpty()) {
                    ToastUtils.showShortToast(this, "验证码不能为空");
                    return;
                }
                // The presenter pulls phone, code and password itself through the View getters.
                mpresenter.forgetPwd();
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etMsgCode.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return etPsd.getText().toString().trim();
    }

    @Override
    public void changeSuccess() {
        ToastUtils.showShortToast(this, "密码修改成功");
        finish();
    }

    /**
     * Declared here but assigned in initView; startCountDown and onDestroy both rely on that.
     */
    CountDownTimer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks on the button of a finished screen; if no code was requested, the
        // timer never started and cancel has no effect.
        timer.cancel();
    }

    @Override
    public void startCountDown() {
        timer.start();
    }
}
