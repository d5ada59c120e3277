// Replacement for the unserved library com.blankj:utilcode (package utils): ToastUtils as the app calls it.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; needs no init, the caller passes the context. */
public class ToastUtils {

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
