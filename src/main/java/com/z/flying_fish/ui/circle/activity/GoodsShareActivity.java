/*
 * A screen that only sets a white title bar reading "分享列表" and inflates activity_goods_share; it
 * has no presenter.
 */
package com.z.flying_fish.ui.circle.activity;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

public class GoodsShareActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "分享列表", R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share;
    }
}
