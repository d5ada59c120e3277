/*
 * A detail screen for a shared picture, with its nine views bound by id. initView fills in no
 * data. It only clears the title text on a white bar and draws the old price struck through.
 */
package com.z.flying_fish.ui.circle.activity;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

/**
 * 图片分享的详情界面
 */
public class PicDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_new_money)
    TextView tvNewMoney;
    @BindView(R.id.tv_new_sign)
    TextView tvNewSign;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "", R.color.white);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again here next to
        // the strike-through.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_detail;
    }
}
