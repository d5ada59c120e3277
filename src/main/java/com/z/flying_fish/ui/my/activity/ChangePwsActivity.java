/*
 * Password change for the stored number: the phone is shown read-only, the user asks ChangePwsImpl
 * for a code, then enters a new password and the code and submits through forgetPwd. The presenter
 * reads its inputs through getPsd, getPhone, getCode and getType, starts the 60-second resend lock
 * through startCountDown, and reports completion through changeSuccess, which shows a toast and
 * closes the screen.
 */
package com.z.flying_fish.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.Interface.ChangePwsLister;
import com.z.flying_fish.ui.my.presenter.ChangePwsImpl;

/**
 * 修改密码
 */

public class ChangePwsActivity extends BaseActivity implements ChangePwsLister.View, TextWatcher {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    TextView etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * New password field, bound as TextView; its text alone drives the next button state.
     */
    @BindView(R.id.et_pws)
    TextView etPws;
    private ChangePwsImpl changePws;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initPresenter() {
        changePws = new ChangePwsImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "修改密码", R.color.white);
        initTimer();
        // The cast picks the setText(CharSequence) overload for the generic value returned by
        // Hawk.
        etPhone.setText((CharSequence) Hawk.get("phone"));
        // Only the password field is watched, so an empty code is caught in onViewClicked, not by
        // the button state.
        etPws.addTextChangedListener(this);
    }


    @OnClick({ R.id.btn_next, R.id.tv_btn_code })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_next:
            // Password is checked before the code, so with both empty only the password prompt
            // shows.
            if (etPws.getText().toString().isEmpty())
                ToastUtils.showShortToast(this, "请输入密码");
            else if (etCode.getText().toString().isEmpty())
                ToastUtils.showShortToast(this, "请输入验证码");
            else
                changePws.forgetPwd();
            break;
        case R.id.tv_btn_code:
            changePws.getCode();
            break;
        }
    }


    @Override
    public String getPsd() {
        return etPws.getText().toString();
    }

    @Override
    public String getPhone() {
        // Read from storage on each call, not from etPhone, so the displayed text has no effect on
        // what this returns.
        return Hawk.get("phone");
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getType() {
        // Fixed type string read by the presenter, the same "2" ChangePhoneActivity returns.
        return "2";
    }

    @Override
    public void startCountDown() {
        // The countdown begins only on this callback, not on the click itself.
        timer.start();
    }

    @Override
    public void changeSuccess() {
        ToastUtils.showShortToast(this, "修改成功");
        // Closes without setting a result; no caller receives data from this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not touch views after destruction.
        timer.cancel();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            btnNext.setEnabled(true);
            btnNext.setBackground(getResources().getDrawable(R.drawable.btn_pink));
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.shape_btn_userinfo));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private void initTimer() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTick(long millisUntilFinished) {

                //设置不可点击
                tvBtnCode.setEnabled(false);
                tvBtnCode.setTextColor(getResources().getColor(R.color.gray_b3));
                tvBtnCode.setBackground(getResources().getDrawable(R.drawable.shape_set_gray));
                // Shows whole seconds left by integer division: 30 999 ms gives 30S.
                tvBtnCode.setText("重新发送（" + millisUntilFinished / 1000 + "S）");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                // Restores the clickable look so another code can be requested.
                tvBtnCode.setEnabled(true);
                tvBtnCode.setTextColor(getResources().getColor(R.color.pink_code));
                tvBtnCode.setBackground(getResources().getDrawable(R.drawable.shape_set_clear));
                tvBtnCode.setText("点击重发");
            }
        };

    }

}
