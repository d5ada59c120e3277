package com.z.flying_fish;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.encryption.AESCrypt;

import java.io.IOException;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test support: the replacement backend (stubs/backend), started once per JVM on a free port, with
 * the system property flying_fish.server pointing the app's HTTP clients at it (set again on every
 * call, as other tests may clear it). Its state lives as long as the JVM: a test that changes an
 * account (password, phone, withdrawal...) should register its own or use one no other test reads.
 * <p>
 * Seeded accounts (stubs/backend/data.json), phone / password / invite code:
 * <ul>
 * <li>13800000001 / fish1234 / FY0001: super partner, Alipay bound, WeChat openid wx_openid_0001,
 * orders today, this month, last month (one lost) and before; team: 2 and 4 (level I), 3 (level II);
 * withdrawals 20.00 paid and 5.00 failed</li>
 * <li>13800000002 / fish2345 / FY0002: invited by 1; team: 3 (I), 5 (II)</li>
 * <li>13800000003 / fish3456 / FY0003: invited by 2</li>
 * <li>13800000004 / fish4567 / FY0004: invited by 1, Alipay bound</li>
 * <li>13800000005 / fish5678 / FY0005: invited by 3, QQ id qq_openid_0005</li>
 * </ul>
 * SMS types: 1 login, 2 register / new phone / WeChat-QQ bind, 3 forget password, 4 old phone.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ServerInterceptor.PROPERTY, server.url());
        return server;
    }

    /** http://127.0.0.1:PORT of the running server. */
    public static String url() {
        return server().url();
    }

    /**
     * Logs the account in over HTTP and stores the Hawk keys the app's login stores. Needs the
     * application (Hawk) of a running Robolectric test.
     */
    public static void login(String phone, String password) throws Exception {
        JsonObject reply = new JsonParser().parse(post("login", "phone", phone, "password", password)).getAsJsonObject();
        if (reply.get("code").getAsInt() != 200) {
            throw new IllegalStateException(reply.get("msg").getAsString());
        }
        JsonObject user = reply.getAsJsonObject("content");
        String id = text(user, "id"), token = text(user, "token");
        Hawk.put("userId", id);
        Hawk.put("phone", text(user, "phone"));
        Hawk.put("name", text(user, "nickname"));
        Hawk.put("token", token);
        Hawk.put("sign", new AESCrypt().encrypt(id + "," + token));
        Hawk.put("wxId", text(user, "weixin"));
        Hawk.put("expire", text(user, "expire"));
        Hawk.put("headImg", text(user, "head_img"));
        Hawk.put("is_tourist", "false");
    }

    /** Posts the form (names and values in turn) to a path of the server; returns the reply. */
    public static String post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(url() + "/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The content of the reply to a path, asked with the stored sign and the other fields. */
    public static JsonElement content(String path, String... form) throws Exception {
        String[] signed = new String[form.length + 2];
        signed[0] = "sign";
        signed[1] = Hawk.get("sign");
        System.arraycopy(form, 0, signed, 2, form.length);
        return new JsonParser().parse(post(path, signed)).getAsJsonObject().get("content");
    }

    /** The last SMS code the server made for this phone and type ("1".."4"), or null. */
    public static String smsCode(String phone, String type) {
        return server().lastSmsCode(phone, type);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
