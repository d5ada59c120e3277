package com.z.flying_fish.bean.login;

/**
 * Account bound to a WeChat openid, returned by wxlogin: the fields of a login's account.
 */
public class WxLoginModel extends UserModel {
}
