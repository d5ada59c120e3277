/*
 * Drives both registration steps from one screen class, chosen by whether the extra phone is
 * present. Step one only sends a code and, on CodeSuccess, starts a second instance that carries
 * that phone. Step two checks the inputs, then chains three requests, each started by the previous
 * one's callback: getInviteCode, then register on codeSuccess, then token on registerSuccess. The
 * fields phone and id carry state along that chain.
 */
package com.z.flying_fish.ui.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.login.InviteCodeBean;
import com.z.flying_fish.bean.login.RegisterBean;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;
import com.z.flying_fish.ui.login.lnterface.GetCodeListener;
import com.z.flying_fish.ui.login.lnterface.ICodeListener;
import com.z.flying_fish.ui.login.lnterface.SetPwdListener;
import com.z.flying_fish.ui.login.lnterface.SmsCodePostLister;
import com.z.flying_fish.ui.login.presenter.GetCodeImpl;
import com.z.flying_fish.ui.login.presenter.ICodeImpl;
import com.z.flying_fish.ui.login.presenter.SetPwdImpl;
import com.z.flying_fish.ui.login.presenter.SmsCodeImpl;

/**
 * Registration in two steps of the same screen. Without the extra "phone" it asks for the phone
 * and sends the code (GetCodeImpl); once sent it opens itself again with "phone", where the code
 * can be sent again (SmsCodeImpl) and code, invite code and password are submitted: the invite
 * code is checked (ICodeImpl), then register and getToken (SetPwdImpl) log the new user in.
 */
public class RegisterPhoneActivity extends BaseActivity implements GetCodeListener.View,
        SmsCodePostLister.View, ICodeListener.View, SetPwdListener.View {
    EditText etPhone, etMsgCode, etInvite, etPsd;
    Button btnGetCode;
    private GetCodeImpl getCode;
    private SmsCodeImpl smsCode;
    private ICodeImpl iCode;
    private SetPwdImpl setPwd;
    /**
     * Null in step one; in step two it holds the number the code went to and takes precedence over
     * etPhone in getPhone.
     */
    private String phone;
    /** Id of the new account, for getToken. */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    public void initPresenter() {
        getCode = new GetCodeImpl(this, this);
        smsCode = new SmsCodeImpl(this, this);
        iCode = new ICodeImpl(this, this);
        setPwd = new SetPwdImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        etPhone = findViewById(R.id.et_phone);
        etMsgCode = findViewById(R.id.et_msg_code);
        etInvite = findViewById(R.id.et_invite);
        etPsd = findViewById(R.id.et_psd);
        btnGetCode = findViewById(R.id.btn_getCode);
        timer = new CodeCountDown(btnGetCode);
        for (int v : new int[]{R.id.iv_back, R.id.btn_next, R.id.btn_getCode, R.id.btn_submit}) {
            findViewById(v).setOnClickListener(this::onViewClicked);
        }
        // A null extra marks step one, where only the phone row shows. Otherwise the code row
        // shows and the countdown starts at once, matching the code just sent.
        phone = getIntent().getStringExtra("phone");
        if (phone == null) {
            findViewById(R.id.ll_code).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + phone);
            startCountDown();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // GetCodeImpl sends the code and CodeSuccess opens step two; this screen stays
                // underneath it, so pressing back returns to the phone entry.
                getCode.getCode();
                break;
            case R.id.btn_getCode:
                smsCode.SmsCode();
                break;
            case R.id.btn_submit:
                // Checks run in the order code, invite code, password, and the first empty one
                // shows its toast and stops. For example, a filled code with an empty invite code
                // shows 邀请码不能为空 (invite code can't be empty) and sends nothing.
                if (getCode().isEmpty()) {
                    ToastUtils.showShortToast(this, "验证码不能为空");
                    return;
                }
                if (getInviteCode().isEmpty()) {
                    ToastUtils.showShortToast(this, "邀请码不能为空");
                    return;
                }
                if (getPwd().isEmpty()) {
                    ToastUtils.showShortToast(this, "密码不能为空");
                    return;
                }
                // Only the invite-code check goes out now; register waits for codeSuccess.
                iCode.getInviteCode();
                break;
        }
    }

    @Override
    public String getPhone() {
        // In step two etPhone is hidden, so the extra is used; in step one the typed number is
        // used.
        return phone != null ? phone : etPhone.getText().toString().trim();
    }

    @Override
    public void CodeSuccess() {
        // The new instance starts its own countdown in initView; this instance's timer was never
        // started.
        startActivity(new Intent(this, RegisterPhoneActivity.class).putExtra("phone", getPhone()));
    }

    @Override
    public void CodeFalse() {
    }

    @Override
    public String getCode() {
        return etMsgCode.getText().toString().trim();
    }

    @Override
    public void _onNext(String json) {
    }

    @Override
    public void _onError(String error) {
    }

    @Override
    public String getInviteCode() {
        return etInvite.getText().toString().trim();
    }

    @Override
    public void codeSuccess(InviteCodeBean model) {
        // register runs only after the invite code passed its check, so a rejected code never
        // creates an account.
        setPwd.register();
    }

    @Override
    public void codeFails(String s) {
        ToastUtils.showShortToast(this, s);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPwd() {
        return etPsd.getText().toString().trim();
    }

    @Override
    public String getICode() {
        // register reads the same invite-code field that was just checked.
        return getInviteCode();
    }

    @Override
    public void _onNext(UserModel info) {
    }

    @Override
    public void _onError() {
    }

    @Override
    public void registerSuccess(RegisterBean info) throws Exception {
        // Kept for getId, which the token request reads, and for saveLogin afterwards.
        id = info.getId();
        setPwd.token();
    }

    /**
     * Stores the session as a login does and opens the main screen in a new task.
     */
    @Override
    public void _TokenonNext(TokenModel info) {
        try {
            // phone here is the step-two extra, since the submit button sits in the code row that
            // only step two shows; name, wxId and avatar are stored as null.
            LoginActivity.saveLogin(this, id, phone, null, info.getToken(), null, info.getExpire(), null, "false");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void _TokenonError(String errorStr) {
        ToastUtils.showShortToast(this, errorStr);
    }

    CountDownTimer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In step one the timer was never started, and cancel then has no effect.
        timer.cancel();
    }

    @Override
    public void startCountDown() {
        timer.start();
    }
}
