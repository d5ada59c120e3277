package com.z.flying_fish.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.z.flying_fish.MyApplication;

/**
 * Plain string settings in the app's SharedPreferences file "flying_fish".
 */
public class SharePref {

    private final SharedPreferences preferences;

    private SharePref(Context context) {
        preferences = context.getSharedPreferences("flying_fish", Context.MODE_PRIVATE);
    }

    /**
     * Reads through the running application, so it is only usable once MyApplication was created.
     */
    public static SharePref getInstance() {
        return new SharePref(MyApplication.getApplication());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
