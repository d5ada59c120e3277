/*
 * Shows a brand product list that can be re-sorted and switched between one and two columns,
 * loading batches through BrandImpl. The sort and mid fields are the shared state. Each sort
 * control sets sort, resets mid to 1 and calls searchSort, and the getters on the View interface
 * expose sign, type, mid and sort. The header buttons keep press counters whose parity picks
 * between two sort codes, and close() resets the other headers. The column layout follows the
 * parity of a list_display counter persisted in Hawk.
 */
package com.z.flying_fish.ui.home.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.search.SearchOrdinaryAdapter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.ui.home.Interface.BrandListener;
import com.z.flying_fish.ui.home.presenter.BrandImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:品牌闪购页面
 */
public class BrandActivity extends BaseActivity implements BrandListener.View{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rb_together)
    RadioButton rbTogether;
    @BindView(R.id.rb_coupon_more)
    RadioButton rbCouponMore;
    @BindView(R.id.rb_coupon_less)
    RadioButton rbCouponLess;
    @BindView(R.id.rb_commission_more)
    RadioButton rbCommissionMore;
    @BindView(R.id.rg_sort_all)
    RadioGroup rgSortAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;
    @BindView(R.id.tv_sort_cheap)
    TextView tvSortCheap;
    @BindView(R.id.tv_sort_sales)
    TextView tvSortSales;
    @BindView(R.id.iv_sort_all)
    ImageView ivSortAll;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    private BrandImpl brand;
    //排序，默认/1为折扣力度排序/2升序/3降序/4销量排序/5佣金比例升序/6佣金比例降序/7默认销量降序
    private int sort;
    /**
     * Paging cursor: starts at 1, is reset to 1 by every sort change, and takes min_id from each
     * non-null response.
     */
    private int mid = 1;
    private List<SearchOrdinaryBean.DataBean> datas = new ArrayList<>();
    private SearchOrdinaryAdapter adapter;
    /**
     * Read from the Intent extra "type" and only handed out through getType().
     */
    private String type;

    @Override
    public void initPresenter() {
        brand = new BrandImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "品牌闪购", R.color.white);
        type = getIntent().getStringExtra("type");
        // The initial load runs with sort still at its default 0.
        brand.getData(Constants.REFRESH_PULL);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
            // The default of 1 means that when nothing is stored yet, the single-column layout is
            // used.
            int mlist_display = Hawk.get("list_display", 1);
            //判断list_display的值为奇偶
            if(mlist_display%2==1){//奇数1，3，5。。。
                // Example: a stored 3 gives 3 % 2 == 1, so one column with item_active; a stored 4
                // gives two columns with item_home_goods.
                rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                adapter = new SearchOrdinaryAdapter(R.layout.item_active, datas);
            }else{//偶数,布局样式改变
                rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                adapter = new SearchOrdinaryAdapter(R.layout.item_home_goods, datas);
            }
            rvList.setAdapter(adapter);
            rvList.setFocusable(false);
        refresh();
        // Each radio option sets a sort code, restarts paging at mid 1 and hides the dropdown
        // panel before reloading; an unmatched id still reaches searchSort with the previous sort.
        rgSortAll.setOnCheckedChangeListener((radioGroup, checkid) -> {
            switch (checkid) {
                case R.id.rb_together:
                    sort = 0;
                    mid=1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_coupon_more:
                    sort = 3;
                    mid=1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_coupon_less:
                    sort = 6;
                    mid=1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_commission_more:
                    sort = 5;
                    mid=1;
                    llSort.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            searchSort();
        });
    }
    //初始化控件状态
    private int sortAll = 0;
    private int sortCheap = 0;
    private int sortSales = 0;

    /**
     * Right-hand arrow drawables shared by the headers; close() reloads close and close1 on every
     * call.
     */
    Drawable close;
    Drawable close1;
    Drawable sort_cheap;

    @OnClick({R.id.iv_sort_all, R.id.tv_sort_all, R.id.tv_sort_cheap, R.id.tv_sort_sales, R.id.iv_back_top, R.id.view_alpha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Applies the opposite of initView's parity mapping for the stored value, then stores
            // value+1, so the stored parity again matches what is shown. Example: stored 1 shows
            // one column; a tap switches to two columns and stores 2, which initView also maps to
            // two columns on the next launch.
            case R.id.iv_sort_all:
                int mlist_display = Hawk.get("list_display", 1);
                rvList.setHasFixedSize(true);
                rvList.setNestedScrollingEnabled(false);
                //判断list_display的值为奇偶
                if(mlist_display%2==0){//偶数
                    rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new SearchOrdinaryAdapter(R.layout.item_active, datas);
                }else{//奇数,布局样式改变
                    rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new SearchOrdinaryAdapter(R.layout.item_home_goods, datas);
                }
                // The new adapter is built over the same datas list, so no reload is requested for
                // the switch.
                rvList.setAdapter(adapter);
                rvList.setFocusable(false);
                Hawk.put("list_display", mlist_display+1);
                break;
            // Tapping the dim overlay hides the panel; the increment turns an opening count into
            // an even one (1 becomes 2), so the next tv_sort_all press is odd and opens the panel
            // again.
            case R.id.view_alpha:
                sortAll++;
                tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
                close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());//设置图标
                tvSortAll.setCompoundDrawables(null, null, close1, null);
                llSort.setVisibility(View.GONE);
                break;
            // Price header: odd presses (1, 3, ...) set sort 2 with the down icon, and even
            // presses set sort 1 with the up icon. close(2) zeroes the other counters, so
            // returning to sales starts again from its odd state.
            case R.id.tv_sort_cheap:
                sortCheap++;
                tvSortCheap.setTextColor(getResources().getColor(R.color.red_ff));
                if (sortCheap % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sort = 2;
                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sort = 1;
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());//设置图标
                tvSortCheap.setCompoundDrawables(null, null, sort_cheap, null);
                close(2);
                mid=1;
                searchSort();
                break;
            case R.id.tv_sort_all:
                sortAll++;
                // Odd presses open the panel in red with the drop icon. Even presses turn the header
                // gray, and close(1) below hides the panel again.
                if (sortAll % 2 == 1) {
                    tvSortAll.setTextColor(getResources().getColor(R.color.red_ff));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_select_drop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置图标
                    tvSortAll.setCompoundDrawables(null, null, drawable, null);
                    llSort.setVisibility(View.VISIBLE);
                } else {
                    tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                    tvSortAll.setCompoundDrawables(null, null, close1, null);
                }
                close(1);
                break;
            // Sales header works like price: odd presses give sort 4 with the down icon, even
            // presses give sort 7 with the up icon.
            case R.id.tv_sort_sales:
                sortSales++;
                tvSortSales.setTextColor(getResources().getColor(R.color.red_ff));
                if (sortSales % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sort = 4;
                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sort = 7;
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());//设置图标
                tvSortSales.setCompoundDrawables(null, null, sort_cheap, null);
                close(3);
                mid=1;
                searchSort();
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
        }
    }

    /**
     * tk刷新加载
     */
    private void refresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(ContextCompat.getColor(this, R.color.red_bg), ContextCompat.getColor(this, R.color.colorPink3), ContextCompat.getColor(this, R.color.Green));
        mTkRefresh.setHeaderView(headerView);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down only closes the header; no request is made here.
                mTkRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more keeps the current sort; both sort and mid stay available through the
                // getters.
                brand.getData(Constants.REFRESH_LOAD_MORE);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the loaded items, then flushes Glide's app-wide memory cache.
        datas.clear();
        Glide.get(this).clearMemory();// 用于清理内存缓存，强制清理
    }
    @Override
    public String getSign() {
        // Returns the value stored in Hawk under "sign".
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
    public int getSort() {
        // Holds the code last set by a radio option or header button; it is 0 until one of them is
        // used.
        return sort;
    }

    @Override
    public void LoadData(SearchOrdinaryBean mData) {
        // A null response changes nothing; otherwise the items are appended and mid moves to the
        // response's min_id.
        if (mData != null) {
            mid = mData.getMin_id();
            datas.addAll(mData.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshComplete() {
        // Empties the list so the following LoadData starts fresh; the adapter is not notified
        // here.
        datas.clear();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void loadMoreComplete() {
        mTkRefresh.finishLoadmore();
    }
    /**
     * 重置其余排序按钮的状态
     *
     * @param tab 1，重置“价格”&“销量”按钮并按“全部”的开合显示或隐藏排序栏；2，重置“全部”&“销量”按钮；其他，重置“全部”&“价格”按钮
     */
    private void close(int tab) {
        // The drawables are reloaded on every call, so close1 is already set whenever the even
        // branch of tv_sort_all uses it, since an earlier odd press or overlay tap has set it.
        close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
        close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());//设置图标
        close = getResources().getDrawable(R.drawable.icon_select_up_drop);
        close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());//设置图标
        if (tab == 1) {
            // Zeroing a counter means the next press on that button counts as 1, which is its odd
            // state.
            sortSales = 0;
            sortCheap = 0;
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null, null, close, null);
            tvSortCheap.setCompoundDrawables(null, null, close, null);

            // Only tab 1 ties the panel's visibility to the parity of sortAll; tabs 2 and 3 hide
            // it unconditionally.
            llSort.setVisibility(sortAll % 2 == 1 ? View.VISIBLE : View.GONE);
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
    /**
     * 按当前排序重新加载
     */
    private void searchSort() {
        // Runs after sort and mid have been updated, so the getters already return the new values
        // when REFRESH_SORT is sent.
        brand.getData(Constants.REFRESH_SORT);
    }

}
