/*
 * Reads this app's version name from the package manager, saves it in Hawk and returns it.
 */
package com.z.flying_fish.utils.my;

import android.content.Context;
import android.content.pm.PackageManager;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.constant.Constants;

/**
 * Reads the installed version name and keeps it in Hawk under Constants.EDITION.
 */
public class EditionUtil {

    public String edition(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup fails, the empty string is stored, replacing any earlier value.
        Hawk.put(Constants.EDITION, version);
        return version;
    }
}
