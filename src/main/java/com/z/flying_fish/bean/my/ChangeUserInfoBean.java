package com.z.flying_fish.bean.my;

/**
 * Reply of "saveUserInfo"; after a phone change it carries the new number.
 */
public class ChangeUserInfoBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
