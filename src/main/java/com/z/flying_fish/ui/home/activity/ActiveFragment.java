/*
 * Shows one category's product list in a single-column RecyclerView that is filled batch by batch
 * through ActiveImpl. The fragment is built with a type and a category id, which it returns
 * through the ActiveListener.View getters together with the stored sign and the current mid
 * cursor. initView requests the first load, then sets up the refresh header and the adapter.
 * LoadData appends each response and moves mid to the response's min_id, while refreshComplete
 * empties the list so a following load starts fresh.
 */
package com.z.flying_fish.ui.home.activity;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.search.SearchOrdinaryAdapter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.home.Interface.ActiveListener;
import com.z.flying_fish.ui.home.presenter.ActiveImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:活动
 */
@SuppressLint("ValidFragment")
public class ActiveFragment  extends BaseFragment implements ActiveListener.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
    private ActiveImpl active;
    /**
     * Paging cursor: starts at 1 and is replaced by min_id after every non-null response, so
     * getMid() always returns the value from the latest response.
     */
    private int mid = 1;
    /**
     * The adapter is built over this list; items are added and removed in place, and then the
     * adapter is notified.
     */
    private List<SearchOrdinaryBean.DataBean> datas = new ArrayList<>();
    private SearchOrdinaryAdapter adapter;
    String type;
    private int cid;
    //构造函数
    @SuppressLint("ValidFragment")
    public ActiveFragment(String type,int cid) {
        this.type = type;
        this.cid = cid;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its View; initView calls active.getData, so it
        // relies on this having run first.
        active = new ActiveImpl(getActivity(), this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_active;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() throws Exception {
        // The first request is REFRESH_PULL, sent before the adapter below is created.
        active.getData(Constants.REFRESH_PULL);
        refresh();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // A one-span staggered grid lays the items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchOrdinaryAdapter(R.layout.item_active, datas);
        rvList.setAdapter(adapter);
        rvList.setFocusable(false);
        ivBackTop.setOnClickListener(view -> {
            rvList.scrollToPosition(0);
        });
    }

    /**
     * tk刷新加载
     */
    private void refresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.red_bg), ContextCompat.getColor(getActivity(), R.color.colorPink3), ContextCompat.getColor(getActivity(), R.color.Green));
        mTkRefresh.setHeaderView(headerView);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down only closes the header; no new request is made here.
                mTkRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next batch; the cursor from the last response stays
                // available through getMid().
                active.getData(Constants.REFRESH_LOAD_MORE);
            }
        });
    }
    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getMid() {
        return mid;
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public void LoadData(SearchOrdinaryBean mData) {
        // A null response leaves both the list and mid unchanged.
        if (mData != null) {
            mid = mData.getMin_id();
            datas.addAll(mData.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshComplete() {
        // Empties the accumulated items without notifying the adapter, so the next LoadData
        // refills from scratch instead of appending.
        datas.clear();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void loadMoreComplete() {
        mTkRefresh.finishLoadmore();
    }

}
