/*
 * Declares the shop API endpoints as a Retrofit interface that Api.getDefault turns into a proxy.
 * Every method is a POST to a path relative to the base URL and returns an Observable of
 * BaseModel, and RxHelper.handleResult unwraps that BaseModel. Most calls send form fields, and
 * most include a sign field. Several methods share one path and differ only in their fields:
 * saveUserInfo takes an int type together with the fields for that change, and newOrderList,
 * newTeamList, tk/activity and register each back more than one method. The two Multipart
 * saveUserInfo calls send sign, type and the other values as Query parameters, because their body
 * holds only file parts. retrieve_password and register2 set the Cookie header themselves, so the
 * caller must pass the cookie value in.
 */
package com.z.flying_fish.api;

import com.z.flying_fish.bean.BaseModel;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.bean.earn.EarnBean;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.bean.home.ImgBean;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.bean.home.ShareImgBean;
import com.z.flying_fish.bean.login.InviteCodeBean;
import com.z.flying_fish.bean.login.QQBindModel;
import com.z.flying_fish.bean.login.QQLoginModel;
import com.z.flying_fish.bean.login.RegisterBean;
import com.z.flying_fish.bean.login.TokenModel;
import com.z.flying_fish.bean.login.UserModel;
import com.z.flying_fish.bean.login.VisitorLoginBean;
import com.z.flying_fish.bean.login.WxBindModel;
import com.z.flying_fish.bean.login.WxLoginModel;
import com.z.flying_fish.bean.my.AppVersionBean;
import com.z.flying_fish.bean.my.ChangeUserInfoBean;
import com.z.flying_fish.bean.my.EarnTopBean;
import com.z.flying_fish.bean.my.EstimateBean;
import com.z.flying_fish.bean.my.MyTeamBean;
import com.z.flying_fish.bean.my.NoviceBean;
import com.z.flying_fish.bean.my.OrderBean;
import com.z.flying_fish.bean.my.TeamBean;
import com.z.flying_fish.bean.my.UpdataBean;
import com.z.flying_fish.bean.my.UserInfoBean;
import com.z.flying_fish.bean.my.WithdrawMoneyRecordBean;
import com.z.flying_fish.bean.my.WithdrawPageBean;
import com.z.flying_fish.bean.search.HotSearchBean;
import com.z.flying_fish.bean.search.SearchBean;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.bean.search.SearchSuperBean;
import com.z.flying_fish.constant.UrlUtil;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 各大接口
 */

public interface ApiService {

    /**
     * Logs in with phone and password and also sends registrationID; the UserModel comes back in
     * BaseModel.content. Null Field values are left out of the form body rather than sent as text.
     * A FormUrlEncoded method must declare at least one Field, which is why visitorLogin, having
     * no parameters, is a plain POST. Lists page with page_no and page_size, while searchOrdinary,
     * activeGoods, brand and recommendGoods pass min_id instead. forgetpwd takes its path from
     * UrlUtil.FORGET_PWD, which has to be a compile-time constant to appear in the annotation.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseModel<UserModel>> login(@Field("phone") String phone, @Field("password") String password, @Field("registrationID") String registrationID);

     /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("sendSMS")
    Observable<BaseModel<String>> getCode(@Field("phone")String phone, @Field("type") String type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseModel<RegisterBean>> register(@Field("phone") String phone, @Field("password") String password, @Field("invite_code") String invite_code, @Field("code") String code);

    //邀请码验证
    @FormUrlEncoded
    @POST("inviteCode")
    Observable<BaseModel<InviteCodeBean>> inviteCode(@Field("invite_code") String invite_code);

    /**
     * 查询昵称，账号，头像
     */
    @FormUrlEncoded
    @POST("userInfo")
    Observable<BaseModel<UserInfoBean>> userInfo(@Field("sign")String sign,@Field("field") String field);

    //修改昵称
    @FormUrlEncoded
    @POST("saveUserInfo")
    Observable<BaseModel<ChangeUserInfoBean>> nickName(@Field("sign")String sign,@Field("type")int type,@Field("nickname")String nickname);

    //修改手机号
    @FormUrlEncoded
    @POST("saveUserInfo")
    Observable<BaseModel<ChangeUserInfoBean>> phone(@Field("sign")String sign,@Field("type")int type,@Field("o_phone")String o_phone,@Field("n_phone")String n_phone,@Field("code")String code);

    //修改支付宝
    @FormUrlEncoded
    @POST("saveUserInfo")
    Observable<BaseModel<ChangeUserInfoBean>> zhifubao(@Field("sign")String sign,@Field("type")int type,@Field("account")String account,@Field("name")String name);

    //修改头像
    @Multipart
    @POST("saveUserInfo")
    Observable<BaseModel<ChangeUserInfoBean>> setHeadImg(@Query("sign") String sign, @Query("type")int type, @Part List<MultipartBody.Part> files);

    //修改头像2
    @Multipart
    @POST("saveUserInfo")
    Observable<BaseModel<ChangeUserInfoBean>> changeUserInfo(@Query("sign")String sign, @Query("type")int type, @Part MultipartBody.Part file, @Query("account")String account, @Query("name") String name,@Query("o_phone")String o_phone, @Query("n_phone") String n_phone, @Query("code")String code, @Query("nickname")String nickname);

    //订单列表
    @FormUrlEncoded
    @POST("newOrderList")
    Observable<BaseModel<List<OrderBean>>> orderList(@Field("sign")String sign,@Field("type")int type,@Field("status")int status, @Field("page_no")int page_no, @Field("page_size")int page_size);

    //搜索订单列表(时间)
    @FormUrlEncoded
    @POST("newOrderList")
    Observable<BaseModel<List<OrderBean>>> orderTimeList(@Field("sign")String sign,@Field("type")int type,@Field("status")int status,@Field("time") String time, @Field("page_no")int page_no, @Field("page_size")int page_size);

    //搜索订单列表(订单号)
    @FormUrlEncoded
    @POST("newOrderList")
    Observable<BaseModel<List<OrderBean>>> orderSearchList(@Field("sign")String sign, @Field("type")int type, @Field("status")int status, @Field("order_num") String order_num, @Field("page_no")int page_no, @Field("page_size")int page_size);

    //团队
    @FormUrlEncoded
    @POST("newTeamList")
    Observable<BaseModel<TeamBean>> team(@Field("sign")String sign, @Field("type")String type, @Field("page_size")String page_size, @Field("page_no")String page_no);

    //团队列表
    @FormUrlEncoded
    @POST("newTeamList")
    Observable<BaseModel<MyTeamBean>> teamList(@Field("sign")String sign, @Field("type")String type, @Field("page_size")String page_size, @Field("page_no")String page_no);

    //我的提现页面
    @FormUrlEncoded
    @POST("enchashmentPage")
    Observable<BaseModel<WithdrawPageBean>> enchashmentPage(@Field("sign")String sign);

    //申请服务商
    @FormUrlEncoded
    @POST("applySPartner")
    Observable<BaseModel<EarnBean>> account(@Field("sign")String sign);

    //提现
    @FormUrlEncoded
    @POST("enchashment")
    Observable<BaseModel<String>> apply(@Field("sign")String sign, @Field("money")String money);

    //提现记录
    @FormUrlEncoded
    @POST("enchashmentRecord")
    Observable<BaseModel<WithdrawMoneyRecordBean>> enchashmentRecord(@Field("sign")String sign);

    //预估收益
    @FormUrlEncoded
    @POST("newEstimate")
    Observable<BaseModel<EstimateBean>> estimate(@Field("sign")String sign);

    //上下级收益
    @FormUrlEncoded
    @POST("incomeList")
    Observable<BaseModel<List<EarnTopBean>>> earnTopList(@Field("sign")String sign,@Field("type")String type);

    //赚钱界面信息
    @FormUrlEncoded
    @POST("makeMoney")
    Observable<BaseModel<EarnBean>> earnUrl(@Field("sign")String sign);

    //新手指南
    @FormUrlEncoded
    @POST("guide")
    Observable<BaseModel<List<NoviceBean>>> novice(@Field("sign")String sign);

    //首页轮播图
    @FormUrlEncoded
    @POST("getBanner")
    Observable<BaseModel<List<BannerBean>>> banner(@Field("sign") String sign);

    //最新更新
    @FormUrlEncoded
    @POST("appUpdate")
    Observable<BaseModel<UpdataBean>> update(@Field("type")int type, @Field("version") String version);

    //首页的分类
    @FormUrlEncoded
    @POST("getCategory")
    Observable<BaseModel<List<CategoryBean>>> category(@Field("sign")String sign);

    //获得绑定常量值
    @FormUrlEncoded
    @POST("setup/connectWX")
    Observable<BaseModel<String>> wecharId(@Field("sign") String sign);

    //绑定微信
    @FormUrlEncoded
    @POST("bindWx")
    Observable<BaseModel<String>> WxBind(@Field("sign") String sign,@Field("openid") String openid);

    //绑定淘宝
    @FormUrlEncoded
    @POST("bindRelationId")
    Observable<BaseModel<String>> bindTaobao(@Field("sign")String sign, @Field("access_token")String access_token, @Field("relation_type")String relation_type);

    //获取token
    @FormUrlEncoded
    @POST("getToken")
    Observable<BaseModel<TokenModel>> token(@Field("id")String id);

    //查券
    @FormUrlEncoded
    @POST("searchCoupon")
    Observable<BaseModel<EarnBean>> taobaoTastelUrl(@Field("sign")String sign);

    //查询搜索热词
    @FormUrlEncoded
    @POST("hotSearch")
    Observable<BaseModel<List<HotSearchBean>>> hotSearch(@Field("sign")String sign);

    //条件搜索
    @FormUrlEncoded
    @POST("tk/search")
    Observable<BaseModel<SearchBean>> search(@Field("sign")String sign, @Field("param")String param, @Field("type")String type, @Field("sort")String sort, @Field("page_no")int page_no, @Field("page_size")int page_size);

    //普通搜索
    @FormUrlEncoded
    @POST("tk/simpleSearch")
    Observable<BaseModel<SearchOrdinaryBean>> searchOrdinary(@Field("sign")String sign, @Field("keyword")String keyword, @Field("min_id")int min_id, @Field("sort")String sort, @Field("page_size")int page_size);

    //超级搜索
    @FormUrlEncoded
    @POST("tk/superSearch")
    Observable<BaseModel<SearchSuperBean>> searchSuper(@Field("sign")String sign, @Field("param")String param, @Field("sort")String sort, @Field("page_no")int page_no, @Field("page_size")int page_size);

    //活动界面数据(二级界面)
    @FormUrlEncoded
    @POST("tk/activity")
    Observable<BaseModel<SearchOrdinaryBean>> activeGoods(@Field("sign")String sign, @Field("type")String type, @Field("min_id")int min_id, @Field("cid")int cid);

    //品牌商品界面(二级界面)
    @FormUrlEncoded
    @POST("tk/activity")
    Observable<BaseModel<SearchOrdinaryBean>> brand(@Field("sign")String sign, @Field("type")String type, @Field("min_id")int min_id, @Field("sort")int sort);

    //推荐列表
    @FormUrlEncoded
    @POST("tk/recommend")
    Observable<BaseModel<RecommendGoodsBean>> recommendGoods(@Field("sign")String sign,@Field("min_id")int min_id);

    /**
     * 商品详情页
     */
    @FormUrlEncoded
    @POST("tk/goodsInfoTest")
    Observable<BaseModel<GoodsDetailBean>> goodsDetail(@Field("sign")String sign,@Field("goods_id")String goods_id,@Field("type")int type);

    /**
     * 商品详情页图片
     */
    @FormUrlEncoded
    @POST("tk/getGoodsDesc")
    Observable<BaseModel<ImgBean>> goodsImg(@Field("sign")String sign,@Field("gid")String gid);

    /**
     * 生成分享图图片
     */
    @FormUrlEncoded
    @POST("tk/createShareImg")
    Observable<BaseModel<ShareImgBean>> shareImg(@Field("sign")String sign,@Field("goods_id") String goods_id,@Field("price")String price,@Field("o_price")String o_price,@Field("title")String title,@Field("c_price")String c_price,@Field("type")String type,@Field("pic") String pic);

    /**
     * 海报
     */
    @FormUrlEncoded
    @POST("poster")
    Observable<BaseModel<List<String>>> poster(@Field("sign")String sign,@Field("type")int type);

    /**
     * app版本
     */
    @FormUrlEncoded
    @POST("appVersion")
    Observable<BaseModel<AppVersionBean>> updateApp(@Field("type")int type);

    /**
     * 游客模式 登录
     */
    @POST("touristsMode")
    Observable<BaseModel<VisitorLoginBean>> visitorLogin();

    /**
     * 找回
     */
    @FormUrlEncoded
    @POST("retrieve")
    Observable<BaseModel<String>> retrieve(@Field("phone")String phone);

    /**
     * 验证码校验
     */
    @FormUrlEncoded
    @POST("checkCode")
    Observable<BaseModel<String>> checkCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("retrieve_password")
    Observable<BaseModel<String>> retrieve_password(@Header("Cookie") String cookie,@Field("phone") String phone,@Field("code") String code,@Field("password")String password);

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("qqlogin")
    Observable<BaseModel<QQLoginModel>> qqlogin(@Field("qqid") String qqid);

    /**
     * QQ 绑定注册接口
     */
    @FormUrlEncoded
    @POST("qqRegister")
    Observable<BaseModel<QQBindModel>> qqBind(@Field("phone")String phone, @Field("qqid")String qqid,
                                               @Field("password")String password,@Field("code")String code,
                                               @Field("invite_code")String invite_code,@Field("nickname")String name,
                                               @Field("head_img")String head_img);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("wxlogin")
    Observable<BaseModel<WxLoginModel>> wxlogin(@Field("openid") String openid);

    /**
     * 微信 绑定注册接口
     */
    @FormUrlEncoded
    @POST("wxRegister")
    Observable<BaseModel<WxBindModel>> wxBind(@Field("phone")String phone, @Field("openid")String openid,
                                               @Field("password")String password,@Field("code")String code,
                                               @Field("invite_code")String invite_code,@Field("nickname")String name,
                                               @Field("head_img")String head_img);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseModel<String>> register2(@Header("Cookie") String cookie, @Field("phone")String phone, @Field("password")String password, @Field("code")String code);

    /**
     * 验证码快捷登录
     */
    @FormUrlEncoded
    @POST("quickLogin")
    Observable<BaseModel<UserModel>> codeLogin(@Field("phone") String phone,@Field("code") String code);

    /**
     * 主页面陪跑圈精选列表
     */
    @FormUrlEncoded
    @POST("recommend")
    Observable<BaseModel<List<CircleListBean>>> circleList(@Field("sign") String sign, @Field("page_no") int page_no, @Field("page_size") int page_size);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST(UrlUtil.FORGET_PWD)
    Observable<BaseModel<String>> forgetpwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);
}
