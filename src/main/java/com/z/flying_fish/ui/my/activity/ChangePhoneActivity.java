/*
 * Second step of the phone change: the user types a new number, asks ChangePhoneImpl to send a
 * code to it, enters that code and submits. The presenter reads its inputs through getPhone,
 * getCode and getType and reports back through successCode, which starts a 60-second resend lock
 * on the code button, and _onNext, which saves the new number. On success the activity returns
 * result 2 with extra "phone" = "phone", the exact pair ChangePhoneOldActivity checks before it
 * closes too.
 */
package com.z.flying_fish.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.ui.my.Interface.ChangePhoneLister;
import com.z.flying_fish.ui.my.presenter.ChangePhoneImpl;

/**
 * 修改手机号码
 */

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneLister.View, TextWatcher {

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
     * Presenter that every click is forwarded to; it reads the entered values back through the
     * getters below.
     */
    private ChangePhoneImpl changePhone;
    /**
     * Created once in initView and reused for every resend; cancelled in onDestroy.
     */
    private CountDownTimer timer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initPresenter() {
        changePhone = new ChangePhoneImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "修改手机号", R.color.white);
        initTimer();
        // Only the phone field is watched, so the next button tracks that field alone; an empty
        // code is caught in onViewClicked instead.
        etPhone.addTextChangedListener(this);
    }


    @OnClick({ R.id.btn_next, R.id.tv_btn_code })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_next:
            // Phone is checked first, so with both fields empty only the phone prompt shows;
            // setUserInfo runs only when both have text.
            if (etPhone.getText().toString().isEmpty())
                ToastUtils.showShortToast(this, "请输入手机号");
            else if (etCode.getText().toString().isEmpty())
                ToastUtils.showShortToast(this, "请输入验证码");
            else
                changePhone.setUserInfo();
            break;
        case R.id.tv_btn_code:
            // The click itself starts no countdown; the timer begins only when successCode is
            // called back.
            changePhone.getCode();
            break;
        }
    }


    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getType() {
        // Fixed type string read by the presenter; ChangePhoneOldActivity returns "4" for its own
        // step.
        return "2";
    }

    /**
     * Left empty: this screen submits through setUserInfo, not checkCode.
     */
    @Override
    public void trueCode() {

    }

    @Override
    public void _onNext(ChangeUserInfoBean data) {
        ToastUtils.showShortToast(this, "修改成功");
        // Stores the number from the response, not the text in the field, as the new phone.
        Hawk.put("phone", data.getPhone());
        Intent intent = new Intent();
        intent.putExtra("phone", "phone");
        // The stored token is overwritten with an empty string once the phone changes.
        Hawk.put("token","");
        // Result code 2 plus the "phone" extra is what ChangePhoneOldActivity.onActivityResult
        // matches on.
        setResult(2, intent);
        finish();
    }

    @Override
    public void successCode() {
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not update views after the activity is
        // gone.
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
        // 60 000 ms total with a 1 000 ms interval gives about one tick per second for a minute.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTick(long millisUntilFinished) {

                //设置不可点击
                tvBtnCode.setEnabled(false);
                tvBtnCode.setTextColor(getResources().getColor(R.color.gray_b3));
                tvBtnCode.setBackground(getResources().getDrawable(R.drawable.shape_set_gray));
                // Integer division truncates: 59 400 ms left shows 59S, 400 ms left shows 0S.
                tvBtnCode.setText("重新发送（" + millisUntilFinished / 1000 + "S）");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                // Restores the clickable look so the user can request another code.
                tvBtnCode.setEnabled(true);
                tvBtnCode.setTextColor(getResources().getColor(R.color.pink_code));
                tvBtnCode.setBackground(getResources().getDrawable(R.drawable.shape_set_clear));
                tvBtnCode.setText("点击重发");
            }
        };

    }

}
