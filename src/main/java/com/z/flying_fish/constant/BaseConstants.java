/*
 * Shared compile-time constants: a page size, request keys, one-letter link type codes,
 * authorisation result codes, a sort code, level codes kept as strings, and small integer codes
 * for login, register, password reset and profile edits.
 */
package com.z.flying_fish.constant;

public interface BaseConstants {

    //http
    int PAGE_SIZE = 10;

    String FIRST = "first";

    public final static String ACCESS_TOKEN = "access_token";
    int ANDROID = 1;

    String TYPE_COPY_CODE = "c";
    String TYPE_RELATION = "r";
    String TYPE_SPECIAL = "s";

    //动态url
    public final static String SPECIAL_ID = "special_id";
    public final static String RELATION_ID = "relation_id";

    int AUTHORISE_COPY_TAO = 10084;
    int AUTHORISE_URI_SHARE = 10085;
    int AUTHORISE_URI_BUY = 10087;
    int AUTHORISE_FAIL = 10088;


    String IS_TOURIST = "is_tourist";


    //排序（时间）
    int SORT_TIME = 232;

    //sort3
    String TYPE_FIRST = "1";
    String TYPE_SECOND = "2";
    String TYPE_ALL = "3";


    int TYPE_LOGIN = 1;
    int TYPE_REGISTER = 2;
    int TYPE_FORGET = 3;
    int TYPE_CHANGE_INFO = 4;
    //修改昵称
    int TYPE_NAME = 4;
    //修改个人头像
    int TYPE_HEAD_IMG = 1;
    //修改电话号码
    int TYPE_PHONE = 3;
    //修改绑定支付宝账号
    int TYPE_ZHIFUBAO = 2;



}
