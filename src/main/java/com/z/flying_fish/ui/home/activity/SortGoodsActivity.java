/*
 * Shows a product list for the category passed in the "type" extra and lets the user re-sort it,
 * handing requests to SortGoodsImpl through the SortGoodsLister.View getters. The presenter reads
 * the title, sort, min id and stored sign from this activity, then calls LoadData back with a load
 * type: 104 replaces the list and any other type appends. Header taps and the radio group set
 * sort, reset mid to 1 and call searchSort, while pull-up calls getData(102) to page on from the
 * last min id. The chosen list layout persists in Hawk under "list_display".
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
import com.z.flying_fish.dialog.LoadingDialog;
import com.z.flying_fish.ui.home.Interface.SortGoodsLister;
import com.z.flying_fish.ui.home.presenter.SortGoodsImpl;

import java.util.ArrayList;
import java.util.List;

public class SortGoodsActivity extends BaseActivity implements SortGoodsLister.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;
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
    @BindView(R.id.rb_coupon_more)
    RadioButton rbCouponMore;
    @BindView(R.id.rb_coupon_less)
    RadioButton rbCouponLess;
    @BindView(R.id.rb_commission_more)
    RadioButton rbCommissionMore;
    @BindView(R.id.rb_together)
    RadioButton rbTogether;
    @BindView(R.id.rg_sort_all)
    RadioGroup rgSortAll;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    /**
     * Paging cursor returned by getMinId; it starts at 1, goes back to 1 whenever the sort
     * changes, and is replaced by the response's min id after each non-empty load.
     */
    private int mid = 1;
    private String title;
    /**
     * Shared backing list for every adapter this class creates, so rebuilding the adapter on a
     * layout switch keeps the items already loaded.
     */
    private List<SearchOrdinaryBean.DataBean> datas = new ArrayList<>();
    private SearchOrdinaryAdapter adapter;
    /**
     * Sort code returned by getSort; it stays null until a header or radio button sets it.
     */
    private String sort;
    private String type;
    /**
     * Tap counters whose parity picks each header's state; close resets the other two to 0, so a
     * newly chosen header always starts on its odd (first) state.
     */
    private int sortAll = 0;
    private int sortCheap = 0;
    private int sortSales = 0;//销量排序
    Drawable sort_cheap;
    Drawable close;
    Drawable close1;
    private SortGoodsImpl goods;
    LoadingDialog loadingDialog;
    @Override
    public void initPresenter() {
        goods = new SortGoodsImpl(this,this);
    }

    @Override
    public void initView() throws Exception {
        // The same extra is both the title bar text and the query parameter returned by getParam.
        title = getIntent().getStringExtra("type");
        setTitle(this, title, R.color.white);
        loadingDialog = new LoadingDialog(this);
        // The adapter must exist before the first load, because LoadData calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        refresh();
        goods.getData(Constants.REFRESH_PULL);

        // Every checked change restarts paging from mid 1, hides the panel and runs a replacing
        // search; an id outside the four cases still reloads with the previous sort.
        rgSortAll.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_coupon_more:
                    sort = "1";
                    mid = 1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_coupon_less:
                    sort = "1";
                    mid = 1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_commission_more:
                    sort = "6";
                    mid = 1;
                    llSort.setVisibility(View.GONE);
                    break;
                case R.id.rb_together:
                    sort = "0";
                    mid = 1;
                    llSort.setVisibility(View.GONE);
                    break;
            }

            searchSort();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @OnClick({R.id.tv_sort_all, R.id.tv_sort_cheap, R.id.tv_sort_sales, R.id.iv_sort_all, R.id.view_alpha,R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_all:
                // Odd counts open the panel and tint the header red, even counts turn it gray and
                // close the panel, then close(1) resets the price and sales headers. Example:
                // sortAll goes from 0 to 1, so the drop icon is shown.
                sortAll++;
                if (sortAll%2==1){
                    tvSortAll.setTextColor(getResources().getColor(R.color.red_ff));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_select_drop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSortAll.setCompoundDrawables(null,null,drawable,null);
                    llSort.setVisibility(View.VISIBLE);
                }else {
                    tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                    tvSortAll.setCompoundDrawables(null,null,close1,null);
                }
                close(1);
                break;
            case R.id.view_alpha:
                // Tapping the dim overlay also counts as a toggle, so after an open (1) and this
                // close (2) the next header tap makes 3 and opens again.
                sortAll++;
                    tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                    close1 =  getResources().getDrawable(R.drawable.icon_select_drop_no);
                    close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
                    tvSortAll.setCompoundDrawables(null,null,close1,null);
                llSort.setVisibility(View.GONE);
                break;
            case R.id.tv_sort_cheap:
                // The first tap (odd) sends sort 5 with the drop icon and the second sends 4 with
                // the up icon, alternating after that; mid goes back to 1 so the replacing load
                // starts over.
                sortCheap++;
                tvSortCheap.setTextColor(getResources().getColor(R.color.red_ff));
                if (sortCheap%2==1){
                    sort_cheap  = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sort="5";
                }else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sort="4";
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortCheap.setCompoundDrawables(null,null,sort_cheap,null);
                close(2);
                mid=1;
                searchSort();
                break;
            case R.id.tv_sort_sales:
                // Same toggle as price: odd taps send 2 and even taps send 3, reusing the
                // sort_cheap drawable field for the icon.
                sortSales++;
                tvSortSales.setTextColor(getResources().getColor(R.color.red_ff));
                if (sortSales%2==1){
                    sort_cheap  = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sort="2";
                }else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sort="3";
                }
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortSales.setCompoundDrawables(null,null,sort_cheap,null);
                close(3);
                mid=1;
                searchSort();
                break;
            case R.id.iv_sort_all:
                // Reads the stored count before incrementing it and builds the layout that the
                // incremented value maps to in setAdapter. Example: a stored 1 (odd) builds two
                // columns and stores 2, which setAdapter also reads as two columns on the next
                // launch.
                int listDisplay = Hawk.get("list_display", 1);
                rvList.setHasFixedSize(true);
                rvList.setNestedScrollingEnabled(false);
                if (listDisplay % 2 == 0) {
                    rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new SearchOrdinaryAdapter(R.layout.item_active, datas);
                } else {
                    rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    adapter = new SearchOrdinaryAdapter(R.layout.item_home_goods, datas);
                }
                rvList.setAdapter(adapter);
                rvList.setFocusable(false);
                Hawk.put("list_display", listDisplay + 1);
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
        }
    }
    /**
     * Odd list_display values, including the default 1, give a single-column list with item_active
     * rows; even values give a two-column grid with item_home_goods cells.
     */
    private void setAdapter() {
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        if (Hawk.get("list_display", 1) % 2 == 1) {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapter = new SearchOrdinaryAdapter(R.layout.item_active, datas);
        } else {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new SearchOrdinaryAdapter(R.layout.item_home_goods, datas);
        }
        rvList.setAdapter(adapter);
        rvList.setFocusable(false);
    }

    private void refresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(ContextCompat.getColor(this, R.color.red_bg), ContextCompat.getColor(this, R.color.colorPink3),
                ContextCompat.getColor(this, R.color.Green));
        mTkRefresh.setHeaderView(headerView);
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mTkRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load type 102 is not 104, so LoadData appends this page after the current items.
                goods.getData(Constants.REFRESH_LOAD_MORE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        datas.clear();
        Glide.get(this).clearMemory();
    }

    @Override
    public void LoadData(SearchOrdinaryBean data, int loadtype) {
        // An empty first page swaps the list for the empty view; an empty load-more page only ends
        // the list.
        if (data.getData().size() == 0 && loadtype != Constants.REFRESH_LOAD_MORE) {
            llNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            // Stores the response's cursor so the next load-more continues from it.
            mid = data.getMin_id();
            // Only a 104 load from searchSort drops the old items first; the initial 103 and the
            // load-more 102 both append.
            if (loadtype == Constants.REFRESH_SORT) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public String getSign() {
        // Returns whatever Hawk holds under "sign", or null if nothing was stored.
        return Hawk.get("sign");
    }

    @Override
    public String getParam() {
        return title;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public int getMinId() {
        return mid;
    }

    @Override
    public void refreshComplete() {
        // Closes the dialog opened by searchSort along with the pull-down indicator.
        loadingDialog.dismiss();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void loadMoreComplete() {
        mTkRefresh.finishLoadmore();
    }

    /**
     * Resets the two headers other than the one named by tab (1 = all, 2 = price, otherwise
     * sales) to gray and zeroes their counters. close1, the neutral drop icon, goes on the all
     * header, and close goes on price and sales. Tab 1 also shows the panel while the all header
     * is open (odd sortAll), while the other tabs hide it.
     */
    private void close(int tab){
        close1 =  getResources().getDrawable(R.drawable.icon_select_drop_no);
        close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
        close =  getResources().getDrawable(R.drawable.icon_select_up_drop);
        close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
        if (tab==1){
            sortSales=0;
            sortCheap = 0;
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null,null,close,null);
            tvSortCheap.setCompoundDrawables(null,null,close,null);
            llSort.setVisibility(sortAll%2==1 ? View.VISIBLE : View.GONE);
        }else if (tab==2){
            sortAll=0;
            sortSales=0;
            tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null,null,close,null);
            tvSortAll.setCompoundDrawables(null,null,close1,null);
            llSort.setVisibility(View.GONE);
        }else {
            sortAll=0;
            sortCheap = 0;
            tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortCheap.setCompoundDrawables(null,null,close,null);
            tvSortAll.setCompoundDrawables(null,null,close1,null);
            llSort.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the loading dialog, which refreshComplete dismisses later, and asks for load type 104
     * so that LoadData replaces the list.
     */
    private void searchSort(){
        loadingDialog.show();
        goods.getData(Constants.REFRESH_SORT);
    }


}
