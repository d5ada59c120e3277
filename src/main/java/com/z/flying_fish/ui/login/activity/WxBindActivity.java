/*
 * Lets a user link the account behind an openid or qqid (read from the launching intent along with
 * a nickname and head image) to a phone number, password and invite code. Clicks are validated
 * here, then the presenter is asked to send a code or to bind, and it reads the form back through
 * the getter methods. Bind results arrive at WxBindonNext or QQBindonNext, which store the login
 * through LoginActivity.saveLogin. The code-button timer is created in initView and used by
 * startCountDown and onDestroy, so initView must run before either of them.
 */
package com.z.flying_fish.ui.login.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.z.farme.basemvp.BaseActivity;
import com.z.farme.basemvp.BaseModel;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.login.QQBindModel;
import com.z.flying_fish.bean.login.WxBindModel;
import com.z.flying_fish.ui.login.lnterface.WxBindPostListener;
import com.z.flying_fish.ui.login.presenter.WxBindImpl;

public class WxBindActivity extends BaseActivity<WxBindImpl, BaseModel> implements WxBindPostListener.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_invite)
    EditText etInvite;
    /**
     * Built in initPresenter with this activity passed as both arguments; every send-code and bind
     * request goes through it.
     */
    private WxBindImpl mpresenter;
    /**
     * The "" defaults are replaced in initView by getStringExtra, which yields null for a missing
     * extra, so both fields may be null after that.
     */
    private String openid = "";
    private String qqid = "";
    /**
     * Kept as fallbacks for when the bind response has a null nickname or head image.
     */
    private String headUrl;
    private String NickName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_bind;
    }

    @Override
    public void initPresenter() {
        mpresenter = new WxBindImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        // Created first, because onDestroy and startCountDown call this timer with no null check.
        timer = new CodeCountDown(btnGetCode);
        setTitle(this, "", R.color.white);
        isTaobaoDialog = true;
        openid = getIntent().getStringExtra("openid");
        NickName = getIntent().getStringExtra("nickName");
        headUrl = getIntent().getStringExtra("head_img");
        qqid = getIntent().getStringExtra("qqid");
    }


    /**
     * String results from the presenter are ignored on this screen.
     */
    @Override
    public void _onNext(String json) {

    }

    @OnClick({R.id.iv_back, R.id.btn_getCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_getCode:
                // The blank check trims the text but the length check below does not, so
                // surrounding spaces count toward the minimum of 10; for example "123456789" (9
                // characters) gets the second toast.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                    return;
                }
                if (etPhone.getText().toString().length() < 10) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                    return;
                }
                // No timer is started here; the wait begins only when startCountDown is called
                // back.
                mpresenter.SmsCode();
                break;
            case R.id.btn_submit:
                // Fields are checked in the order phone, invite, password, code, and only the
                // first empty one is reported.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                    return;
                }
                if (etInvite.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "邀请码不能为空");
                    return;
                }

                if (etPsd.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "密码不能为空");
                    return;
                }

                if (etMsgCode.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "验证码不能为空");
                    return;
                }

                // qqid wins: if both ids are non-empty only qqBind runs, and if both are null or
                // empty nothing is sent. The "".equals form is also false for null, so the order
                // of the two tests does not matter.
                if (!"".equals(qqid) && qqid != null) {
                    mpresenter.qqBind();
                } else if (!"".equals(openid) && openid != null) {
                    mpresenter.wxBind();
                }
                break;
        }
    }

    /**
     * Each null nickname or head image in the response is replaced by the value from the intent;
     * the account id passed is getWeixin and the last argument is the fixed string "false".
     */
    @Override
    public void WxBindonNext(WxBindModel info) throws Exception {
        LoginActivity.saveLogin(this, info.getId(), info.getPhone(),
                info.getNickname() != null ? info.getNickname() : NickName, info.getToken(), info.getWeixin(),
                info.getExpire(), info.getHead_img() != null ? info.getHead_img() : headUrl, "false");
    }

    /**
     * Same as WxBindonNext, except that the account id passed is getQq.
     */
    @Override
    public void QQBindonNext(QQBindModel info) throws Exception {
        LoginActivity.saveLogin(this, info.getId(), info.getPhone(),
                info.getNickname() != null ? info.getNickname() : NickName, info.getToken(), info.getQq(),
                info.getExpire(), info.getHead_img() != null ? info.getHead_img() : headUrl, "false");
    }


    /**
     * These four getters trim, matching the blank checks in onViewClicked.
     */
    @Override
    public String getInviteCode() {
        return etInvite.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return etPsd.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etMsgCode.getText().toString().trim();
    }

    /**
     * Maps a null from a missing intent extra to "", so callers never receive null; the three
     * getters below do the same.
     */
    @Override
    public String getOppenid() {
        return openid == null ? "" : openid;
    }

    @Override
    public String getHeadImg() {
        return headUrl == null ? "" : headUrl;
    }

    @Override
    public String getNickName() {
        return NickName == null ? "" : NickName;
    }

    @Override
    public String getQQid() {
        return qqid == null ? "" : qqid;
    }


    /** The code button's 60-second wait; the button cannot be clicked until it ends. */
    CountDownTimer timer;

    /**
     * A started CountDownTimer keeps calling back until it is cancelled, so it is stopped along
     * with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void startCountDown() {
        timer.start();
    }
}
