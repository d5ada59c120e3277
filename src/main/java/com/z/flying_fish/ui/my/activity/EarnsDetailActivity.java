/*
 * Shows earnings detail in three tabs (today, this month, last month), each an EarnsDetailFragment
 * in a ViewPager, beneath a red status bar. initView styles the bar and then calls tabLayout.
 * tabLayout reads the start page from the launching intent, builds the fragments and tabs, and
 * links the TabLayout to the pager. Only after that does initView move the pager to the start
 * page. A back image closes the screen and a help image opens RuleExplainActivity, and no
 * presenter is used.
 */
package com.z.flying_fish.ui.my.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.FragmentAdapter;
import com.z.flying_fish.utils.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

public class EarnsDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.earn_detail_tab_layout)
    TabLayout earnDetailTabLayout;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<String> data = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays 0 until tabLayout reads the intent extra.
     */
    private int page = 0;

    @Override
    public void initPresenter() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() throws Exception {
        // reset drops settings left from earlier ImmersionBar use. fitsSystemWindows keeps the
        // content clear of the status bar, and the non-dark font keeps the status icons light on
        // the red bar.
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .barColor(R.color.red_bg)
                .statusBarDarkFont(false)
                .init();
        tabLayout();
        // This must follow tabLayout: before it, page is still 0 and the pager has no adapter.
        // ViewPager clamps an index outside 0 to 2 to the nearest page.
        vpContent.setCurrentItem(page);
    }

    private void tabLayout() {
        Intent intent = getIntent();
        // If the launching intent has no "page" extra, this falls back to 0, the today tab.
        page = intent.getIntExtra("page", 0);
        data.add("今日");
        data.add("本月");
        data.add("上月");
        for (int i = 0; i < data.size(); i++) {
            // Each fragment gets its tab index, 0 to 2, through the constructor and as the "type"
            // argument, which a re-created fragment reads.
            EarnsDetailFragment earnsDetailFragment = new EarnsDetailFragment(i);
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            earnsDetailFragment.setArguments(bundle);
            fragments.add(earnsDetailFragment);
            earnDetailTabLayout.addTab(earnDetailTabLayout.newTab().setText(data.get(i)));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, data);
        // With three fragments the limit is 2, so every page is kept alive once created and
        // switching tabs never rebuilds a fragment.
        vpContent.setOffscreenPageLimit(fragments.size() - 1);
        vpContent.setAdapter(fragmentAdapter);
        // Links the tab strip and pager both ways, so a swipe selects the matching tab and a tab
        // tap turns the page.
        earnDetailTabLayout.setupWithViewPager(vpContent);
        //20 是两个tab之间的间隔
        TablayoutLineWidth.reflex(this, earnDetailTabLayout, 20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earns_detail;
    }

    /**
     * One handler serves both images and picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_answer:
                startActivity(new Intent().setClass(this, RuleExplainActivity.class));
                break;
        }
    }
}
