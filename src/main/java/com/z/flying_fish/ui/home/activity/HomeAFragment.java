/*
 * Shows the recommended-goods page: a two-column staggered grid of goods whose header holds a
 * banner pager and six shortcut buttons, acting as the view half of HomePresenter. initView builds
 * the header, registers pull-to-refresh and load-more, and attaches the adapter over datas;
 * lazyLoad then asks the presenter for banners and the first page. The presenter answers through
 * the HomeListener.View callbacks: LoadData feeds banners to BannerUtil, _Next stores the page
 * cursor in mid and appends goods, and refreshComplete, loadMoreComplete and _Error close the
 * loading dialog and stop the refresh indicators. A pull-to-refresh that reloads also fires
 * DataListener, which HomeFragment uses to reload its categories.
 */
package com.z.flying_fish.ui.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.z.farme.basemvp.BaseFragment;
import com.z.farme.utils.TDevice;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.home.HomeGoodsAdapter;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.encryption.AESCrypt;
import com.z.flying_fish.ui.home.Interface.HomeListener;
import com.z.flying_fish.ui.home.presenter.HomePresenter;
import com.z.flying_fish.utils.home.BannerUtil;
import com.z.flying_fish.utils.indicator.PointIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeAFragment extends BaseFragment implements HomeListener.View, View.OnClickListener
{
    @BindView(R.id.rv_home_more)
    RecyclerView rvList;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_header)
    BezierCircleHeader homeHeader;

    LoadingDialog loadingDialog;
    /**
     * Handed to HomeGoodsAdapter in initView; _Next appends to it and refreshComplete empties it,
     * and the adapter is notified after appends.
     */
    private List<RecommendGoodsBean.DataBean> datas = new ArrayList<>();
    private HomeGoodsAdapter adapter;
    private HomePresenter home;
    private View headerView;
    ViewPager mViewPager;
    PointIndicator mPointIndicator;
    private AESCrypt aesCrypt;
    /**
     * Set by setDataListener and called only from onRefresh, so it must be set before the user can
     * pull to refresh.
     */
    private DataListener dataListener;
    private BannerUtil banner;

    /**
     * Callback to the hosting fragment, fired with true when a pull-to-refresh reloads an empty
     * list; HomeFragment's implementation ignores the flag and reloads its categories.
     */
    public interface DataListener
    {
        void updateData(boolean b);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_home_a;
    }

    @Override
    public void initPresenter()
    {
        home = new HomePresenter(getActivity(), this);
    }

    @Override
    protected void initView() throws Exception
    {
        aesCrypt = new AESCrypt();
        loadingDialog = new LoadingDialog(getActivity());
        // Stays up until _Error, refreshComplete or loadMoreComplete dismisses it.
        loadingDialog.show();
        // The header is inflated without a parent, so its views are found through headerView
        // instead of being bound by ButterKnife.
        headerView = View.inflate(getActivity(), R.layout.item_header, null);
        mViewPager = headerView.findViewById(R.id.view_pager);
        mPointIndicator = headerView.findViewById(R.id.point_indicater);
        /**专题活动*/
        headerView.findViewById(R.id.ll_ten_dollar).setOnClickListener(this);
        headerView.findViewById(R.id.iv_brand).setOnClickListener(this);
        headerView.findViewById(R.id.iv_sales).setOnClickListener(this);
        headerView.findViewById(R.id.ll_today_new).setOnClickListener(this);
        headerView.findViewById(R.id.ll_ju).setOnClickListener(this);
        headerView.findViewById(R.id.ll_hic).setOnClickListener(this);
        refresh();

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // Two columns laid out vertically; items of different heights fill whichever column is
        // shorter.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeGoodsAdapter(R.layout.item_home_goods, datas);
        rvList.setAdapter(adapter);
        rvList.setFocusable(false);
        // The header becomes the adapter's first item, so it scrolls away with the goods and
        // position 0 shows the banner.
        adapter.addHeaderView(headerView);
        /**获取Banner图片*/
        banner = new BannerUtil(getActivity(), mViewPager, mPointIndicator);
        banner.changeViewPagerSpeed();
    }


    @Override
    protected void lazyLoad()
    {
        home.bannerImgs();//banner图
        // REFRESH_PULL asks for the first page; load-more uses REFRESH_LOAD_MORE instead.
        home.goodsData(Constants.REFRESH_PULL);
    }

    private void refresh()
    {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                home.goodsData(Constants.REFRESH_LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Reloads only when there is a network and no goods are shown; with, say, 20 goods
                // in the grid, a pull just stops the refresh header.
                if (TDevice.hasInternet() && datas.size() == 0)
                {
                    home.bannerImgs();
                    dataListener.updateData(true);
                    home.goodsData(Constants.REFRESH_PULL);
                } else
                {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Each shortcut opens an activity with a "type" extra naming the section; only the brand
        // button goes to BrandActivity, the rest share ActiveActivity.
        switch (v.getId())
        {
            case R.id.ll_ten_dollar:
                //9块9包邮
                startActivity(new Intent().putExtra("type", "9k9").setClass(getActivity(), ActiveActivity.class));
                break;
            case R.id.iv_brand:
                //品牌街
                startActivity(new Intent().putExtra("type", "brand").setClass(getActivity(), BrandActivity.class));

                break;
            case R.id.iv_sales:
                //销量榜
                startActivity(new Intent().putExtra("type", "sales").setClass(getActivity(), ActiveActivity.class));

                break;
            case R.id.ll_today_new:
                //今日上新
                startActivity(new Intent().putExtra("type", "optimal").setClass(getActivity(), ActiveActivity.class));

                break;
            case R.id.ll_ju:
                //聚划算
                startActivity(new Intent().putExtra("type", "ju").setClass(getActivity(), ActiveActivity.class));

                break;
            case R.id.ll_hic:
                //有好货
                startActivity(new Intent().putExtra("type", "hic").setClass(getActivity(), ActiveActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back_top)
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.iv_back_top)
        {
            // Position 0 is the header, so this returns to the banner rather than the first goods
            // item.
            rvList.scrollToPosition(0);
        }
    }

    @Override
    public String getSign()
    {
        // The request signature is read from Hawk storage under the key "sign".
        return Hawk.get("sign");
    }

    /**
     * Page cursor returned by getMid: starts at 1 and is replaced by each page's min_id in _Next.
     */
    int mid = 1;

    @Override
    public int getMid()
    {
        return mid;
    }

    @Override
    public void NoInternet()
    {

    }

    @Override
    public void LoadData(List<BannerBean> bannerBeans)
    {
        // A null list is ignored, leaving the banner with whatever images it already had.
        if (bannerBeans != null)
        {
            List<String> pics = new ArrayList<>();
            for (int i = 0; i < bannerBeans.size(); i++)
            {
                pics.add(bannerBeans.get(i).getPic());
            }
            banner.initAdapterBean(bannerBeans);
        }
    }

    @Override
    public void categoryData(List<CategoryBean> categoryBeans)
    {

    }

    @Override
    public void _Next(RecommendGoodsBean bean)
    {
        // The cursor is taken from the page before its goods are appended, so a later load-more
        // gets the newest min_id from getMid.
        mid = bean.getMin_id();
        datas.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void _Error()
    {
        loadingDialog.dismiss();
    }

    /**
     * Ends a pull: empties the goods list, closes the dialog and stops the refresh header.
     */
    @Override
    public void refreshComplete()
    {
        datas.clear();
        loadingDialog.dismiss();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete()
    {
        // Ends a load-more without touching the goods already listed.
        loadingDialog.dismiss();
        smartRefreshLayout.finishLoadMore();
    }

    public void setDataListener(DataListener dataListener)
    {
        this.dataListener = dataListener;
    }
}
