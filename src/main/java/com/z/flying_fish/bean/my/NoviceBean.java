package com.z.flying_fish.bean.my;

/**
 * One guide entry: its icon, title and the page it opens.
 */
public class NoviceBean {
    private String icon;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
