package com.ralnenor.widget.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, once init has been given the application.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context application) {
        context = application;
    }

    public static void showCustomToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
