package com.z.flying_fish.bean.login;

/**
 * Account created by qqRegister for a QQ id: the fields of a qqlogin account.
 */
public class QQBindModel extends QQLoginModel {
}
