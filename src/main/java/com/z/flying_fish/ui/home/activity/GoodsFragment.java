/*
 * Shows one goods category: a four-column grid of its subcategories above a product list whose
 * ordering the user picks from three sort tabs and a dropdown of radio options. initView reads the
 * category and title from the arguments, builds both lists and wires the pull-to-refresh layout,
 * and lazyLoad fires the first search. The fragment hands itself to the SearchGoodsImpl presenter
 * as its view, exposes the query through getParam, getSort, getMinId and getSign, and takes
 * results through _onNextOrdinary and the completion callbacks. sortOrdinary and minId are the
 * shared state: tab and radio handlers set the sort, search() resets minId, and each result stores
 * the next minId.
 */
package com.z.flying_fish.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseFragment;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.home.SortGoodsAdapter;
import com.z.flying_fish.adapter.search.SearchOrdinaryAdapter;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.bean.search.SearchSuperBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.ui.search.Interface.SearchGoodsLister;
import com.z.flying_fish.ui.search.presenter.SearchGoodsImpl;
import com.z.flying_fish.utils.HomeScrollerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsFragment extends BaseFragment implements SearchGoodsLister.View {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.view_alpha)
    TextView viewAlpha;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort_cheap)
    TextView tvSortCheap;
    @BindView(R.id.tv_sort_sales)
    TextView tvSortSales;
    @BindView(R.id.iv_sort_all)
    ImageView ivSortAll;
    @BindView(R.id.home_scroll)
    HomeScrollerView homeScroll;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
    /**
     * Subcategories of sortData, shown in rvSort; filled in initView before setAdapter reads it.
     */
    List<CategoryBean.SubBean> data;

    private SortGoodsAdapter adapter;
    /**
     * Backing list of adapterOrdinary; every adapter built in setAdapter wraps this same list, so
     * switching the layout keeps the loaded items.
     */
    private List<SearchOrdinaryBean.DataBean> dataOrdinary = new ArrayList<>();
    private SearchOrdinaryAdapter adapterOrdinary;
    /**
     * Click counters for the three sort tabs; only their parity is read, odd and even choosing
     * opposite directions, and close() sets the other tabs' counters back to 0 so their next click
     * is odd again.
     */
    private int sortAll = 0;
    private int sortCheap = 0;
    private int sortSales = 0;
    /**
     * close, close1 and sort_cheap hold the arrow icons last put on the tabs; close1 is first
     * assigned in close() or in the view_alpha branch.
     */
    Drawable close;
    Drawable close1;
    Drawable sort_cheap;
    private SearchGoodsImpl search;
    /**
     * Search keyword, set to the title argument in initView.
     */
    String param = "";
    /**
     * Sort code reported by getSort(); empty until a tab or radio option sets it.
     */
    String sortOrdinary = "";
    private CategoryBean sortData;
    private String title;
    @BindView(R.id.rg_sort_all)
    RadioGroup rgSortAll;
    /**
     * Cursor into the result list: 1 for a fresh search, afterwards the min_id of the last
     * response, reported through getMinId().
     */
    int minId = 1;
    LoadingDialog loadingDialog;
    @BindView(R.id.rb_commission_more)
    RadioButton rbCommissionMore;
    @BindView(R.id.rb_coupon_less)
    RadioButton rbCouponLess;
    @BindView(R.id.rb_coupon_more)
    RadioButton rbCouponMore;
    @BindView(R.id.rb_together)
    RadioButton rbTogether;

    @Override
    public void initPresenter() {
        search = new SearchGoodsImpl(getActivity(), this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView() throws Exception {
        Bundle arguments = getArguments();
        // The arguments must carry a serialized CategoryBean under "sortData"; without the bundle
        // or the category the following lines throw a NullPointerException before any view is set
        // up.
        sortData = (CategoryBean) arguments.getSerializable("sortData");
        title = arguments.getString("title");
        loadingDialog = new LoadingDialog(getActivity());
        param = title;
        // data must be filled before setAdapter, which hands it to SortGoodsAdapter.
        data = sortData.getSub();
        setAdapter();
        refresh();

        rgSortAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets a sort code, closes the dropdown and restarts the search from
                // the first page; rb_coupon_more and rb_coupon_less both send "1", and any other
                // id does nothing.
                switch (checkedId) {
                    case R.id.rb_commission_more:
                        sortOrdinary = "6";
                        llSort.setVisibility(View.GONE);
                        search();
                        break;
                    case R.id.rb_coupon_more:
                        sortOrdinary = "1";
                        llSort.setVisibility(View.GONE);
                        search();
                        break;
                    case R.id.rb_coupon_less:
                        sortOrdinary = "1";
                        llSort.setVisibility(View.GONE);
                        search();
                        break;
                    case R.id.rb_together:
                        sortOrdinary = "0";
                        llSort.setVisibility(View.GONE);
                        search();
                        break;
                }
            }

        });
    }

    @Override
    protected void lazyLoad() {
        //一般初始化网络数据写在这里，这是个懒加载方法，也是只有用户看得到
        loadingDialog.show();
        // Unlike search(), this leaves minId as it is, so the request is made with whatever cursor
        // is current.
        search.searchOrdinary(Constants.REFRESH_PULL);
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another one, so the kept root view is
        // detached when the fragment's view is torn down.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void setAdapter() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲状态
                    Glide.with(getContext()).resumeRequests();//空闲时恢复图片加载
                } else {
                    Glide.with(getContext()).pauseRequests();//滚动时暂停图片加载
                }
            }
        });
        // The list sits inside homeScroll, so nested scrolling is turned off and the outer scroll
        // view moves it as one block.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // The stored list_display counter picks the layout by parity: the default 1 or any odd
        // value gives one column of item_active rows, an even value two columns of
        // item_home_goods. Each iv_sort_all click adds 1, so 1 becomes 2 (two columns) and 3 goes
        // back to one column.
        if (Hawk.<Integer>get("list_display", 1) % 2 == 1) {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapterOrdinary = new SearchOrdinaryAdapter(R.layout.item_active, dataOrdinary);
        } else {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapterOrdinary = new SearchOrdinaryAdapter(R.layout.item_home_goods, dataOrdinary);
        }
        // The new adapter wraps the same dataOrdinary, so the loaded items reappear in the new
        // layout without another request.
        rvList.setAdapter(adapterOrdinary);
        // Keeps the list from taking focus, which inside a scroll view can make the parent jump to
        // it.
        rvList.setFocusable(false);

        rvSort.setHasFixedSize(true);
        rvSort.setNestedScrollingEnabled(false);
        // Subcategories show in four columns; SortGoodsAdapter also receives the current keyword.
        rvSort.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SortGoodsAdapter(R.layout.item_sort_goods, data, param);
        rvSort.setAdapter(adapter);
    }

    @OnClick({R.id.tv_sort_all, R.id.tv_sort_sales, R.id.iv_sort_all, R.id.tv_sort_cheap, R.id.view_alpha, R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_all:
                // Odd counts open the llSort dropdown with a red label; even counts close it and
                // restore the grey label and the close1 icon, which the close() call of the
                // earlier, odd click has set.
                sortAll += 1;
                if (sortAll % 2 == 1) {
                    tvSortAll.setTextColor(getResources().getColor(R.color.red_ff));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_select_drop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSortAll.setCompoundDrawables(null, null, drawable, null);
                    llSort.setVisibility(View.VISIBLE);
                } else {
                    llSort.setVisibility(View.GONE);
                    tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                    close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
                    tvSortAll.setCompoundDrawables(null, null, close1, null);
                }
                // Greys out the cheap and sales tabs and zeroes their counters, both when the
                // dropdown opens and when it closes; no search is started here.
                close(1);
                break;
            case R.id.tv_sort_cheap:
                sortCheap += 1;
                tvSortCheap.setTextColor(getResources().getColor(R.color.red_ff));
                // The first click sends "5" with the down arrow, the next "4" with the up arrow,
                // and so on; close(2) then resets the other tabs and hides the dropdown before the
                // search starts.
                if (sortCheap % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sortOrdinary = "5";
                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sortOrdinary = "4";
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortCheap.setCompoundDrawables(null, null, sort_cheap, null);
                close(2);
                search();
                break;
            case R.id.tv_sort_sales:
                sortSales += 1;
                tvSortSales.setTextColor(getResources().getColor(R.color.red_ff));
                // Same toggle as the cheap tab, with "2" on odd clicks and "3" on even ones; for
                // example a third click makes sortSales 3 and sends "2" again.
                if (sortSales % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sortOrdinary = "2";
                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sortOrdinary = "3";
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortSales.setCompoundDrawables(null, null, sort_cheap, null);
                close(3);
                search();
                break;
            case R.id.iv_sort_all:
                // The counter is kept in Hawk, so the chosen layout also applies the next time
                // setAdapter builds the list.
                Hawk.put("list_display", Hawk.<Integer>get("list_display", 1) + 1);
                setAdapter();
                break;
            case R.id.view_alpha:
                // Closes the dropdown and resets the all tab's look; the sort code and the
                // counters stay as they are.
                llSort.setVisibility(View.GONE);
                tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
                close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
                tvSortAll.setCompoundDrawables(null, null, close1, null);
                break;
            case R.id.iv_back_top:
                // The scroll is posted twice, so it runs only after what is already queued on the
                // view's handler, such as a pending layout, and one more pass after that.
                homeScroll.post(new Runnable() {
                    public void run() {
                        homeScroll.post(new Runnable() {
                            public void run() {
                                homeScroll.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Resets the two tabs other than the one given (1 = all, 2 = cheap, any other value = sales):
     * their counters go to 0, their labels turn grey and they get the neutral icons. For 2 and 3
     * the dropdown is hidden as well; for 1 its visibility is left to the caller.
     */
    private void close(int tab) {
        // Icons are reloaded on each call and their bounds set, since setCompoundDrawables draws a
        // drawable at its bounds and shows nothing while they are empty.
        close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
        close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
        close = getResources().getDrawable(R.drawable.icon_select_up_drop);
        close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
        if (tab == 1) {
            sortSales = 0;
            sortCheap = 0;
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null, null, close, null);
            tvSortCheap.setCompoundDrawables(null, null, close, null);
        } else if (tab == 2) {
            sortAll = 0;
            sortSales = 0;
            tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null, null, close, null);
            tvSortAll.setCompoundDrawables(null, null, close1, null);
            llSort.setVisibility(View.GONE);
        } else {
            sortAll = 0;
            sortCheap = 0;
            tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortCheap.setCompoundDrawables(null, null, close, null);
            tvSortAll.setCompoundDrawables(null, null, close1, null);
            llSort.setVisibility(View.GONE);
        }
    }

    @Override
    public void _onNextOrdinary(SearchOrdinaryBean ordinaryBean, int code) {
        // An empty page shows the empty view; an empty load-more page only ends the list.
        if (ordinaryBean.getData().size() == 0 && code != Constants.REFRESH_LOAD_MORE) {
            llNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            // Only a sort or filter search replaces the list; every other code, load-more
            // included, appends.
            if (code == Constants.REFRESH_SORT) {
                dataOrdinary.clear();
            }
            // The response's min_id is what getMinId() reports from now on; for example a
            // load-more answer with 20 items grows a 20-item list to 40 and moves the cursor to
            // the returned value.
            minId = ordinaryBean.getMin_id();
            dataOrdinary.addAll(ordinaryBean.getData());
            adapterOrdinary.notifyDataSetChanged();
        }

    }

    @Override
    public String getSign() {
        // Reads the sign stored in Hawk, or null if none was saved.
        return Hawk.get("sign");
    }

    @Override
    public String getType() {
        // Only param, sort, minId and sign vary; type is always null and page number and size are
        // 0.
        return null;
    }

    @Override
    public String getParam() {
        return param;
    }

    @Override
    public int getPageNo() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public int getMinId() {
        return minId;
    }

    @Override
    public String getSort() {
        return sortOrdinary;
    }

    /**
     * Results of the other search kind are ignored on this screen.
     */
    @Override
    public void _onNextSuper(SearchSuperBean superBean, int code) {
    }

    private void refresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.red_bg), ContextCompat.getColor(getActivity(), R.color.colorPink3), ContextCompat.getColor(getActivity(), R.color.Green));
        mTkRefresh.setHeaderView(header);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the animation and does not reload the list.
                super.onRefresh(refreshLayout);
                mTkRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more keeps the minId stored from the last response, and _onNextOrdinary
                // appends what comes back.
                search.searchOrdinary(Constants.REFRESH_LOAD_MORE);
            }
        });
    }

    @Override
    public void refreshComplete() {
        // Ends both indicators a search may have started: the loading dialog and the refresh
        // header.
        loadingDialog.dismiss();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void noData() {
        // Hides the list whatever kind of request was made, unlike _onNextOrdinary, which keeps it
        // for an empty load-more page.
        llNull.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
        loadingDialog.dismiss();
    }

    @Override
    public void loadMoreComplete() {
        loadingDialog.dismiss();
        // Stops the footer that onLoadMore started.
        mTkRefresh.finishLoadmore();
    }

    /**
     * Starts a new search with code 104, which clears the list when results arrive, from the first
     * page.
     */
    private void search() {
        loadingDialog.show();
        // Resetting before the request means getMinId() reports 1 from here until the results
        // store a new min_id.
        minId = 1;
        search.searchOrdinary(Constants.REFRESH_SORT);
    }
}
