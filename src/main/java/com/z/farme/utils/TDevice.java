/*
 * Reads connectivity through the application context, so MyApplication.onCreate must have run
 * first.
 */
package com.z.farme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.z.flying_fish.MyApplication;

/**
 * Device state helpers.
 */
public class TDevice {

    public static boolean hasInternet() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A device with no active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
