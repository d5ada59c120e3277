/*
 * Holds the account fields of a password or SMS-code login reply, and through WxLoginModel and
 * WxBindModel those of WeChat logins too. LoginActivity copies each field into Hawk through
 * saveLogin, with weixin stored under the key wxId.
 */
package com.z.flying_fish.bean.login;

/**
 * Account returned by password and SMS-code login.
 */
public class UserModel {

    private String id;
    private String phone;
    private String nickname;
    private String token;
    private String weixin;
    private String expire;
    private String head_img;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getExpire() {
        return expire;
    }

    public String getHead_img() {
        return head_img;
    }
}
