package com.z.flying_fish.bean.home;

/**
 * The composed share picture.
 */
public class ShareImgBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
