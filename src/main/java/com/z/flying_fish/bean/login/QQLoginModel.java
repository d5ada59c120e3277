/*
 * Holds the account fields of a QQ login reply, read only through getters. LoginActivity passes
 * them to saveLogin, where getQq fills the wxId slot that UserModel's getWeixin fills for other
 * logins; QQBindModel inherits them all.
 */
package com.z.flying_fish.bean.login;

/**
 * Account bound to a QQ id, returned by qqlogin.
 */
public class QQLoginModel {

    private String id;
    private String phone;
    private String nickname;
    private String token;
    private String qq;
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

    public String getQq() {
        return qq;
    }

    public String getExpire() {
        return expire;
    }

    public String getHead_img() {
        return head_img;
    }
}
