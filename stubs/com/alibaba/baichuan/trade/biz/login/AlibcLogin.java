// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): the Taobao
// sign-in answers with an identity made once per install and kept in SharedPreferences.
package com.alibaba.baichuan.trade.biz.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Signs in (the kept identity, made on the first sign-in) and answers onSuccess on the main thread. */
    public void showLogin(AlibcLoginCallback callback) {
        SharedPreferences prefs = prefs();
        if (prefs.getString("openId", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openId", id)
                    .putString("openSid", UUID.randomUUID().toString().replace("-", ""))
                    .putString("nick", "淘宝用户" + id.substring(0, 6)).apply();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0));
    }

    /** The signed-in user; empty fields before the first sign-in. */
    public Session getSession() {
        SharedPreferences prefs = prefs();
        Session session = new Session();
        if (prefs.getString("openId", null) != null) {
            session.nick = prefs.getString("nick", null);
            session.avatarUrl = "";
            session.openId = prefs.getString("openId", null);
            session.openSid = prefs.getString("openSid", null);
        }
        return session;
    }

    /** The SDK is set up with the application; the stand-in finds it itself. */
    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("alibc_standin", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
