/*
 * A share detail screen that only inflates activity_share_detail; its presenter and view setup
 * hooks are both empty.
 */
package com.z.flying_fish.ui.circle.activity;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

/**
 * 分享详情界面
 */
public class ShareDetailActivity extends BaseActivity {



    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() throws Exception {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_detail;
    }
}
