/*
 * Shows one product's details and starts the buy, share and copy actions for it. initView reads
 * gid and type from the intent and asks the GoodsDetailImpl presenter to load. It then builds a
 * header and footer around an image list. The presenter answers through LoadData, ImgData or
 * LoadDataError. The buy, share and copy actions each check a stored id in Hawk first. If the id
 * is missing they show a login and then open AuthorizeUriActivity for a result. onActivityResult
 * passes the returned token to goods.bindTaobao, and BindSuccess resumes the action that matches
 * the returned relation type. Users flagged as tourists get TouristPopupWindow instead of the
 * action.
 */
package com.z.flying_fish.ui.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.ToastUtil;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.home.GoodsDetailPicsGridAdapter;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.bean.home.ImgBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.dialog.LoadingErrorPopupWindow;
import com.z.flying_fish.dialog.TouristPopupWindow;
import com.z.flying_fish.ui.home.Interface.GoodsDetailListener;
import com.z.flying_fish.ui.home.presenter.GoodsDetailImpl;
import com.z.flying_fish.ui.my.AuthorizeUriActivity;
import com.z.flying_fish.ui.taobao.DemoTradeCallback;
import com.z.flying_fish.utils.home.BannerUtil;
import com.z.flying_fish.utils.home.MyToastUtils;
import com.z.flying_fish.utils.indicator.NumberIndicater;
import com.z.flying_fish.utils.indicator.PointIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view contract, plus View.OnClickListener for the coupon, receive and
 * copy buttons.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailListener.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_grid)
    RecyclerView rvList;
    @BindView(R.id.tv_btn_receive)
    TextView tvBtnReceive;
    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;
    @BindView(R.id.ll_btn_copy_tao)
    LinearLayout llBtnCopyTao;


    /**
     * Feeds the banner; datas below backs the grid adapter. LoadData fills both from pic_list, but
     * ImgData replaces only datas.
     */
    List<String> picData = new ArrayList<>();
    /**
     * The last bean from LoadData, null until it arrives; it is the product passed to
     * ShareGoodsActivity.
     */
    private GoodsDetailBean data;
    private GoodsDetailImpl goods;
    private ClipboardManager myClipboard;
    private LoadingErrorPopupWindow error;
    private LoadingDialog loadingDialog;
    private MyToastUtils toast;
    private GoodsDetailPicsGridAdapter adapter;
    private View headerView,footerView;
    private BannerUtil banner;
    /**
     * These header views are found by hand in initView because they live in headerView, which is
     * inflated on its own rather than set as the activity layout.
     */
    TextView tvBtnQuan;
    TextView tvNewMoney;
    TextView tvOldMoney;
    TextView tvContent;
    TextView tvSalesVolume;
    TextView tvShareEarn;
    TextView tvQuanMoney;
    TextView tvQuanTime;
    TextView tvContentRecommend;
    TextView tvShopName;
    ViewPager mViewPager;
    PointIndicator mPointIndicator;
    NumberIndicater mNumberIndicater;
    ImageView ivContent;

    /**
     * gid comes from the intent; copyTao and shareUrl stay null until LoadData sets them from the
     * bean.
     */
    private String gid,copyTao,shareUrl;

    private List<String> datas = new ArrayList<>();

    /***************		淘宝		***************/
    private AlibcShowParams alibcShowParams;
    /**
     * Replaced with a new instance before every trade page is opened.
     */
    private AlibcTaokeParams alibcTaokeParams = null;
    private Map<String, String> exParams;
    /*****************************************/
    int type =0;

    public GoodsDetailActivity() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
        goods = new GoodsDetailImpl(this,this);
    }

    @Override
    public void initView() throws Exception {
        // Makes the system bars transparent so the header can draw under them.
        ImmersionBar.with(this).transparentBar().init();
        doSpecialiSomethingAsVirtualBar();
        loadingDialog = new LoadingDialog(this);
        error = new LoadingErrorPopupWindow(this);
        // Shown before the request starts; LoadData or LoadDataError dismisses it, and a null bean
        // in LoadData leaves it showing.
        loadingDialog.show();
        toast = new MyToastUtils(this);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Read before goods.getData, because the presenter pulls these values back through
        // getGoodsId and getType.
        gid = getIntent().getStringExtra("gid");
        type = getIntent().getIntExtra("type",0);
        goods.getData();
        headerView = View.inflate(this,R.layout.goods_detail_header,null);
        footerView = View.inflate(this, R.layout.goods_detail_footer, null);
        mViewPager = headerView.findViewById(R.id.view_pager);
        mPointIndicator = headerView.findViewById(R.id.point_indicater);
        mNumberIndicater = headerView.findViewById(R.id.number_indicater);
        tvNewMoney = headerView.findViewById(R.id.tv_new_money);
        tvOldMoney = headerView.findViewById(R.id.tv_old_money);
        tvContent = headerView.findViewById(R.id.tv_content);
        ivContent = headerView.findViewById(R.id.iv_content);
        tvSalesVolume = headerView.findViewById(R.id.tv_sales_volume);
        tvShareEarn = headerView.findViewById(R.id.tv_share_earn);
        tvQuanMoney = headerView.findViewById(R.id.tv_quan_money);
        tvQuanTime = headerView.findViewById(R.id.tv_quan_time);
        tvBtnQuan = headerView.findViewById(R.id.tv_btn_quan);
        tvContentRecommend = headerView.findViewById(R.id.tv_content_recommend);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        // Header and bottom buttons go to onClick below; back, back-to-top and share go to
        // onViewClicked through @OnClick.
        tvBtnQuan.setOnClickListener(this);
        llBtnCopyTao.setOnClickListener(this);
        tvBtnReceive.setOnClickListener(this);
        // ORs the strike-through bit onto the paint's existing flags, keeping any flags already
        // set, so the original price appears crossed out.
        tvOldMoney.getPaint().setFlags(tvOldMoney.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );
        // A grid with span count 1 lays the product images out as a single vertical column.
        rvList.setLayoutManager(new GridLayoutManager(this, 1,GridLayoutManager.VERTICAL,false));
        adapter = new GoodsDetailPicsGridAdapter(this,R.layout.item_image,datas);
        rvList.setAdapter(adapter);
        rvList.setFocusable(false);
        // The header and footer wrap the image rows, so position 0 is the header; back-to-top
        // scrolls there.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        /***************		淘宝		***************/
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        // Extra parameters passed unchanged to every AlibcTrade.show call below.
        exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "阿里巴巴");
        /*****************************************/

        banner = new BannerUtil(this,mViewPager,mPointIndicator,mNumberIndicater);
        // Created only after the header's pager and indicators are found, because it drives them.
        banner.changeViewPagerSpeed();
    }


    @OnClick({R.id.iv_back, R.id.iv_back_top, R.id.tv_btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
            case R.id.tv_btn_share:
                // A relation_id that is null, empty or the literal string "null" counts as not
                // bound; any other value skips straight to the share step.
                if (Hawk.get("relation_id")==null||"".equals(Hawk.get("relation_id"))||"null".equals(Hawk.get("relation_id"))){
                    // Success and failure of the login both open AuthorizeUriActivity with request
                    // code AUTHORISE_URI_SHARE; only success stores the taobaoLogin flag and logs
                    // the session.
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult) {
                            Hawk.put("taobaoLogin","LoginSuccess");
                            LogUtils.e(MemberSDK.getService(LoginService.class).getSession().toString());
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_URI_SHARE).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_URI_SHARE);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_URI_SHARE).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_URI_SHARE);

                        }


                    });
                }else {
                    // is_tourist is stored as the string "true", not a boolean, so it is compared
                    // with equals.
                    if ("true".equals(Hawk.get("is_tourist"))){
                        TouristPopupWindow window = new TouristPopupWindow(this);
                        window.showPopupWindow(window);
                    }else {
                        startActivity(new Intent().putExtra("dataGoods",data).putExtra("gid",gid).setClass(this, ShareGoodsActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Receive and coupon buttons share one path, gated on special_id rather than relation_id,
        // with request code AUTHORISE_URI_BUY.
        switch (v.getId()) {
            case R.id.tv_btn_receive:
            case R.id.tv_btn_quan:
                if (Hawk.get("special_id")==null||"".equals(Hawk.get("special_id"))||"null".equals(Hawk.get("special_id"))){
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult) {
                            Hawk.put("taobaoLogin","LoginSuccess");
                            LogUtils.e(MemberSDK.getService(LoginService.class).getSession().toString());
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_URI_BUY).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_URI_BUY);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_URI_BUY).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_URI_BUY);
                        }


                    });
                }else {

                    if ("true".equals(Hawk.get("is_tourist"))){
                        TouristPopupWindow window = new TouristPopupWindow(this);
                        window.showPopupWindow(window);
                    }else {
                        alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID","YOUR_TAOKE_PID", "YOUR_TAOKE_PID");
                        // Opens shareUrl, the coupon click URL taken from the loaded bean, in the
                        // trade page.
                        AlibcTrade.show(this, new AlibcPage(shareUrl), alibcShowParams, alibcTaokeParams, exParams, new DemoTradeCallback());
                    }

                }

                break;
            // The copy path is gated on relation_id. Once that id is set, the copy puts copyTao on
            // the clipboard as plain text and shows a confirmation toast.
            case R.id.ll_btn_copy_tao:
                if (Hawk.get("relation_id")==null||"".equals(Hawk.get("relation_id"))||"null".equals(Hawk.get("relation_id"))){
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult) {
                            Hawk.put("taobaoLogin","LoginSuccess");
                            LogUtils.e(MemberSDK.getService(LoginService.class).getSession().toString());
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_COPY_TAO).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_COPY_TAO);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            startActivityForResult(new Intent().putExtra("type",BaseConstants.AUTHORISE_COPY_TAO).setClass(GoodsDetailActivity.this, AuthorizeUriActivity.class),BaseConstants.AUTHORISE_COPY_TAO);
                        }


                    });
                }else {
                    myClipboard.setPrimaryClip(ClipData.newPlainText("text", copyTao));
                    toast.toast(R.string.copy_code_tao);
                }
                break;
        }
    }

    /**
     * The presenter reads the sign token from Hawk through this getter.
     */
    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public String getGoodsId() {
        return gid;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Fills the header, grid and banner from one bean. A null bean is ignored, leaving the old
     * content and the loading dialog in place.
     */
    @Override
    public void LoadData(GoodsDetailBean data) {
        if (data!=null) {
            this.data = data;
            datas.clear();
            // Clear followed by addAll keeps the adapter's list instance and replaces its
            // contents.
            datas.addAll(data.getPic_list());
            adapter.notifyDataSetChanged();
            copyTao = data.getTbk_pwd();
            shareUrl = data.getCoupon_click_url();
            // Appending "" turns the end price into text; a price of 9.9, for example, is shown as
            // "9.9".
            tvNewMoney.setText(data.getItemendprice()+"");
            // Shop type "B" selects one price label and logo; any other value, including null,
            // selects the other pair.
            if ("B".equals(data.getShoptype())) {
                tvOldMoney.setText("天猫价 ¥"+data.getItemprice());
                ivContent.setImageResource(R.drawable.icon_tianmao_logo);
            }else {
                tvOldMoney.setText("淘宝价 ¥"+data.getItemprice());
                ivContent.setImageResource(R.drawable.icon_taobao_logo);
            }
            tvContent.setText(data.getItemtitle());
            tvSalesVolume.setText("已售 "+data.getItemsale());
            tvShareEarn.setText("分享赚￥"+data.getShare_price());
            tvQuanMoney.setText(data.getCouponmoney()+"");
            // The coupon period is shown as the start and end values joined by a hyphen.
            tvQuanTime.setText(data.getCouponstarttime()+"-"+data.getCouponendtime());
            tvContentRecommend.setText(data.getItemdesc());
            tvShopName.setText(data.getSellernick());
            // picData is refilled separately so the banner gets its own list instead of sharing
            // the adapter's.
            picData.clear();
            picData.addAll(data.getPic_list());
            loadingDialog.dismiss();
            // The banner is built only after the dialog closes, using the freshly loaded pictures.
            banner.initAdapter(picData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        datas.clear();
        data = null;
        // Frees Glide's in-memory image cache for the whole app, not just this screen, and must
        // run on the main thread.
        Glide.get(this).clearMemory();    //清理内存缓存  可以在UI主线程中进行
    }

    @Override
    public void ImgData(ImgBean bean) {
        datas.clear();
        datas.addAll(bean.getImg_list());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void LoadDataError(String message) {
        loadingDialog.dismiss();
        showPopupWindow();
    }

    @Override
    public void BindSuccess(String relationType) {
        if (BaseConstants.TYPE_RELATION.equals(relationType)){
            if ("true".equals(Hawk.get("is_tourist"))){
                TouristPopupWindow window = new TouristPopupWindow(this);
                window.showPopupWindow(window);
            }else {
                startActivity(new Intent().putExtra("dataGoods",data).putExtra("gid",this.gid).setClass(this, ShareGoodsActivity.class));
            }
        }else if (BaseConstants.TYPE_SPECIAL.equals(relationType)){
            if ("true".equals(Hawk.get("is_tourist"))){
                TouristPopupWindow window = new TouristPopupWindow(this);
                window.showPopupWindow(window);
            }else {
                alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID","YOUR_TAOKE_PID", "YOUR_TAOKE_PID");
                AlibcTrade.show(this, new AlibcPage(shareUrl), alibcShowParams, alibcTaokeParams, exParams, new DemoTradeCallback());
            }
        }else if (BaseConstants.TYPE_COPY_CODE.equals(relationType)){
            goods.getData();
        }
    }

    @Override
    public void BindError(String message) {

    }

    private void showPopupWindow() {
        // Tapping any item in the error popup finishes the activity.
        View rootview = LayoutInflater.from(this.mContext).inflate(R.layout.activity_register_last, null);
        this.error.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        this.error.setOnItemClick(i -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login SDK's callback context gets the result first, so its login callbacks fire
        // before this screen's own handling.
        CallbackContext.onActivityResult(this, requestCode, resultCode, data);
        // A cancel for any of the three authorization request codes shows the same failure toast.
        if ((resultCode == RESULT_CANCELED && requestCode == BaseConstants.AUTHORISE_URI_BUY)||(resultCode == RESULT_CANCELED && requestCode == BaseConstants.AUTHORISE_URI_SHARE)||(resultCode == RESULT_CANCELED && requestCode == BaseConstants.AUTHORISE_COPY_TAO)){
            ToastUtil.showCustomToast("授权失败，请重新授权!");
        }
        // Success is read from resultCode, not requestCode, so AuthorizeUriActivity must return
        // the matching constant as its result. For example, a share returning AUTHORISE_URI_SHARE
        // leads to bindTaobao(token, TYPE_RELATION), then BindSuccess(TYPE_RELATION), which opens
        // the share screen.
        if (resultCode == BaseConstants.AUTHORISE_URI_BUY) {//拿到授权成功返回的 optional，并在此处拿到 accesstoken，给予权限
            String token = data.getStringExtra("access_token");
            goods.bindTaobao(token,BaseConstants.TYPE_SPECIAL);
        } else if (resultCode == BaseConstants.AUTHORISE_URI_SHARE) {//拿到授权成功返回的 optional，并在此处拿到 accesstoken，给予权限
            String token = data.getStringExtra("access_token");
            goods.bindTaobao(token,BaseConstants.TYPE_RELATION);
        } else if (resultCode == BaseConstants.AUTHORISE_FAIL) {
            ToastUtil.showCustomToast("授权失败，请重新授权!");
        } else if (resultCode == BaseConstants.AUTHORISE_COPY_TAO) {//拿到授权成功返回的 optional，并在此处拿到 accesstoken，给予权限
            String token = data.getStringExtra("access_token");
            goods.bindTaobao(token, BaseConstants.TYPE_COPY_CODE);
        }
    }
}
