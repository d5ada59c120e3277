package com.z.flying_fish.bean.login;

/**
 * Token from getToken for an account id.
 */
public class TokenModel {

    private String token;
    private String expire;

    public String getToken() {
        return token;
    }

    public String getExpire() {
        return expire;
    }
}
