/*
 * Saves a session id in SharePref under the key "cookie" and reads it back with "" as the
 * fallback.
 */
package com.z.flying_fish.constant;

public class Global {

    public static void saveCookie(String sessionId) {
        SharePref.getInstance().putString("cookie", sessionId);
    }
    public static String getCookie() {
     return SharePref.getInstance().getString("cookie", "");
    }
}
