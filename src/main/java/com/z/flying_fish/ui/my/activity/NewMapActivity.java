/*
 * A guide screen with a white title bar whose one clickable row opens the second guide screen; it
 * has no presenter.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

public class NewMapActivity extends BaseActivity {
    @BindView(R.id.ll_btn_map_1)
    LinearLayout llBtnMap1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_map;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "新手指引", R.color.white);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.ll_btn_map_1)
    public void onViewClicked(View view) {
        // Only the bound row's id starts a screen; any other id reaching this handler does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_btn_map_1:
                // A plain explicit intent with no extras, so the next screen is given no data.
                startActivity(new Intent().setClass(this, NewMap1Activity.class));
                break;
            default:
                break;
        }
    }
}
