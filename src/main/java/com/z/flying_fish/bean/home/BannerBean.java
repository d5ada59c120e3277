package com.z.flying_fish.bean.home;

/**
 * One home banner picture.
 */
public class BannerBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
