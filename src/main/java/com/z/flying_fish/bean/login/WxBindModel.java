package com.z.flying_fish.bean.login;

/**
 * Account created by wxRegister for a WeChat openid: the fields of a login's account.
 */
public class WxBindModel extends UserModel {
}
