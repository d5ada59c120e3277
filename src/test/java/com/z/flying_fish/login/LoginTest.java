/*
 * Runs the login, registration and password reset screens against the Backend server started
 * before each test. Each flow fills fields with type, taps with click and then checks, through
 * assertLoggedIn, the MainActivity intent and the Hawk entries a login writes. SMS codes are read
 * back from the server with Backend.smsCode, whose second argument the tests pair with the flow: 1
 * for code login, 2 for register and bind, 3 for reset. Refused input is checked by its toast and
 * by no screen starting and no sign being stored.
 */
package com.z.flying_fish.login;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.encryption.AESCrypt;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.login.activity.ForgetPwdActivity;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.login.activity.RegisterPhoneActivity;
import com.z.flying_fish.ui.login.activity.WxBindActivity;
import com.z.flying_fish.ui.my.activity.ChangeNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.z.flying_fish.Ui.click;
import static com.z.flying_fish.Ui.toast;
import static com.z.flying_fish.Ui.type;
import static com.z.flying_fish.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, registration and password reset through their screens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before every test, so each screen's requests reach the server.
     */
    @Before
    public void server() {
        Backend.server();
    }

    /**
     * Waits for and takes the next activity the application started; getNextStartedActivity
     * removes that intent, so successive calls see successive screens.
     */
    private static Intent started() {
        return until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Asserts MainActivity opened as a login opens it, with the Hawk session of the account. */
    private static void assertLoggedIn(String phone, String tourist) throws Exception {
        // The intent is taken off the queue here, so a test can call this only once per login.
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("first", main.getStringExtra("first"));
        // The flags must match exactly, so MainActivity replaces the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // sign holds the AES encryption of userId and token joined by a comma, so decrypting it
        // must give those two Hawk values.
        assertEquals(Hawk.get("userId") + "," + Hawk.get("token"), new AESCrypt().decrypt(Hawk.get("sign")));
        assertEquals(phone, Hawk.get("phone"));
        // is_tourist is stored as the string true or false, not as a boolean.
        assertEquals(tourist, Hawk.get("is_tourist"));
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_psd, "fish3456");
        click(login, R.id.btn_login);
        assertLoggedIn("13800000003", "false");
        // userId is stored as a string; the server gives this account id 3.
        assertEquals("3", Hawk.get("userId"));
    }

    @Test
    public void codeLoginWithItsCountdown() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // tv_switch changes to code login, and its label then offers the way back to password
        // login.
        click(login, R.id.tv_switch);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_switch)).getText().toString());
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.btn_getCode);
        TextView button = login.findViewById(R.id.btn_getCode);
        // After a code is requested the button shows a digits-only countdown and is no longer
        // clickable.
        until(() -> button.getText().toString().matches("\\d+"));
        assertFalse(button.isClickable());
        // The code for this phone with type 1 is read back from the server.
        type(login, R.id.et_msg_code, Backend.smsCode("13800000002", "1"));
        click(login, R.id.btn_login);
        assertLoggedIn("13800000002", "false");
    }

    @Test
    public void visitorLogin() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // A visitor login stores no phone and marks the session as tourist.
        click(login, R.id.tv_visitor);
        assertLoggedIn(null, "true");
    }

    @Test
    public void weChatLoginOfABoundId() throws Exception {
        // The WEIXIN entry in this preferences file is the id the test expects back as wxId;
        // commit writes it before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_standin", Context.MODE_PRIVATE)
                .edit().putString("WEIXIN", "wx_openid_0001").commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_wx);
        assertLoggedIn("13800000001", "false");
        assertEquals("wx_openid_0001", Hawk.get("wxId"));
    }

    @Test
    public void qqLoginOfANewIdBindsAPhoneThroughWxBindActivity() throws Exception {
        // is_tourist starts as true, so the false at the end shows binding replaced the visitor
        // session.
        Hawk.put("is_tourist", "true");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_qq);
        Intent bind = started();
        assertEquals(WxBindActivity.class.getName(), bind.getComponent().getClassName());
        // An unbound QQ id leads to the bind screen with a toast, passing the qqid and a default
        // nickname.
        assertEquals("该QQ未绑定手机号", toast());
        String qqid = bind.getStringExtra("qqid");
        assertTrue(bind.getStringExtra("nickName").startsWith("QQ用户"));

        WxBindActivity screen = Robolectric.buildActivity(WxBindActivity.class, bind).setup().get();
        type(screen, R.id.et_phone, "13900000011");
        click(screen, R.id.btn_getCode);
        // The code request completes later, so the type 2 code is waited for before it is typed.
        type(screen, R.id.et_msg_code, until(() -> Backend.smsCode("13900000011", "2")));
        type(screen, R.id.et_psd, "abc12345");
        type(screen, R.id.et_invite, "FY0001");
        click(screen, R.id.btn_submit);
        assertLoggedIn("13900000011", "false");
        // The QQ id is stored under wxId too, and the QQ nickname becomes the account name.
        assertEquals(qqid, Hawk.get("wxId"));
        assertTrue(((String) Hawk.get("name")).startsWith("QQ用户"));
    }

    @Test
    public void registrationInTwoStepsEndsLoggedIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Registration spans two RegisterPhoneActivity screens: the first takes the phone, and the
        // second, started with it as the phone extra, takes code, invite and password.
        click(login, R.id.tv_register);
        RegisterPhoneActivity first = Robolectric.buildActivity(RegisterPhoneActivity.class, started()).setup().get();
        type(first, R.id.et_phone, "13900000012");
        click(first, R.id.btn_next);
        Intent next = started();
        assertEquals("13900000012", next.getStringExtra("phone"));

        RegisterPhoneActivity second = Robolectric.buildActivity(RegisterPhoneActivity.class, next).setup().get();
        // The second screen starts the countdown as it opens, so a code has already been
        // requested.
        assertTrue(((TextView) second.findViewById(R.id.btn_getCode)).getText().toString().matches("\\d+"));
        type(second, R.id.et_msg_code, Backend.smsCode("13900000012", "2"));
        type(second, R.id.et_invite, "FY0002");
        type(second, R.id.et_psd, "abc12345");
        click(second, R.id.btn_submit);
        assertLoggedIn("13900000012", "false");
        // Logging in through the server with the chosen password checks the account was stored.
        Backend.login("13900000012", "abc12345");
    }

    @Test
    public void passwordResetThenLoginWithTheNewPassword() throws Exception {
        // Creates the account through the server API directly, so only the reset goes through the
        // screens.
        Backend.post("sendSMS", "phone", "13900000013", "type", "2");
        Backend.post("register", "phone", "13900000013", "password", "old12345", "invite_code", "FY0003",
                "code", Backend.smsCode("13900000013", "2"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, started()).setup().get();
        type(forget, R.id.et_phone, "13900000013");
        click(forget, R.id.btn_getCode);
        // Reset codes use type 3.
        type(forget, R.id.et_msg_code, until(() -> Backend.smsCode("13900000013", "3")));
        type(forget, R.id.et_psd, "new12345");
        click(forget, R.id.btn_submit);
        // The reset screen finishes on success; the toast is checked after that, and the new
        // password must then log in.
        until(forget::isFinishing);
        assertEquals("密码修改成功", toast());
        Backend.login("13900000013", "new12345");
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each empty field is refused with a toast before any request; on the register screen the
        // code is checked before the invite code.
        click(login, R.id.btn_login);
        assertEquals("手机号或者密码不能为空", toast());
        click(login, R.id.tv_switch);
        click(login, R.id.btn_getCode);
        assertEquals("手机号不能为空", toast());

        RegisterPhoneActivity register = Robolectric.buildActivity(RegisterPhoneActivity.class,
                new Intent().putExtra("phone", "13900000014")).setup().get();
        click(register, R.id.btn_submit);
        assertEquals("验证码不能为空", toast());
        type(register, R.id.et_msg_code, "123456");
        click(register, R.id.btn_submit);
        assertEquals("邀请码不能为空", toast());

        ForgetPwdActivity forget = Robolectric.setupActivity(ForgetPwdActivity.class);
        click(forget, R.id.btn_submit);
        assertEquals("手机号不能为空", toast());
        // Gives any late background work time and runs the main looper, so a screen started late
        // would show up in the null check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeLogsNobodyInNorRegisters() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_switch);
        type(login, R.id.et_phone, "13800000004");
        type(login, R.id.et_msg_code, "000000");
        click(login, R.id.btn_login);
        until(() -> "验证码错误".equals(toast()));

        // Clears the first toast so the second wait cannot match it.
        ShadowToast.reset();
        RegisterPhoneActivity register = Robolectric.buildActivity(RegisterPhoneActivity.class,
                new Intent().putExtra("phone", "13900000015")).setup().get();
        type(register, R.id.et_msg_code, "000000");
        type(register, R.id.et_invite, "FY0001");
        type(register, R.id.et_psd, "abc12345");
        click(register, R.id.btn_submit);
        until(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(Hawk.get("sign"));
    }

    @Test
    public void aStaleSignSendsTheUserBackToLogin() throws Exception {
        // Logs in for a valid session, then overwrites sign with the same userId and a token the
        // server does not know.
        Backend.login("13800000001", "fish1234");
        Hawk.put("sign", new AESCrypt().encrypt(Hawk.get("userId") + ",stale-token"));
        ChangeNameActivity screen = Robolectric.setupActivity(ChangeNameActivity.class);
        type(screen, R.id.et_nickname, "飞鱼");
        click(screen, R.id.btn_save_name);
        until(() -> "登录过期，请重新登录".equals(toast()));
        // The looper is advanced by a second so that the delayed return to login runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The expired session is removed from Hawk.
        assertNull(Hawk.get("sign"));
        assertNull(Hawk.get("userId"));
    }
}
