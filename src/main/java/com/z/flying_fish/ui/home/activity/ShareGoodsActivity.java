/*
 * Shows a goods item passed in through the intent so the user can copy its promotional text and
 * share a chosen set of its images. initView fills the price and code views from the
 * GoodsDetailBean and loads up to four list images. It then asks the ShareImpl presenter for a
 * composed image with the flag "first", and LoadData receives that image and shows it as the large
 * picture. Taps on the five picture rows flip entries of arr and their red or gray tick, and the
 * share button turns the ticked entries into makePic for SharePopupWindow. The copy text is built
 * once in initView and reused by every copy action.
 */
package com.z.flying_fish.ui.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.bean.home.ShareImgBean;
import com.z.flying_fish.dialog.SharePopupWindow;
import com.z.flying_fish.ui.home.Interface.ShareListener;
import com.z.flying_fish.ui.home.presenter.ShareImpl;
import com.z.flying_fish.utils.home.MyToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：分享
 */
public class ShareGoodsActivity extends BaseActivity implements ShareListener.View {
    /**
     * Each field below is assigned by ShareGoodsActivity_ViewBinding from the layout view with the
     * same id, and a missing or mismatched view makes binding fail.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_share_earn)//分享赚
            TextView tvShareEarn;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;//在售价
    @BindView(R.id.tv_new_money)
    TextView tvNewMoney;//券后价
    @BindView(R.id.tv_tao_code)
    TextView tvTaoCode;//淘口令复制的长串内容
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.iv_big_img)
    ImageView ivBigImg;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_img4)
    ImageView ivImg4;
    @BindView(R.id.iv_big_icon)
    ImageView ivBigIcon;
    /**
     * The five ...Right rows are the tap targets for the selection ticks, and their clicks go to
     * onViewClicked.
     */
    @BindView(R.id.iv_big_img_right)
    LinearLayout ivBigImgRight;
    @BindView(R.id.iv_1_icon)
    ImageView iv1Icon;
    @BindView(R.id.iv_img1_right)
    LinearLayout ivImg1Right;
    @BindView(R.id.iv_2_icon)
    ImageView iv2Icon;
    @BindView(R.id.iv_img2_right)
    LinearLayout ivImg2Right;
    @BindView(R.id.iv_3_icon)
    ImageView iv3Icon;
    @BindView(R.id.iv_img3_right)
    LinearLayout ivImg3Right;
    @BindView(R.id.iv_4_icon)
    ImageView iv4Icon;
    @BindView(R.id.iv_img4_right)
    LinearLayout ivImg4Right;
    @BindView(R.id.ll_tao_copy)
    LinearLayout llTaoCopy;//淘口令复制的内容（长按复制）
    @BindView(R.id.tv_copy_tao)
    TextView tvCopyTao;//复制文案
    @BindView(R.id.tv_share_pic)
    TextView tvSharePic;//分享这个商品
    @BindView(R.id.tv_open_tao)
    TextView tvOpenTao;

    String goodsId;//商品ID
    String text;//长按复制到粘贴板里面的内容
    private ShareImpl share;
    ClipData myClip;
    private GoodsDetailBean data;
    private SharePopupWindow popupWindow;
    /**
     * Goods values copied from data in initView and returned by the View getters; leftImg holds
     * the last non-null URL passed to LoadData and is what index 0 shares.
     */
    String Cprice,Oprice,price,pic,type,titlee,leftImg;
    private MyToastUtils toast;
    ClipboardManager myClipboard;
    /**
     * Selection flags: index 0 is the large composed image, and indexes 1 to 4 are pic list
     * entries 0 to 3. Only index 0 starts ticked, set in initView.
     */
    boolean arr[]=new boolean[5];
    /**
     * Replaced by the bean's own list in initView, so after that it holds that list rather than
     * this empty one.
     */
    List<String> oldPic=new ArrayList<>();//原生商品里面的图片列表
    List<String> makePic=new ArrayList<>();//勾选中的图片，用来分享
    boolean finish=false;
    /**
     * Count of unticked entries in the last share tap, reset to zero on each tap.
     */
    int num=0;

    @Override
    public void initPresenter() {
        share=new ShareImpl(this,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_goods;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "创建分享", R.color.white);
        popupWindow = new SharePopupWindow(this);
        toast=new MyToastUtils(this);
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Both extras may be absent; with no "dataGoods" the views keep their layout text and the
        // goods fields stay null.
        data=(GoodsDetailBean)getIntent().getSerializableExtra("dataGoods");
        goodsId=getIntent().getStringExtra("gid");
        // The composed large image starts ticked, so the first tap on its row unticks it.
        arr[0]=true;
        if (data!=null){
            tvShareEarn.setText("分享赚￥"+data.getShare_price());
            etContent.setText(data.getItemtitle());
            tvOldMoney.setText("【在售价】"+data.getItemprice()+"元");
            tvNewMoney.setText("【券后价】"+data.getItemendprice()+"元");
            tvTaoCode.setText("复制这条信息"+data.getTbk_pwd());
            // Concatenating with "" turns the getter result into a String, which is the type the
            // getters below return.
            price=data.getItemendprice()+"";
            Oprice=data.getItemprice();
            Cprice=data.getCouponmoney()+"";
            pic=data.getItempic();
            type=data.getShoptype();
            titlee=data.getItemtitle();
            oldPic=data.getPic_list();
            // Thumbnail slot n (0 to 3) is filled only when the list has more than n entries, and
            // otherwise its image and tick are hidden. With three pictures, slots 0 to 2 load and
            // slot 3 is hidden.
            if (data.getPic_list().size()>0) {
                Glide.with(mContext).load(data.getPic_list().get(0)).into(ivImg1);
            }else {
                iv1Icon.setVisibility(View.GONE);
                ivImg1.setVisibility(View.GONE);
            }
            if (data.getPic_list().size()>1) {
                Glide.with(mContext).load(data.getPic_list().get(1)).into(ivImg2);
            }else {
                iv2Icon.setVisibility(View.GONE);
                ivImg2.setVisibility(View.GONE);
            }
            if (data.getPic_list().size()>2) {
                Glide.with(mContext).load(data.getPic_list().get(2)).into(ivImg3);
            }else {
                iv3Icon.setVisibility(View.GONE);
                ivImg3.setVisibility(View.GONE);
            }
            if (data.getPic_list().size()>3) {
            Glide.with(mContext).load(data.getPic_list().get(3)).into(ivImg4);
            }else {
                iv4Icon.setVisibility(View.GONE);
                ivImg4.setVisibility(View.GONE);
            }
            // Requests the composed image; the "first" flag tells LoadData to show it without
            // adding it to makePic.
            share.MakeImg("first");
        }
        // Joins the title, both price lines, a dashed separator, the code line and the tvOpenTao
        // text, read from the views after they were filled above.
        text=titlee+"\n\n"+tvOldMoney.getText().toString()+"\n"+tvNewMoney.getText().toString()+"\n-------------------\n"+tvTaoCode.getText().toString()+"\n"+tvOpenTao.getText().toString();
        // One clip is built here and reused by both long-press handlers and the copy button, so
        // later view changes do not reach the clipboard.
        myClip = ClipData.newPlainText("text",text);
        // Returning true marks the long press as consumed.
        etContent.setOnLongClickListener(view -> {
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(ShareGoodsActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            return true;
        });
        llTaoCopy.setOnLongClickListener(view -> {
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(ShareGoodsActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    @Override
    public String getSign() {
        // Returns null if nothing is stored under "sign".
        return Hawk.get("sign");
    }

    /**
     * These getters expose fields set in initView, and all of them return null when no goods data
     * came with the intent.
     */
    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getOPrice() {
        return Oprice;
    }

    @Override
    public String getTitlee() {
        return titlee;
    }

    @Override
    public String getCPrice() {
        return Cprice;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public void LoadData(ShareImgBean bean,String flag) {
        // A null URL leaves the large image and leftImg unchanged.
        if(bean.getUrl()!=null) {
            leftImg=bean.getUrl();
            Glide.with(mContext).load(bean.getUrl()).into(ivBigImg);
            // Results with any flag other than "first" are also added to makePic; a share tap
            // clears makePic before rebuilding it.
            if (!"first".equals(flag)){
                makePic.add(bean.getUrl());
            }
        }
    }

    @OnClick({R.id.iv_big_img_right, R.id.iv_img1_right, R.id.iv_img2_right, R.id.iv_img3_right, R.id.iv_img4_right, R.id.tv_copy_tao, R.id.tv_share_pic})
    public void onViewClicked(View view) {
        // Rows 0 to 4 each flip their own arr entry and swap the tick between red (ticked) and
        // gray (unticked).
        switch (view.getId()) {
            case R.id.iv_big_img_right:
                if (arr[0]){
                    arr[0]=false;
                    ivBigIcon.setImageResource(R.drawable.icon_gray_select);
                }else {
                    arr[0]=true;
                    ivBigIcon.setImageResource(R.drawable.icon_red_select);
                }
                break;
            case R.id.iv_img1_right:
                if (arr[1]){
                    arr[1]=false;
                    iv1Icon.setImageResource(R.drawable.icon_gray_select);
                }else {
                    arr[1]=true;
                    iv1Icon.setImageResource(R.drawable.icon_red_select);
                }
                break;
            case R.id.iv_img2_right:
                if (arr[2]){
                    arr[2]=false;
                    iv2Icon.setImageResource(R.drawable.icon_gray_select);
                }else {
                    arr[2]=true;
                    iv2Icon.setImageResource(R.drawable.icon_red_select);
                }
                break;
            case R.id.iv_img3_right:
                if (arr[3]){
                    arr[3]=false;
                    iv3Icon.setImageResource(R.drawable.icon_gray_select);
                }else {
                    arr[3]=true;
                    iv3Icon.setImageResource(R.drawable.icon_red_select);
                }
                break;
            case R.id.iv_img4_right:
                if (arr[4]){
                    arr[4]=false;
                    iv4Icon.setImageResource(R.drawable.icon_gray_select);
                }else {
                    arr[4]=true;
                    iv4Icon.setImageResource(R.drawable.icon_red_select);
                }
                break;
            case R.id.tv_copy_tao:
                myClipboard.setPrimaryClip(myClip);
                toast.toast(R.string.copy_code_tao);
                break;
            case R.id.tv_share_pic://分享勾选中的图片
                // makePic is rebuilt from scratch on every tap so earlier selections do not
                // accumulate.
                makePic.clear();
                num=0;
                // Index 0 contributes leftImg once it has arrived and index i contributes oldPic
                // entry i-1. For arr = {true,false,true,false,false}, makePic becomes {leftImg,
                // oldPic[1]} and num ends at 3.
                for (int i = 0; i < arr.length; i++) {
                    if (arr[0]&&i==0&&leftImg!=null){
                        makePic.add(leftImg);
                    }else if (arr[i]&&i!=0){
                        makePic.add(oldPic.get(i-1));
                    }else {
                        num++;
                    }
                }
                // num equals 5 only when nothing is ticked (or only the composed picture, not
                // there yet), and then no popup is shown.
                if (num<arr.length) {
                    showPopupWindow();
                }
                break;
        }
    }

     public void showPopupWindow(){
        // An empty list opens nothing.
        if (makePic.size()>0){
            popupWindow.ShareDetail(popupWindow,makePic);
        }
        finish=false;

    }

    @Override
    public void onDestroy() {
        // Dropping the bean and clearing Glide's memory cache releases the goods data and decoded
        // images held for this screen.
        super.onDestroy();
        data=null;
        Glide.get(this).clearMemory();
    }

}
