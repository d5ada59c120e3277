package com.z.flying_fish.bean.login;

/**
 * Owner of a valid invite code.
 */
public class InviteCodeBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
