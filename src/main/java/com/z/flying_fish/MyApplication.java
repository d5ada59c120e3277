package com.z.flying_fish;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.widget.common.ToastUtil;
import com.z.flying_fish.constant.UrlUtil;

/**
 * The application: sets up storage, the HTTP client and toasts before any screen starts.
 */
public class MyApplication extends Application {

    private static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Hawk.init(this).build();
        SuperHttp.init(UrlUtil.BASE_URL);
        ToastUtil.init(this);
    }
}
