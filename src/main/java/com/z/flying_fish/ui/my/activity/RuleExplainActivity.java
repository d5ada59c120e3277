/*
 * Shows the rules explanation screen: it only sets a white title and its layout, and does no
 * presenter work.
 */
package com.z.flying_fish.ui.my.activity;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;

public class RuleExplainActivity extends BaseActivity {
    @Override
    public void initView() throws Exception {
        setTitle(this,"规则说明",R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_explain;
    }

    @Override
    public void initPresenter() {

    }
}
