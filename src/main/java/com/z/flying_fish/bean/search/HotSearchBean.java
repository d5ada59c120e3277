package com.z.flying_fish.bean.search;

/**
 * One hot search keyword.
 */
public class HotSearchBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
