/*
 * Holds the profile fields of the userInfo reply, read only through getters. Because it is
 * Serializable, the whole object can travel in an Intent extra to the settings screen. Every field
 * is a String or an int, so nothing else has to be made serializable.
 */
package com.z.flying_fish.bean.my;

import java.io.Serializable;

/**
 * The user's profile as the "userInfo" reply gives it; passed on to the settings screen.
 */
public class UserInfoBean implements Serializable {
    private String head_img;
    private String nickname;
    private String invite_code;
    private String user_money;
    private String paycode;
    private String payname;
    private String phone;
    private String weixin;
    private int is_super;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getPaycode() {
        return paycode;
    }

    public String getPayname() {
        return payname;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public int getIs_super() {
        return is_super;
    }
}
