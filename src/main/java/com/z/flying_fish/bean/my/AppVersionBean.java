package com.z.flying_fish.bean.my;

/**
 * Reply of "appVersion": the latest published version of the app.
 */
public class AppVersionBean {
    private String new_version;

    public String getNew_version() {
        return new_version;
    }
}
