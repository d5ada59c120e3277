/*
 * Shows a paged list of circle posts with pull-to-refresh and load-more, and opens a share popup
 * when the adapter asks for one. The page counter is shared state: the listeners set it before
 * calling the presenter's circleList, the presenter reads it through getPageNo, and successData
 * checks it again to decide whether to replace or append rows. initPresenter must run before
 * lazyLoad or the listeners fire, and initView must run before successData, because they create
 * the presenter and the adapter.
 */
package com.z.flying_fish.ui.circle.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.circle.CircleAdapter;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.dialog.SharePopupWindow;
import com.z.flying_fish.ui.circle.Interface.CircleListListener;
import com.z.flying_fish.ui.circle.presenter.CircleListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子的界面
 */
public class CircleFragment extends BaseFragment implements CircleListListener.View, CircleAdapter.SharePopupWindow {

    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.tk_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private CircleAdapter adapter;

    /**
     * One-based page number; for example, after a refresh followed by two load-mores, getPageNo
     * returns 3.
     */
    int page = 1;
    /**
     * The same list object the adapter was built with, changed in place so the adapter always sees
     * the current rows.
     */
    private List<CircleListBean> data = new ArrayList<>();
    private CircleListPresenter circle;
    private SharePopupWindow popupWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initPresenter() {
        circle = new CircleListPresenter(getContext(), this);
    }

    @Override
    protected void initView() {
        // The title is styled with empty text and a white colour only when hasLollipop() is false.
        if (!hasLollipop()) {
            setTitle(getActivity(), "", R.color.white);
        }
        popupWindow = new SharePopupWindow(getActivity());
        rvCircle.setHasFixedSize(true);
        rvCircle.setNestedScrollingEnabled(false);
        // A staggered grid with a single span lays the items out as a plain vertical list.
        rvCircle.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Passing this fragment as the adapter's share callback routes share taps to
        // showPopupWindow.
        adapter = new CircleAdapter(getActivity(), data, R.layout.item_fish_circle, this);
        rvCircle.setAdapter(adapter);
        // Only registers the refresh and load-more listeners; the first fetch comes from lazyLoad.
        refresh();
    }

    @Override
    protected void lazyLoad() {
        // The first load uses the current page, normally 1, so successData replaces any rows
        // already shown.
        circle.circleList(Constants.REFRESH_PULL);
    }

    private void refresh() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that getPageNo already returns the next page
                // when the presenter asks for it.
                page++;
                circle.circleList(Constants.REFRESH_LOAD_MORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, whose rows replace the list.
                page = 1;
                circle.circleList(Constants.REFRESH_PULL);
            }
        });

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void successData(List<CircleListBean> list) {
        // Page 1 replaces the rows, later pages append; the adapter holds this same list, so
        // mutating it plus notifyDataSetChanged is what updates the view.
        if (page == 1) {
            data.clear();
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 关闭刷新
     */
    @Override
    public void refreshComplete() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 结束加载更多
     */
    @Override
    public void loadMoreComplete() {
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 显示分享弹窗
     */
    @Override
    public void showPopupWindow(List<String> pic) {
        // The popup is passed itself as the first argument, along with the picture URLs to share.
        popupWindow.ShareDetail(popupWindow, pic);
    }


}
