package com.z.flying_fish.bean.my;

/**
 * Reply of "appUpdate": update is "true" when a newer version than the one sent exists.
 */
public class UpdataBean {
    private String update;
    private String new_version;
    private String apk_url;
    private String update_log;

    public String getUpdate() {
        return update;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getUpdate_log() {
        return update_log;
    }
}
