package com.z.flying_fish.bean.login;

/**
 * New account from register; its token is fetched with getToken.
 */
public class RegisterBean {

    private String id;

    public String getId() {
        return id;
    }
}
