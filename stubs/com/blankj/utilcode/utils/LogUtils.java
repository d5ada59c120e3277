// Replacement for the unserved library com.blankj:utilcode (package utils): LogUtils as the app calls it.
package com.blankj.utilcode.utils;

import android.util.Log;

/** Error-level logging of any object under one tag; needs no init. */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
