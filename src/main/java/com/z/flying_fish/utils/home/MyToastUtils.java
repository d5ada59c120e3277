package com.z.flying_fish.utils.home;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast of a string resource; a new toast replaces the one still showing.
 */
public class MyToastUtils {
    private Context context;
    private Toast toast;

    public MyToastUtils(Context context) {
        this.context = context;
    }

    public void toast(int resId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
