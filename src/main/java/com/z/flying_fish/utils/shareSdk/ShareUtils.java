/*
 * Static wrappers that pass picture URLs and a target platform to Umeng's share API for the given
 * activity.
 */
package com.z.flying_fish.utils.shareSdk;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.List;

/**
 * Shares goods pictures to a platform through the Umeng share service.
 */
public class ShareUtils {

    public static void shareImg(Activity activity, String url, SHARE_MEDIA platform) {
        // A single URL is wrapped in a one-element list, so both methods end in the same call.
        UMShareAPI.get(activity).share(activity, platform, Collections.singletonList(url));
    }

    public static void shareMoreImg(Activity activity, List<String> urls, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).share(activity, platform, urls);
    }
}
