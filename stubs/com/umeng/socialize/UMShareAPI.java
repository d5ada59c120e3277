// Stand-in for the Umeng share/sign-in service (com.umeng.socialize, not served): signing in with a
// platform answers with an identity made once per install and platform and kept in
// SharedPreferences, so the first sign-in is a new account and later ones are the same.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final SharedPreferences prefs;

    private UMShareAPI(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
    }

    /** Reads the kept identities of the context's application. */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * onStart at once, then onComplete on the main thread with uid/openid, name and iconurl
     * (empty: the stand-in has no picture).
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String id = prefs.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + id.substring(0, 6));
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    /** Share stand-in: hands the picture URLs as text to the platform's app (ACTION_SEND). */
    public void share(Activity activity, SHARE_MEDIA platform, List<String> urls) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", urls))
                .setPackage(platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm");
        activity.startActivity(Intent.createChooser(send, platform.name()));
    }
}
