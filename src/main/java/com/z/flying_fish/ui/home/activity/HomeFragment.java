/*
 * Hosts the home screen: a search title, a tab strip with a pager of category pages, and a
 * four-column overlay listing every category. As HomePresenter's view it uses only the category
 * and error callbacks: categoryData replaces the titles in data and the categories in sortData,
 * then tabLayout rebuilds the pages, while NoInternet falls back to a single recommended tab. The
 * first page is always a HomeAFragment whose DataListener clears the titles, requests categories
 * again and sets mIsRefresh, so the next rebuild notifies the existing pager adapter instead of
 * creating one. Categories are also requested whenever MainActivity calls update with false.
 */
package com.z.flying_fish.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.FragmentAdapter;
import com.z.flying_fish.adapter.home.SortAdapter;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.home.Interface.HomeListener;
import com.z.flying_fish.ui.home.presenter.HomePresenter;
import com.z.flying_fish.ui.search.activity.SearchActivity;
import com.z.flying_fish.utils.TablayoutLineWidth;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeListener.View, MainActivity.UpdateStatue
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_type)
    ImageView ivShopType;
    @BindView(R.id.home_more_tab_layout)
    TabLayout homeMoreTabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_all_sort)
    LinearLayout llAllSort;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    private FragmentAdapter fragmentAdapter;
    LoadingDialog loadingDialog;
    private HomePresenter home;
    /**
     * Tab titles, index-aligned with sortData when filled by categoryData.
     */
    private List<String> data = new ArrayList<>();
    private List<CategoryBean> sortData = new ArrayList<>();
    private SortAdapter sortAdapter;
    /**
     * Only the first opening of the overlay notifies sortAdapter; later openings just show it.
     */
    boolean isFirstClick = true;
    /**
     * Set by the first tab's DataListener and never reset here, so once a refresh happens every
     * later tabLayout reuses fragmentAdapter.
     */
    private boolean mIsRefresh = false;


    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter()
    {
        home = new HomePresenter(getActivity(), this);
    }

    @Override
    protected void initView()
    {
        // Before Lollipop the title bar is set up through setTitle with an empty title and white
        // color.
        if (!hasLollipop())
        {
            setTitle(getActivity(), "", R.color.white);
        }
        loadingDialog = new LoadingDialog(getActivity());
        rvSort.setHasFixedSize(true);
        rvSort.setNestedScrollingEnabled(false);
        // Four categories per row in the overlay.
        rvSort.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        sortAdapter = new SortAdapter(R.layout.item_sort, sortData);
        rvSort.setAdapter(sortAdapter);
    }

    @Override
    protected void lazyLoad()
    {
        // Only shows the dialog; categoryData, NoInternet or _Error closes it.
        loadingDialog.show();
    }

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Builds one fragment per title in data that gets a page; titles holds the pages' titles.
     * data and sortData must line up index by index, because sortData.get(i) is read for every i
     * above 0.
     */
    private void tabLayout()
    {
        // Cleared so a rebuild replaces the pages instead of appending duplicates.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < data.size(); i++)
        {
            if (i == 0)
            {
                HomeAFragment homeAFragment = new HomeAFragment();
                fragments.add(homeAFragment);
                titles.add(data.get(i));
                homeAFragment.setDataListener(new HomeAFragment.DataListener()
                {
                    @Override
                    public void updateData(boolean b)
                    {
                        // Titles are cleared before the new request, and mIsRefresh marks the
                        // coming tabLayout as a refresh.
                        data.clear();
                        home.category();
                        mIsRefresh = true;
                    }
                });

            } else
            {
                // Categories with no sub list get no fragment, and so no title in titles or tab.
                // The "" comparison against a list is never equal.
                if (sortData.get(i).getSub() != null && !"".equals(sortData.get(i).getSub()) && sortData.get(i).getSub().size() > 0)
                {
                    GoodsFragment goodsFragment = new GoodsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sortData", sortData.get(i));
                    bundle.putString("title", data.get(i));
                    goodsFragment.setArguments(bundle);
                    fragments.add(goodsFragment);
                    titles.add(data.get(i));
                }
            }
            // A tab is added for every title, even ones that got no page; setupWithViewPager below
            // rebuilds the tabs from the pager adapter.
            homeMoreTabLayout.addTab(homeMoreTabLayout.newTab().setText(data.get(i)));
        }
        if (mIsRefresh)
        {
            // The existing adapter was built with these same fragments and titles list objects,
            // which were just refilled, so notifying it is enough.
            fragmentAdapter.notifyDataSetChanged();
        } else
        {
            fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
            // Keeps one page on each side of the current one alive.
            vpContent.setOffscreenPageLimit(1);
            vpContent.setAdapter(fragmentAdapter);
        }
        homeMoreTabLayout.setupWithViewPager(vpContent);
        //设置底部指示条
        TablayoutLineWidth.reflex(getActivity(), homeMoreTabLayout, 10);
    }

    /**
     * The search title opens SearchActivity with searchType "fy"; the dimmed backdrop and the
     * close icon both hide the category overlay.
     */
    @OnClick({R.id.tv_title, R.id.iv_shop_type, R.id.iv_close, R.id.view_alpha})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_title:
                startActivity(new Intent().putExtra("searchType", "fy").setClass(getActivity(), SearchActivity.class));
                break;
            case R.id.view_alpha:
                llAllSort.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                llAllSort.setVisibility(View.GONE);
                break;
            case R.id.iv_shop_type:
                if (isFirstClick)
                {
                    sortAdapter.notifyDataSetChanged();
                }
                llAllSort.setVisibility(View.VISIBLE);
                isFirstClick = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void NoInternet()
    {
        loadingDialog.dismiss();
        // Offline the pager holds only the recommended tab. If categories arrive later, they
        // replace it.
        data.clear();
        data.add("推荐");
        tabLayout();
    }

    @Override
    public void LoadData(List<BannerBean> bannerBeans)
    {

    }

    @Override
    public String getSign()
    {
        return Hawk.get("sign");
    }

    @Override
    public void categoryData(List<CategoryBean> categoryBeans)
    {
        // An empty list leaves tabs and overlay as they were, but the dialog is still dismissed.
        if (categoryBeans.size() != 0)
        {
            sortData.clear();
            // The titles replace the old ones, the offline tab's too.
            data.clear();
            for (int i = 0; i < categoryBeans.size(); i++)
            {
                // Titles follow the server order, e.g. categories A, B, C give tabs A, B, C, with
                // A's page being the HomeAFragment.
                data.add(categoryBeans.get(i).getName());
            }
            sortData.addAll(categoryBeans);
            sortAdapter.notifyDataSetChanged();
            tabLayout();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void _Next(RecommendGoodsBean bean)
    {

    }

    @Override
    public void _Error()
    {
        loadingDialog.dismiss();
    }

    @Override
    public int getMid()
    {
        // This view pages nothing, so it reports cursor 0.
        return 0;
    }

    @Override
    public void refreshComplete()
    {

    }

    @Override
    public void loadMoreComplete()
    {

    }

    @Override
    public void update(boolean isVisible)
    {
        // Categories are fetched again each time MainActivity reports false.
        if (!isVisible)
        {
            home.category();
        }
    }
}
