/*
 * Shows one page of orders for a given type and status, filled by the presenter in pages. Three
 * things start a load: the first lazy load and pull-down call orderList, load-more asks for the
 * next page, and a local broadcast carrying a month or an order id starts a time or search query.
 * All of them share the page counter and the getters of the view interface, and results come back
 * through _onNext or _onNextTime, which replace or append rows. The receiver is registered when
 * the activity is created and removed when the view is destroyed.
 */
package com.z.flying_fish.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.my.OrderAdapter;
import com.z.flying_fish.bean.my.OrderBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.my.Interface.OrderLister;
import com.z.flying_fish.ui.my.presenter.OrderImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its status through the constructor, which is why the lint check is suppressed, and as the
 * "status" argument, which a fragment the system re-creates reads.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment implements OrderLister.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
    private OrderImpl order;
    private int type;
    private List<OrderBean> data = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Pages are counted from 1; each new query sets it back to 1 and load-more adds one, so after
     * two load-mores it is 3 until the next pull-down.
     */
    int page = 1;
    OrderActivity activity;
    /**
     * time and orderCode keep the last broadcast values and are returned by getTime and
     * getOrderCode until another broadcast replaces them.
     */
    String time;
    String orderCode;
    private int status;
    private BroadcastReceiver receiver;

    public OrderFragment(int status) {
        this.status = status;
    }

    public OrderFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {
        order = new OrderImpl(getActivity(), this);
    }

    @Override
    protected void initView() throws Exception {
        // Both arguments must be set before the fragment builds its views, since getArguments is
        // read here without a null check.
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter holds this same list, so every update below edits it in place and then
        // notifies.
        adapter = new OrderAdapter(getContext(), data, R.layout.item_order);
        rvList.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the pull mode, with page still at its initial 1.
        order.orderList(Constants.REFRESH_PULL);
    }

    private void refresh() {
        ProgressLayout headerView = new ProgressLayout(getContext());
        headerView.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red_bg),
                ContextCompat.getColor(getContext(), R.color.colorPink3),
                ContextCompat.getColor(getContext(), R.color.Green));
        mTkRefresh.setHeaderView(headerView);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads from page 1, whose rows replace the list.
                page = 1;
                order.orderList(Constants.REFRESH_PULL);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request, so getPageNo already returns the next
                // page by the time the request is made.
                page = page + 1;
                order.orderList(Constants.REFRESH_LOAD_MORE);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // Every live instance registers the same action, so one broadcast reloads each order list
        // that is currently attached, across all tabs and statuses.
        broadcastManager.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String dataTime = intent.getStringExtra("dataTime");
                String orderCode = intent.getStringExtra("orderId");
                // An empty or missing month skips the time query; the same holds below for the
                // order id. An intent carrying both would run both queries, each from page 1.
                if ("".equals(dataTime) || dataTime == null) {
                } else {
                    time = dataTime;
                    page = 1;
                    order.orderTimeList(Constants.REFRESH_PULL);
                }
                if ("".equals(orderCode) || orderCode == null) {
                } else {
                    OrderFragment.this.orderCode = orderCode;
                    page = 1;
                    order.orderSearchList(Constants.REFRESH_PULL);
                }
            }
        }, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the receiver here stops broadcasts from reaching a fragment whose views are
        // gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void _onNext(List<OrderBean> list) {
        // Page 1 replaces the rows. The empty view shows only when there are no rows at all; an
        // empty page after earlier rows keeps the list.
        if (page == 1) {
            data.clear();
        }
        if (list.size() == 0 && data.size() == 0) {
            rlNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            rlNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void _onNextTime(List<OrderBean> list, int mode) {
        // Unlike _onNext, the choice to clear follows the mode passed in, not the page counter.
        if (mode == Constants.REFRESH_PULL) {
            data.clear();
        }
        if (list.size() == 0 && data.size() == 0) {
            rlNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            rlNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * type and status are the values read from the arguments in initView.
     */
    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public int getPageSize() {
        // Page size is one shared constant, not set per list.
        return BaseConstants.PAGE_SIZE;
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-down header's refresh state; loadMoreComplete below does the same for the
        // footer.
        mTkRefresh.finishRefreshing();

    }

    @Override
    public void loadMoreComplete() {
        mTkRefresh.finishLoadmore();

    }
}
