/*
 * Holds string keys for user and app values (phone, token, invite code, visitor and expiry flags,
 * payment name and code), an image host address, and three integer refresh codes.
 */
package com.z.flying_fish.constant;

public class Constants {
    public static final String IMAGEURl = "http://api.app-images.example";
    public static final String MY_CODE = "my_code";

    public static final String APK_URL = "apk_url";

    public static final String EDITION = "edition";//版本
    public static final String PHONE = "phone";
    public static final String NAME = "name";
    public static final String SIGN = "sign";
    public static final String TOKEN = "token";
    public static final String HEADIMFG = "headImg";
    public static final String JPUSH_ID = "jpush_id";
    public static final String INVITE_CODE = "inviteCode";
    public static final String WEIXINID = "wxId";
    public static final String TAOBAOLOGIN = "taobaoLogin";//是否已经绑定过淘宝
    public static final String TOURIST = "tourist";//true false
    public static final String EXPIRE = "expire";//是否过期
    public static final String ID = "userId";
    public static final String SMSCODE = "SmsCode";//推广码
    public static final String PAY_NAME = "payname";
    public static final String PAY_CODE = "paycode";
    public static final String LIST_DISPLAY = "list_display";
    public static final String TAOBAO_SID = "openSid";

    /**
     * The codes 102, 103 and 104 differ from each other, so one switch can tell a load-more, a
     * pull-down and a re-sort apart.
     */
    public final static int REFRESH_LOAD_MORE = 102;
    public final static int REFRESH_PULL = 103;
    public final static int REFRESH_SORT = 104;
}
