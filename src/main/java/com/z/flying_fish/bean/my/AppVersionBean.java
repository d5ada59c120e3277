package com.z.flying_fish.bean.my;

/**
 * Reply of "appVersion": the latest published version of the app.
 */
public class AppVersionBean {
    private String version;

    public String getVersion() {
        return version;
    }
}
