/*
 * Gathers the backend base address and the relative endpoint paths for search, goods, banners,
 * login and registration, user and team data, orders, withdrawal, update checks and account
 * binding. No path starts with a slash and BASE_URL ends with one, so joining the two strings
 * leaves exactly one separator between them.
 */
package com.z.flying_fish.constant;

public class UrlUtil {

    /**
     * Keep the trailing slash. Every path below depends on it to join BASE_URL with a single
     * separator, for example BASE_URL followed by "tk/search".
     */
    public static final String BASE_URL = "http://api.app-backend.example/";

    /**
     * The constant names do not always match the path values (TOKEN is "getToken", ESTIMATE is
     * "newEstimate"), so search for the value, not the name.
     */
    public static final String TOKEN = "getToken";
    /**
     * Paths prefixed "tk/" sit one level below the base. All the others are single segments,
     * except WECHAR_ID, which is under "setup/".
     */
    public static final String AIMPLE_SEARCH_TK = "tk/simpleSearch";

    public static final String SUPER_SEARCH_TK = "tk/superSearch";
    //获取优惠券信息
    public static final String SEARCH_COUPON = "searchCoupon";
    //搜索
    public static final String SEARCH_TK = "tk/search";

    //热门搜索，返回数据
    public static final String HOT_SEARCH = "hotSearch";

    public static final String RECOMMEND_GOODS = "tk/recommend";
    public static final String GOODS_DESC_TK = "tk/getGoodsDesc";

    public static final String BANNER = "getBanner";

    //获取分类目录,返回数据
    public static final String CATEGORY = "getCategory";

    public static final String RECOMMEND = "recommend";
    public static final String ESTIMATE = "newEstimate";
    public static final String INVITE_CODE = "inviteCode";

    public static final String LOGIN = "login";
    public static final String CODE_LOGIN = "quickLogin";

    public static final String QQLOGIN = "qqlogin";
    public static final String WXLOGIN = "wxlogin";

    //邀请码登录 touristsMode
    public static final String VISITOR_LOGIN = "touristsMode";
    public static final String QQREGISTER = "qqRegister";
    public static final String WXREGISTER = "wxRegister";

    public static final String USER_INFO = "userInfo";

    public static final String SIMCODE = "sendSMS";

    public static final String ORDER_LIST = "newOrderList";

    public static final String APP_UPDATE = "appUpdate";
    public static final String UPDATE = "appVersion";

    public static final String CHECK_CODE = "checkCode";
    //    注册
    public static final String REGISTER = "register";

    //忘记密码
    public static final String FORGET_PWD = "forgetPwd";

    public static final String RETRIEVE_PASSWORD = "retrieve_password";
    public static final String GUIDE = "guide";
    public static final String POSTER = "poster";

    public static final String MEMBER_INFO = "newMemberInfo";
    public static final String MY_TEAM = "newTeamList";
    public static final String INCONME_INFO = "newIncomeInfo";
    public static final String SAVE_USER_INFO = "saveUserInfo";
    public static final String RETRIEVE = "retrieve";


    public static final String BIND_JID = "bindJid";

    public static final String BIND_RELATION_ID = "bindRelationId";

    public static final String ACTIVE_TK = "tk/activity";
    public static final String GOODS_INFO_TK = "tk/goodsInfoTest";
    public static final String CREATE_SHARE_IMG_TK = "tk/createShareImg";
    //    提现记录
    public static final String WITHDRAW_RECORD = "enchashmentRecord";
    //    提现界面
    public static final String WITHDRAW_PAGE = "enchashmentPage";
    //    提交申请
    public static final String APPLY_WITHDRAW = "enchashment";

    //    星选联盟入口
    public static final String EARN_URL = "makeMoney";

    //    收益top排行榜
    public static final String EARN_TOP_LIST = "incomeList";

    /**
     * Despite its name, ACCOUNT holds the "applySPartner" path.
     */
    public static final String ACCOUNT = "applySPartner";

    //提交收徒绑定微信
    public static final String WECHAR_ID = "setup/connectWX";

    //提交收徒绑定微信
    public static final String BIND_WX = "bindWx";
}
