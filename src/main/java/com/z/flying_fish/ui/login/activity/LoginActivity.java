/*
 * Runs every login path of the app and ends each one in saveLogin. Password and SMS-code login go
 * through LoginPresenter and return a UserModel. WeChat and QQ first sign in through UMShareAPI,
 * then the returned id is looked up with weixinLogin or QQLogin. A visitor login returns only an
 * id, which still needs a token call. codeMode, visitorId, openid and platform carry state from a
 * click to the later callback that uses it.
 */
package com.z.flying_fish.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.login.QQLoginModel;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;
import com.z.flying_fish.bean.login.VisitorLoginBean;
import com.z.flying_fish.bean.login.WxLoginModel;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.encryption.AESCrypt;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.login.lnterface.LoginView;
import com.z.flying_fish.ui.login.presenter.LoginPresenter;

import java.util.Map;

/**
 * Login by password or SMS code, as a visitor, or through WeChat/QQ; an id the server doesn't know
 * yet goes on to WxBindActivity. Every login stores the session in Hawk and opens MainActivity.
 */
public class LoginActivity extends BaseActivity implements LoginView.View {
    EditText etPhone, etPsd, etMsgCode;
    Button btnGetCode;
    TextView tvSwitch;
    View llCode;
    private LoginPresenter mpresenter;
    /**
     * false shows the password field, true the code row; tv_switch flips it and btn_login reads it
     * to choose codeLogin or login.
     */
    private boolean codeMode;
    /** Visitor id waiting for its token. */
    private String visitorId;
    /** WeChat/QQ id, nickname and avatar from the sign-in, handed on to WxBindActivity. */
    private String openid, nickName, headImg;
    /**
     * Set in onComplete and read by WxLoginError to choose the extra key: qqid for QQ, openid for
     * any other platform.
     */
    private SHARE_MEDIA platform;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mpresenter = new LoginPresenter(this, this);
    }

    @Override
    public void initView() throws Exception {
        etPhone = findViewById(R.id.et_phone);
        etPsd = findViewById(R.id.et_psd);
        etMsgCode = findViewById(R.id.et_msg_code);
        btnGetCode = findViewById(R.id.btn_getCode);
        // Built before the listeners are set, so startCountDown from the presenter always finds
        // it.
        timer = new CodeCountDown(btnGetCode);
        tvSwitch = findViewById(R.id.tv_switch);
        llCode = findViewById(R.id.ll_code);
        for (int v : new int[]{R.id.btn_login, R.id.btn_getCode, R.id.tv_switch, R.id.tv_forget,
                R.id.tv_register, R.id.tv_wx, R.id.tv_qq, R.id.tv_visitor}) {
            findViewById(v).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only the presenter call differs; the presenter pulls its input through the View
                // getters.
                if (codeMode) {
                    mpresenter.codeLogin();
                } else {
                    mpresenter.login();
                }
                break;
            case R.id.btn_getCode:
                mpresenter.getCode();
                break;
            case R.id.tv_switch:
                // Example: from password mode, one tap sets codeMode to true, hides etPsd, shows
                // llCode and labels the link 密码登录 (password login) to switch back.
                codeMode = !codeMode;
                etPsd.setVisibility(codeMode ? View.GONE : View.VISIBLE);
                llCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
                tvSwitch.setText(codeMode ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                break;
            case R.id.tv_wx:
                // Both buttons report to the same authListener, which sends WeChat and QQ down
                // different branches.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.tv_visitor:
                mpresenter.visitorLogin();
                break;
        }
    }

    /**
     * Takes the id, nickname and avatar of a WeChat or QQ sign-in and asks the server who it is.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            // Kept in fields before the server call, because WxLoginError runs later and still
            // needs platform, id, nickname and avatar.
            platform = share_media;
            openid = data.get("openid");
            nickName = data.get("name");
            headImg = data.get("iconurl");
            // Only QQ goes to QQLogin; WEIXIN, and any other platform, goes to weixinLogin.
            if (share_media == SHARE_MEDIA.QQ) {
                mpresenter.QQLogin(openid);
            } else {
                mpresenter.weixinLogin(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
            ToastUtils.showShortToast(LoginActivity.this, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtils.showShortToast(LoginActivity.this, "取消了");
        }
    };

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etMsgCode.getText().toString().trim();
    }

    @Override
    public String getId() {
        // Null until visitor has run; the token request reads it through this getter.
        return visitorId;
    }

    @Override
    public String getPsd() {
        return etPsd.getText().toString().trim();
    }

    @Override
    public String getRegistrationID() {
        // Returns an empty string when no push id was stored, so the request never carries null.
        return Hawk.get("jpush_id", "");
    }

    @Override
    public void _onNext(UserModel info) {
        // saveLogin declares Exception because encrypting the sign can fail; here the error is
        // only printed, and the screen stays open.
        try {
            saveLogin(this, info.getId(), info.getPhone(), info.getNickname(), info.getToken(), info.getWeixin(),
                    info.getExpire(), info.getHead_img(), "false");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void _onError(String errorStr) {
        ToastUtils.showShortToast(this, errorStr);
    }

    @Override
    public void WxLoginOnNext(WxLoginModel info) throws Exception {
        // wxId takes getWeixin here, while the QQ path below puts getQq in the same key.
        saveLogin(this, info.getId(), info.getPhone(), info.getNickname(), info.getToken(), info.getWeixin(),
                info.getExpire(), info.getHead_img(), "false");
    }

    /**
     * The server knows no account for this id yet: the user binds a phone to it.
     */
    @Override
    public void WxLoginError(String errorStr) {
        ToastUtils.showShortToast(this, errorStr);
        // Every weixinLogin or QQLogin error ends here: after the toast, the bind screen opens
        // with the id under qqid for QQ or openid otherwise, plus the same nickname and avatar
        // extras.
        startActivity(new Intent(this, WxBindActivity.class).putExtra(platform == SHARE_MEDIA.QQ ? "qqid" : "openid", openid)
                .putExtra("nickName", nickName).putExtra("head_img", headImg));
    }

    @Override
    public void QQLoginOnNext(QQLoginModel info) throws Exception {
        saveLogin(this, info.getId(), info.getPhone(), info.getNickname(), info.getToken(), info.getQq(),
                info.getExpire(), info.getHead_img(), "false");
    }

    @Override
    public void QQLoginError(String errorStr) {
        // QQ failures share the WeChat handling; platform, set in onComplete, tells the two apart.
        WxLoginError(errorStr);
    }

    @Override
    public void visitor(VisitorLoginBean info) throws Exception {
        // Kept so that getId can hand it to the token request and _TokenonNext can store it.
        visitorId = info.getId();
        mpresenter.token();
    }

    @Override
    public void _TokenonNext(TokenModel info) throws Exception {
        // A visitor session stores only id, token and expiry, with IS_TOURIST set to "true";
        // phone, name, wxId and avatar are passed as null.
        saveLogin(this, visitorId, null, null, info.getToken(), null, info.getExpire(), null, "true");
    }

    @Override
    public void _TokenonError(String errorStr) {
        ToastUtils.showShortToast(this, errorStr);
    }

    /**
     * Stores the keys WxBindActivity stores, with sign = AESCrypt.encrypt("id,token"), and opens
     * the main screen in a new task. A null value removes its key.
     */
    static void saveLogin(Activity from, String id, String phone, String name, String token, String wxId,
                          String expire, String head, String tourist) throws Exception {
        Hawk.put("userId", id);
        Hawk.put("phone", phone);
        Hawk.put("name", name);
        Hawk.put("token", token);
        // Built from the same id and token stored just above; for example, id 12 and token abc
        // give the plain text "12,abc" before encryption.
        Hawk.put("sign", new AESCrypt().encrypt(id + "," + token));
        Hawk.put("wxId", wxId);
        Hawk.put("expire", expire);
        Hawk.put("headImg", head);
        Hawk.put(BaseConstants.IS_TOURIST, tourist);
        // NEW_TASK with CLEAR_TASK drops the login screens from the back stack, so back from
        // MainActivity does not return here.
        from.startActivity(new Intent(from, MainActivity.class).putExtra("first", "first").setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    CountDownTimer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs when no code was ever requested; cancel on a timer that never started does
        // nothing.
        timer.cancel();
    }

    @Override
    public void startCountDown() {
        timer.start();
    }
}
