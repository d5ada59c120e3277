/*
 * Drives the settings screen, reached from the "my" tab, for a fresh account made before each
 * test. It covers the avatar pick and upload, nickname, phone and password changes with SMS codes
 * read from the backend, the payment account and authorisation rows, a refused permission, cache
 * clearing, logout, phone masking and password rules. Child screens are taken from the started
 * intents with opened, and their results are fed back with returnResult. Results are checked on
 * screen and against the backend's userInfo or the Hawk store.
 */
package com.z.flying_fish.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.my.activity.ChangeNameActivity;
import com.z.flying_fish.ui.my.activity.ChangePhoneActivity;
import com.z.flying_fish.ui.my.activity.ChangePhoneOldActivity;
import com.z.flying_fish.ui.my.activity.ChangePwsActivity;
import com.z.flying_fish.ui.my.activity.MyFragment;
import com.z.flying_fish.ui.my.activity.SetActivity;
import com.z.flying_fish.ui.my.activity.ZhifubaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.z.flying_fish.Ui.click;
import static com.z.flying_fish.Ui.text;
import static com.z.flying_fish.Ui.toast;
import static com.z.flying_fish.Ui.until;
import static com.z.flying_fish.Ui.popup;
import static com.z.flying_fish.Ui.type;
import static com.z.flying_fish.my.MyaSupport.opened;
import static com.z.flying_fish.my.MyaSupport.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The fresh account's number, used to fetch SMS codes and to build the masked form.
     */
    private String phone;
    /**
     * Set by openSettings; a test that does not call it leaves this null.
     */
    private SetActivity set;

    @Before
    public void newAccount() throws Exception {
        // A new account for each test means name, phone and password edits start from a fresh
        // account.
        phone = MyaSupport.newAccount();
    }

    /** The settings screen, reached from the "my" tab. */
    private void openSettings() {
        MyFragment my = MyaSupport.openMy();
        click(my.getView().findViewById(R.id.iv_set));
        set = opened(my.getActivity(), SetActivity.class);
    }

    /**
     * The backend's user info as raw JSON, which tests search by substring for saved values.
     */
    private static String userInfo() throws Exception {
        return Backend.content("userInfo").toString();
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        openSettings();
        // Storage is granted up front so the album row opens the picker instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(set.findViewById(R.id.ll_btn_head_img));
        PopupWindow popup = popup();
        click(popup.getContentView().findViewById(R.id.tv_album));
        Intent pick = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 40x30 PNG is served for the picked content URI so the screen can decode and
        // upload it, and it is delivered as the picker's reply.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(set.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The (Object) cast binds the call to valueOf(Object), which turns a missing value into
        // "null"; the generic return of Hawk.get could otherwise bind to valueOf(char[]).
        until(() -> String.valueOf((Object) Hawk.get("headImg")).contains("/img/upload/"));
        assertTrue(userInfo().contains((String) Hawk.get("headImg")));
        // Result code 2 with headImg "change" tells the calling screen that the avatar changed.
        assertEquals(2, shadowOf(set).getResultCode());
        assertEquals("change", shadowOf(set).getResultIntent().getStringExtra("headImg"));
    }

    @Test
    public void nicknameChanges() throws Exception {
        openSettings();
        click(set.findViewById(R.id.ll_btn_name));
        ChangeNameActivity name = opened(set, ChangeNameActivity.class);
        type(name, R.id.et_nickname, "新昵称");
        click(name.findViewById(R.id.btn_save_name));
        until(name::isFinishing);
        // The finished name screen's result is handed back to settings, which then updates its
        // name row.
        returnResult(name, set);
        assertEquals("新昵称", text(set, R.id.tv_name));
        assertTrue(userInfo().contains("\"nickname\":\"新昵称\""));
    }

    @Test
    public void phoneChangesWithACodeToTheOldThenToTheNewNumber() throws Exception {
        openSettings();
        click(set.findViewById(R.id.ll_btn_phone));
        ChangePhoneOldActivity old = opened(set, ChangePhoneOldActivity.class);
        click(old.findViewById(R.id.tv_btn_code));
        until(() -> text(old, R.id.tv_btn_code).startsWith("重新发送"));
        // Code type "4" is read for the old number; the new number below uses "2" and the password
        // screen uses "3".
        type(old, R.id.et_code, Backend.smsCode(phone, "4"));
        click(old.findViewById(R.id.btn_next));
        // The next screen starts only once the code is accepted, so the wait is on a started
        // activity.
        until(() -> shadowOf(old).peekNextStartedActivity() != null);
        ChangePhoneActivity neu = opened(old, ChangePhoneActivity.class);

        // "137" plus eight digits from the clock in microseconds modulo 10^8, zero-padded, so a
        // remainder of 1234 gives 13700001234; the value changes from run to run.
        String newPhone = String.format("137%08d", (System.nanoTime() / 1000) % 100000000);
        type(neu, R.id.et_name, newPhone);
        click(neu.findViewById(R.id.tv_btn_code));
        until(() -> text(neu, R.id.tv_btn_code).startsWith("重新发送"));
        type(neu, R.id.et_code, Backend.smsCode(newPhone, "2"));
        click(neu.findViewById(R.id.btn_next));
        until(neu::isFinishing);
        returnResult(neu, old);
        // Once the new-number screen's result arrives, the old-number screen finishes too.
        assertTrue(old.isFinishing());
        returnResult(old, set);
        assertEquals(newPhone, Hawk.get("phone"));
        assertEquals(newPhone, text(set, R.id.tv_phone));
        assertTrue(userInfo().contains(newPhone));
    }

    @Test
    public void passwordChangesWithACode() throws Exception {
        openSettings();
        click(set.findViewById(R.id.ll_btn_password));
        ChangePwsActivity pws = opened(set, ChangePwsActivity.class);
        assertEquals(phone, text(pws, R.id.et_name));
        click(pws.findViewById(R.id.tv_btn_code));
        until(() -> text(pws, R.id.tv_btn_code).startsWith("重新发送"));
        type(pws, R.id.et_code, Backend.smsCode(phone, "3"));
        type(pws, R.id.et_pws, "newpass99");
        click(pws.findViewById(R.id.btn_next));
        until(pws::isFinishing);
        assertEquals("修改成功", toast());
        // Signing in with the new password checks that the server stored it.
        Backend.login(phone, "newpass99");
    }

    @Test
    public void alipayAccountIsSet() throws Exception {
        Backend.login("13800000004", "fish4567"); // an earlier account of this phone, Alipay bound
        // The tab is opened under the bound account first, and the fresh account's row must still
        // read as unset afterwards.
        MyaSupport.openMy();
        Backend.login(phone, MyaSupport.PASSWORD);
        openSettings();
        assertEquals("设置", text(set, R.id.tv_zhifubao));
        click(set.findViewById(R.id.ll_btn_zhifubao));
        ZhifubaoActivity zhifubao = opened(set, ZhifubaoActivity.class);
        type(zhifubao, R.id.et_zhifubao_account, "pay@example.com");
        type(zhifubao, R.id.et_zhifubao_name, "王五");
        click(zhifubao.findViewById(R.id.btn_zhifubao_save));
        until(zhifubao::isFinishing);
        returnResult(zhifubao, set);
        assertEquals("修改", text(set, R.id.tv_zhifubao));
        assertTrue(userInfo().contains("\"paycode\":\"pay@example.com\""));
    }

    @Test
    public void weChatIsBound() throws Exception {
        openSettings();
        assertEquals("未授权", text(set, R.id.wechar));
        click(set.findViewById(R.id.ll_btn_wechar));
        until(() -> "已授权".equals(text(set, R.id.wechar)));
        assertEquals("授权成功", toast());
        // Once bound, the weixin field is no longer an empty string.
        assertFalse(userInfo().contains("\"weixin\":\"\""));
    }

    /** Opened without the user info, the WeChat row does nothing. */
    @Test
    public void weChatRowWithoutUserInfoDoesNothing() {
        SetActivity bare = Robolectric.setupActivity(SetActivity.class);
        click(bare.findViewById(R.id.ll_btn_wechar));
        assertEquals("", text(bare, R.id.wechar));
    }

    /** Storage refused, the dialog's settings button opens the app's details, where it can be granted. */
    @Test
    public void refusedStorageLeadsToTheAppDetails() {
        openSettings();
        click(set.findViewById(R.id.ll_btn_head_img));
        click(popup().getContentView().findViewById(R.id.tv_album));
        // Robolectric does not answer permission requests, so the result is fed in by hand as all
        // denied, with the same request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(set).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        set.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(set).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is "package:" plus the app's package name, the form the app details screen
        // takes.
        assertEquals("package:" + set.getPackageName(), settings.getDataString());
    }

    @Test
    public void taobaoIsAuthorisedOnce() {
        openSettings();
        assertEquals("未授权", text(set, R.id.tv_taobao));
        click(set.findViewById(R.id.ll_btn_taobao));
        until(() -> "已授权".equals(text(set, R.id.tv_taobao)));
        // Authorising stores a login flag and a non-empty session id, and a second tap only shows
        // a toast; the expected text includes its trailing space.
        assertEquals("LoginSuccess", Hawk.get("taobaoLogin"));
        assertFalse(((String) Hawk.get("openSid")).isEmpty());
        click(set.findViewById(R.id.ll_btn_taobao));
        assertEquals("已经授权 ", toast());
    }

    @Test
    public void cacheIsCleared() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        openSettings();
        // 300 KiB is 307200 bytes, about 0.29 MB, which the row shows as "0.3M", rounded to one
        // decimal.
        assertEquals("0.3M", text(set, R.id.tv_record));
        click(set.findViewById(R.id.tv_record_clean));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking tv_cancel clears the cache, as the assertions after it show.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(cached.exists());
        assertEquals("0.0M", text(set, R.id.tv_record));
        assertEquals("清除成功", toast());
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        openSettings();
        click(set.findViewById(R.id.tv_bleak));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertNull(Hawk.get("sign"));
        assertNull(Hawk.get("token"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void phoneIsShownMaskedAndAWrongOldCodeStops() {
        openSettings();
        // The mask keeps the first three and last four of the eleven digits: 13812345678 becomes
        // 138****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertEquals(masked, text(set, R.id.tv_phone));
        click(set.findViewById(R.id.ll_btn_phone));
        ChangePhoneOldActivity old = opened(set, ChangePhoneOldActivity.class);
        assertEquals(masked, text(old, R.id.et_name));
        click(old.findViewById(R.id.tv_btn_code));
        // Waits until the backend holds a code, so the wrong code below can be chosen to differ
        // from it.
        until(() -> Backend.smsCode(phone, "4") != null);
        // Uses whichever of the two codes is not the real one.
        type(old, R.id.et_code, "000000".equals(Backend.smsCode(phone, "4")) ? "111111" : "000000");
        click(old.findViewById(R.id.btn_next));
        until(() -> toast() != null && toast().contains("验证码"));
        // No next screen is started after the wrong code.
        assertNull(shadowOf(old).peekNextStartedActivity());
    }

    @Test
    public void newPasswordMustMixLettersAndDigits() throws Exception {
        openSettings();
        click(set.findViewById(R.id.ll_btn_password));
        ChangePwsActivity pws = opened(set, ChangePwsActivity.class);
        click(pws.findViewById(R.id.tv_btn_code));
        until(() -> Backend.smsCode(phone, "3") != null);
        type(pws, R.id.et_code, Backend.smsCode(phone, "3"));
        // Rejected cases: digits only, letters only, too short (6), too long (17), and a character
        // that is neither a letter nor a digit; the rule is 8 to 16 letters and digits, mixed.
        for (String bad : new String[]{"12345678", "abcdefgh", "abc123", "abcd1234abcd12345", "abcd_1234"}) {
            type(pws, R.id.et_pws, bad);
            click(pws.findViewById(R.id.btn_next));
            until(() -> "密码必须是8-16位数字和字母组合".equals(toast()));
            // Clears the toast history so the next round waits for a new toast, not the one from
            // the previous round.
            ShadowToast.reset();
            assertFalse(pws.isFinishing());
        }
        // Eight characters mixing letters and digits pass the rule.
        type(pws, R.id.et_pws, "Abcd1234");
        click(pws.findViewById(R.id.btn_next));
        until(pws::isFinishing);
        Backend.login(phone, "Abcd1234");
    }
}
