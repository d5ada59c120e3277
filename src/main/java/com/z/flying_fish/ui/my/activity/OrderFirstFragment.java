/*
 * One order tab of the order screen: it reads its type argument and fills a pager with four child
 * order lists, one per status 0 to 3, each told both the type and its status, with a tab strip
 * linked to the pager.
 */
package com.z.flying_fish.ui.my.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.FragmentAdapter;
import com.z.flying_fish.utils.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

public class OrderFirstFragment extends BaseFragment {
    @BindView(R.id.my_team_tab_layout)
    TabLayout myTeamTabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private FragmentAdapter fragmentAdapter;
    private List<String> data = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_first_order;
    }

    @Override
    protected void initView() throws Exception {
        type = getArguments().getInt("type");
        tabLayoutNew();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void lazyLoad() {

    }

    private void tabLayoutNew() {
        // The label list doubles as a guard, so labels and tabs are only added while it is empty.
        if (data.size() == 0) {
            data.add("全部");
            data.add("已付款");
            data.add("已结算");
            data.add("已失效");

            for (int i = 0; i < data.size(); i++) {

                myTeamTabLayout.addTab(myTeamTabLayout.newTab().setText(data.get(i)));
            }
        }
        for (int j = 0; j < data.size(); j++) {

            Bundle bundle = new Bundle();
            // Status is passed both through the constructor and in the arguments; the argument
            // copy is the one a re-created child still has.
            OrderFragment baseFragment = new OrderFragment(j);
            bundle.putInt("type", type);
            bundle.putInt("status", j);
            baseFragment.setArguments(bundle);
            fragments.add(baseFragment);
        }
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, data);
        // With four pages the limit is 3, so every page stays alive and keeps its loaded rows when
        // the user swipes away.
        vpContent.setOffscreenPageLimit(fragments.size() - 1);
        vpContent.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so the tab order follows
        // the fragments list.
        myTeamTabLayout.setupWithViewPager(vpContent);
        TablayoutLineWidth.reflex(getActivity(), myTeamTabLayout, 20);

    }
}
