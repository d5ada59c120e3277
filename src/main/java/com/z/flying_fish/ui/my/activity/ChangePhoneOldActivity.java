/*
 * First step of the phone change: verify the currently stored number before choosing a new one.
 * The screen shows the stored number masked, sends a code to it through ChangePhoneImpl with type
 * "4", and on submit asks the presenter to check the code. When trueCode is called back it opens
 * ChangePhoneActivity for result; once that returns result 2 with the "phone" marker, this screen
 * passes the same result up to its own caller and finishes, so both screens close together.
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
 * 修改老手机号码
 */

public class ChangePhoneOldActivity extends BaseActivity implements ChangePhoneLister.View, TextWatcher {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Same presenter class as ChangePhoneActivity; here submit goes through checkCode instead of
     * setUserInfo.
     */
    private ChangePhoneImpl changePhone;
    private CountDownTimer timer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_old;
    }

    @Override
    public void initPresenter() {
        changePhone = new ChangePhoneImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "修改手机号", R.color.white);
        // Watches the code field, unlike ChangePhoneActivity which watches the phone field,
        // because the number here is fixed.
        etCode.addTextChangedListener(this);
        // Requires a stored phone of at least 7 characters: a missing value throws
        // NullPointerException on substring, a shorter one throws StringIndexOutOfBoundsException.
        String phone = Hawk.get("phone");
        String oldFirst = phone.substring(0,3);
        // Keeps the first three characters and everything from index 7 on, e.g. 12345678901
        // becomes 123****8901.
        String oldLast = phone.substring(7);
        etName.setText(oldFirst+"****"+oldLast);
        initTimer();
    }


    @OnClick({ R.id.btn_next, R.id.tv_btn_code })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_next:
            // Only the code is checked; the number comes from storage, not from input.
            if (etCode.getText().toString().isEmpty())
                ToastUtils.showShortToast(this, "请输入验证码");
            else
                changePhone.checkCode();
            break;
        case R.id.tv_btn_code:
            changePhone.getCode();
            break;
        }
    }

    @Override
    public String getPhone() {
        // Returns the full stored number, not the masked text shown in etName.
        return Hawk.get("phone");
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getType() {
        // Fixed type string for this step; ChangePhoneActivity returns "2" instead.
        return "4";
    }

    @Override
    public void trueCode() {
        // Opened for result under REQUEST_CODE_OLD_PHONE, which onActivityResult matches on
        // return.
        startActivityForResult(new Intent().setClass(this, ChangePhoneActivity.class),REQUEST_CODE_OLD_PHONE);
    }


    /**
     * No-op: this step never submits through setUserInfo.
     */
    @Override
    public void _onNext(ChangeUserInfoBean data) {

    }

    @Override
    public void successCode() {
        timer.start();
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
                // Same one-minute countdown as the other screens: 12 500 ms left shows 12S.
                tvBtnCode.setText("重新发送（" + millisUntilFinished / 1000 + "S）");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                tvBtnCode.setEnabled(true);
                tvBtnCode.setTextColor(getResources().getColor(R.color.pink_code));
                tvBtnCode.setBackground(getResources().getDrawable(R.drawable.shape_set_clear));
                tvBtnCode.setText("点击重发");
            }
        };

    }

    /**
     * Declared late but set at construction like any instance field, so it is already 1 before
     * trueCode can run.
     */
    private int REQUEST_CODE_OLD_PHONE=1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is tested first, so data is read only when the child returned 2, and
        // ChangePhoneActivity always attaches an Intent in that case. Any other outcome, such as a
        // back press, leaves this screen open.
        if(resultCode==2&& requestCode == REQUEST_CODE_OLD_PHONE &&"phone".equals(data.getStringExtra("phone"))){
            Intent intent = new Intent();
            intent.putExtra("phone", "phone");
            // Re-sends the same code and marker so the caller can react as this screen did.
            setResult(2, intent);
            finish();


        }

    }
}
