package com.z.flying_fish.bean.login;

/**
 * Visitor account from touristsMode; its token is fetched with getToken.
 */
public class VisitorLoginBean {

    private String id;

    public String getId() {
        return id;
    }
}
