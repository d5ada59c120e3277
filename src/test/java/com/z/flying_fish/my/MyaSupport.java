package com.z.flying_fish.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.z.flying_fish.Backend;
import com.z.flying_fish.ui.my.activity.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the My tab tests (part a): the server, the screens as the app joins them. */
final class MyaSupport {
    static final String PASSWORD = "fish0000";

    private MyaSupport() {
    }

    /**
     * Runs the main looper a frame at a time until the condition holds (replies come from OkHttp's
     * threads).
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + toast());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks and idles the main looper, which also lets ButterKnife's debouncing take clicks again
     * (its flag is static, so one click left pending would swallow the next test's first click).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForText(View root, int id, String text) {
        waitFor(() -> text.equals(text(root, id)));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(Backend.url() + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The content of a server reply. */
    static JsonObject content(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("content");
    }

    /** Registers a new account (no other test reads it) and logs it in; returns its phone. */
    static String newAccount() throws Exception {
        String phone = String.format("139%08d", (System.nanoTime() / 1000) % 100000000);
        post("sendSMS", "phone", phone, "type", "2");
        post("register", "phone", phone, "password", PASSWORD, "code", Backend.smsCode(phone, "2"));
        Backend.login(phone, PASSWORD);
        return phone;
    }

    /** The "my" tab of the logged-in user, once its profile has arrived. */
    static MyFragment openMy() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> text(fragment.getView(), com.z.flying_fish.R.id.tv_my_code).startsWith("复制邀请码:"));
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
