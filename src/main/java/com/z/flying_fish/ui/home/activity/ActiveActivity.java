/*
 * Builds a tabbed product screen whose title, tab labels and category ids depend on the "type"
 * string in the launching Intent. initView picks one of five fixed label and id sets, then
 * tabLayout() creates one tab and one ActiveFragment per label. It wires the fragments into the
 * ViewPager through FragmentAdapter and links the TabLayout to the pager. The data and cid lists
 * are parallel: the label and the id at the same index go to the same tab and fragment.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.FragmentAdapter;
import com.z.flying_fish.utils.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:原9.9包邮、活动
 */
public class ActiveActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab labels, index-aligned with cid, so each branch must add the same number of entries to
     * both lists.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Category id for each tab; tabLayout() reads cid.get(i) for every data.get(i), so a shorter
     * cid list would throw IndexOutOfBoundsException there.
     */
    private List<Integer> cid = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * Selects the branch in initView and is also passed unchanged to every ActiveFragment.
     */
    private String type;
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void initView() throws Exception {
        // If the extra is absent or matches none of the five values, no branch runs, no title is
        // set, both lists stay empty and the screen gets no tabs or pages.
        type = getIntent().getStringExtra("type");
        if ("9k9".equals(type)) {
            setTitle(this, "9.9包邮", R.color.white);
            // Fixed mode is used by the four- and five-tab branches; the two seventeen-tab
            // branches switch to scrollable mode so the tabs can overflow the width.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            data.add("内衣");
            data.add("美妆");
            data.add("数码");
            data.add("文体");
            cid.add(3);
            cid.add(4);
            cid.add(12);
            cid.add(16);
        }else if ("ju".equals(type)) {
            setTitle(this, "聚划算", R.color.white);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            data.add("全部");
            data.add("女装");
            data.add("男装");
            data.add("内衣");
            data.add("美妆");
            data.add("配饰");
            data.add("鞋品");
            data.add("箱包");
            data.add("儿童");
            data.add("母婴");
            data.add("居家");
            data.add("美食");
            data.add("数码");
            data.add("家电");
            data.add("其他");
            data.add("车品");
            data.add("文体");
            // Ids run 0 to 16 in label order, so each tab's id equals its index, for example "数码"
            // at index 12 gets cid 12.
            cid.add(0);
            cid.add(1);
            cid.add(2);
            cid.add(3);
            cid.add(4);
            cid.add(5);
            cid.add(6);
            cid.add(7);
            cid.add(8);
            cid.add(9);
            cid.add(10);
            cid.add(11);
            cid.add(12);
            cid.add(13);
            cid.add(14);
            cid.add(15);
            cid.add(16);
        }else if ("sales".equals(type)) {
            setTitle(this, "销量榜", R.color.white);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            data.add("全部");
            data.add("女装");
            data.add("男装");
            data.add("内衣");
            data.add("美妆");
            data.add("配饰");
            data.add("鞋品");
            data.add("箱包");
            data.add("儿童");
            data.add("母婴");
            data.add("居家");
            data.add("美食");
            data.add("数码");
            data.add("家电");
            data.add("其他");
            data.add("车品");
            data.add("文体");
            cid.add(0);
            cid.add(1);
            cid.add(2);
            cid.add(3);
            cid.add(4);
            cid.add(5);
            cid.add(6);
            cid.add(7);
            cid.add(8);
            cid.add(9);
            cid.add(10);
            cid.add(11);
            cid.add(12);
            cid.add(13);
            cid.add(14);
            cid.add(15);
            cid.add(16);
        }else if ("hic".equals(type)) {
            setTitle(this, "超高返", R.color.white);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            data.add("女装");
            data.add("男装");
            data.add("内衣");
            data.add("数码");
            data.add("文体");
            cid.add(1);
            cid.add(2);
            cid.add(3);
            cid.add(12);
            cid.add(16);
        }else if ("optimal".equals(type)) {
            setTitle(this, "每日优选", R.color.white);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            data.add("女装");
            data.add("男装");
            data.add("内衣");
            data.add("美妆");
            data.add("配饰");
            cid.add(1);
            cid.add(2);
            cid.add(3);
            cid.add(4);
            cid.add(5);
        }
        tabLayout();

    }
    /**
     * Must run after initView has filled both lists; the loop adds tabs and fragments in label
     * order and the adapter receives the same fragments and labels. TabLayout.setupWithViewPager
     * repopulates the tabs from the adapter, so the shown titles come through FragmentAdapter.
     */
    private void tabLayout() {
        for (int i = 0; i < data.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i)));
            fragments.add(new ActiveFragment(type,cid.get(i)));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, data);
        //设置ViewPager最大缓存的页面个数
        vpContent.setOffscreenPageLimit(2);
        //给ViewPager设置适配器
        vpContent.setAdapter(fragmentAdapter);
        //将TabLayout和ViewPager关联起来
        tabLayout.setupWithViewPager(vpContent);

        // Runs last so that every tab created above already exists when TablayoutLineWidth adjusts
        // the indicator with the value 10.
        TablayoutLineWidth.reflex(this,tabLayout,10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the label list is cleared here; Glide's memory cache is then flushed for the whole
        // app, since Glide.get returns a shared instance.
        data.clear();
        Glide.get(this).clearMemory();// 用于清理内存缓存，强制清理
    }
}
