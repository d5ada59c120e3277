package com.z.flying_fish.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.z.flying_fish.Backend;
import com.z.flying_fish.Ui;
import com.z.flying_fish.ui.my.activity.MyFragment;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the My tab tests (part a): the server, the screens as the app joins them. */
final class MyaSupport {
    static final String PASSWORD = "fish0000";

    private MyaSupport() {
    }

    static void waitForText(View root, int id, String text) {
        Ui.until(() -> text.equals(Ui.text(root, id)));
    }

    /** Registers a new account (no other test reads it) and logs it in; returns its phone. */
    static String newAccount() throws Exception {
        String phone = String.format("139%08d", (System.nanoTime() / 1000) % 100000000);
        Backend.post("sendSMS", "phone", phone, "type", "2");
        Backend.post("register", "phone", phone, "password", PASSWORD, "code", Backend.smsCode(phone, "2"));
        Backend.login(phone, PASSWORD);
        return phone;
    }

    /** The "my" tab of the logged-in user, once its profile has arrived. */
    static MyFragment openMy() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Ui.until(() -> Ui.text(fragment.getView(), com.z.flying_fish.R.id.tv_my_code).startsWith("复制邀请码:"));
        return fragment;
    }

    /** Opens the screen the given one started last (checking its class), as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
