/*
 * A screen with no logic of its own: it shows a fixed layout under a white title bar and has no
 * presenter.
 */
package com.z.flying_fish.ui.my.activity;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

public class NewMap1Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_map_1;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "新手指引", R.color.white);
    }

    @Override
    public void initPresenter() {

    }
}
