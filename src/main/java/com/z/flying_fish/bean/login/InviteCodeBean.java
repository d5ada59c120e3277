package com.z.flying_fish.bean.login;

/**
 * Answer of inviteCode for a valid code; registration only needs to know that it came.
 */
public class InviteCodeBean {
}
