/*
 * Runs the goods search results screen, which has two search modes, sort tabs and a list that can
 * be shown in one or two columns. The screen reads the search type and keyword from the launching
 * intent, builds the adapter, and asks the SearchGoodsImpl presenter for the first page. The
 * presenter reads its request inputs back through the getters (sign, keyword, type, sort, minId,
 * page). It returns results through _onNextOrdinary or _onNextSuper and ends loading through
 * refreshComplete, loadMoreComplete or noData. Clicks on the mode, sort and layout controls change
 * the shared fields, then call search() to reload from page one.
 */
package com.z.flying_fish.ui.search.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.search.SearchOrdinaryAdapter;
import com.z.flying_fish.adapter.search.SearchSuperAdapter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.bean.search.SearchSuperBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.constant.Constants;
import com.z.flying_fish.dialog.LoadingDialog2;
import com.z.flying_fish.ui.search.Interface.SearchGoodsLister;
import com.z.flying_fish.ui.search.presenter.SearchGoodsImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */

public class SearchGoodsActivity extends BaseActivity implements SearchGoodsLister.View {
    @BindView(R.id.ll_null)
    LinearLayout llNull;//空布局
    @BindView(R.id.tv_fish_search)
    TextView tvFishSearch;//飞鱼搜索
    @BindView(R.id.tv_super_search)
    TextView tvSuperSearch;//超级搜索
    @BindView(R.id.et_title)
    EditText etTitle;//输入框
    @BindView(R.id.rv_list)
    RecyclerView rvList;//列表
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;//返回顶部
    @BindView(R.id.tk_refresh)
    TwinklingRefreshLayout mTkRefresh;//下拉刷新
    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;//综合排序
    @BindView(R.id.tv_sort_sales)
    TextView tvSortSales;//销量排序
    @BindView(R.id.tv_sort_cheap)
    TextView tvSortCheap;//价格筛选
    @BindView(R.id.view_alpha)
    View viewAlpha;//蒙层
    @BindView(R.id.ll_sort)
    LinearLayout llSort;//综合排序展开组件
    @BindView(R.id.rb_coupon_more)
    RadioButton rbCouponMore;//券面额由高到低
    @BindView(R.id.rb_coupon_less)
    RadioButton rbCouponLess;//券面额由低到高
    @BindView(R.id.rb_commission_more)
    RadioButton rbCommissionMore;//佣金比例由高到低
    @BindView(R.id.rb_together)
    RadioButton rbTogether;//综合
    @BindView(R.id.rg_sort_all)
    RadioGroup rgSortAll;//综合排序列表
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.iv_sort_all)
    ImageView ivSortAll;//列表显示样式切换
    private SearchOrdinaryAdapter adapterOrdinary;//飞鱼优惠券搜索Adapter
    private SearchSuperAdapter adapterSuper;//超级搜索Adapter
    LoadingDialog2 loadingDialog;//加载框
    /**
     * Both lists outlive adapter rebuilds, because setAdapter wraps the same list objects, so
     * toggling the layout keeps the loaded items.
     */
    private List<SearchOrdinaryBean.DataBean> dataOrdinary = new ArrayList<>();
    private List<SearchSuperBean.DataBean> dataSuper = new ArrayList<>();
    private SearchGoodsImpl search;//P层对象
    /**
     * Chooses which list onLoadMore measures. It is set together with searchType in initView and
     * in the mode-tab clicks.
     */
    boolean isSelectSuper = false;//是否选择了超级搜索
    String searchType = "fy";//搜索类型
    String param = "";//搜索参数
    String sortOrdinary = "";//优惠券搜索排序方式
    /**
     * Load-more raises this by one, and search() sets it back to 1.
     */
    int page = 1;//页号
    /**
     * Only ordinary results update this (_onNextOrdinary). search() sets it back to 1 before a new
     * first-page request.
     */
    int minId = 1;//分页Id
    Drawable sort_cheap, close1, close;//关闭不同布局图片切换
    /**
     * These three counters are click counts whose parity picks the tab state (odd or even).
     * close() zeroes the counters of the other tabs, so a tab reached from another tab always
     * starts at its first state.
     */
    private int sortAll = 0;//综合排序点击标识
    private int sortCheap = 0;//价格排序点击标识
    private int sortSales = 0;//销量排序点击标识
    /**
     * Guards onWindowFocusChanged, so the loading dialog is shown on the first focus change only
     * and not on every later one.
     */
    boolean loadingShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public int getPageSize() {
        // The load-more check in refresh_Up compares against this same constant.
        return BaseConstants.PAGE_SIZE;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view, so every request reads its parameters
        // through the getters below at call time.
        search = new SearchGoodsImpl(this, this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(!loadingShown){
            // Marks the dialog as shown, so later focus changes, such as returning from another
            // window, do not show it again.
            loadingDialog.show(loadingDialog);
            loadingShown = true;

        }
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "", R.color.white);
        loadingDialog = new LoadingDialog2(this);
        // Any value other than "fy", including null, selects super mode in the branch below.
        // search() itself only issues a request for "fy" or "super".
        searchType = getIntent().getStringExtra("searchType");
        param = getIntent().getStringExtra("SearchName");
        // Runs before the first request, so the adapter that the result callback notifies already
        // exists for the chosen mode.
        setAdapter();
        refresh_Up();
        //搜索类型
        if ("".equals(searchType) || !"fy".equals(searchType)) {
            isSelectSuper = true;
            tvFishSearch.setTextColor(getResources().getColor(R.color.text_black_333));
            tvSuperSearch.setTextColor(getResources().getColor(R.color.red_search));
            search.searchSuper(Constants.REFRESH_PULL);

        } else {
            isSelectSuper = false;
            tvFishSearch.setTextColor(getResources().getColor(R.color.red_search));
            tvSuperSearch.setTextColor(getResources().getColor(R.color.text_black_333));
            search.searchOrdinary(Constants.REFRESH_PULL);

        }
        // Picking an option hides the panel, zeroes the combined-tab counter so its next click
        // opens the panel again, and reloads from page one with the new sort code.
        rgSortAll.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_commission_more:
                    sortOrdinary = "6";
                    break;
                case R.id.rb_coupon_less:
                    sortOrdinary = "1";
                    break;
                case R.id.rb_coupon_more:
                    sortOrdinary = "1";
                    break;
                case R.id.rb_together:
                    sortOrdinary = "0";
                    break;
            }
            llSort.setVisibility(View.GONE);
            sortAll = 0;
            search();
        });
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.iv_delete, R.id.iv_left, R.id.tv_super_search, R.id.tv_fish_search, R.id.iv_back_top, R.id.tv_search
            , R.id.tv_sort_all, R.id.tv_sort_cheap, R.id.tv_sort_sales, R.id.view_alpha, R.id.iv_sort_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clears only the input box. The param that was last searched stays, so mode
                // switches still search with it.
                etTitle.getText().clear();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_super_search:
                isSelectSuper = true;
                tvFishSearch.setTextColor(getResources().getColor(R.color.text_black_333));
                tvSuperSearch.setTextColor(getResources().getColor(R.color.red_search));
                searchType = "super";
                // Rebuilds the adapter for the new mode before searching, because only the adapter
                // matching searchType is bound to the list.
                setAdapter();
                // A mode switch re-searches only when a keyword was already searched. An empty
                // param just swaps the adapter.
                if (!"".equals(param)) {
                    search();
                }
                break;
            case R.id.tv_fish_search:
                isSelectSuper = false;
                tvFishSearch.setTextColor(getResources().getColor(R.color.red_search));
                tvSuperSearch.setTextColor(getResources().getColor(R.color.text_black_333));
                searchType = "fy";
                setAdapter();
                if (!"".equals(param)) {
                    search();
                }
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
            case R.id.tv_search:
                // The keyword is copied into param only on a non-empty search. Empty input shows a
                // toast and keeps the previous keyword.
                if (!etTitle.getText().toString().isEmpty()) {
                    param = etTitle.getText().toString();
                    search();
                } else {
                    ToastUtils.showShortToast(this, "请输入搜索内容");
                }
                break;
            case R.id.tv_sort_all:
                //综合排序
                sortAll = sortAll + 1;
                // The count decides the state: for example, the first click makes it 1 (odd), so
                // the panel opens, and the second makes it 2 (even), so the arrow goes back to its
                // closed icon. close(1) then sets the panel's visibility from the same parity.
                if (sortAll % 2 == 1) {
                    //展开综合排序组件
                    tvSortAll.setTextColor(getResources().getColor(R.color.red_ff));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_select_drop);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSortAll.setCompoundDrawables(null, null, drawable, null);
                    llSort.setVisibility(View.VISIBLE);
                } else {
                    // close1 here is the drawable loaded by the previous close() call. The odd
                    // branch always runs first, so that call has already happened.
                    tvSortAll.setCompoundDrawables(null, null, close1, null);
                }
                close(1);
                break;
            case R.id.tv_sort_sales:
                //销量排序
                sortSales = sortSales + 1;
                tvSortSales.setTextColor(getResources().getColor(R.color.red_ff));
                // Odd clicks send sort code "2" with the drop icon, and even clicks send "3" with
                // the up icon. For example, three clicks in a row send "2", "3", "2".
                if (sortSales % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sortOrdinary = "2";

                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sortOrdinary = "3";

                }
                // 这一步必须要做,否则不会显示.
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortSales.setCompoundDrawables(null, null, sort_cheap, null);
                // close(3) zeroes the combined and price counters, so the next price click starts
                // again at its odd state.
                close(3);
                search();
                break;
            case R.id.tv_sort_cheap:
                //价格筛选
                sortCheap = sortCheap + 1;
                tvSortCheap.setTextColor(getResources().getColor(R.color.red_ff));
                // Odd clicks send sort code "5" and even clicks send "4". close(2) then zeroes the
                // combined and sales counters.
                if (sortCheap % 2 == 1) {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_drop);
                    sortOrdinary = "5";

                } else {
                    sort_cheap = getResources().getDrawable(R.drawable.icon_sort_up);
                    sortOrdinary = "4";

                }
                // 这一步必须要做,否则不会显示.
                sort_cheap.setBounds(0, 0, sort_cheap.getMinimumWidth(), sort_cheap.getMinimumHeight());
                tvSortCheap.setCompoundDrawables(null, null, sort_cheap, null);
                close(2);
                search();
                break;
            case R.id.view_alpha:
                llSort.setVisibility(View.GONE);
                tvSortAll.setTextColor(getResources().getColor(R.color.gray_666));
                // Tapping the overlay hides the panel and resets the combined tab's colour and
                // icon. It also resets sortAll, so the next click on that tab opens the panel again.
                sortAll = 0;
                close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
                // 这一步必须要做,否则不会显示.
                close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
                tvSortAll.setCompoundDrawables(null, null, close1, null);
                break;
            case R.id.iv_sort_all:
        //切换列表/网格显示样式
        Hawk.put("list_display", Hawk.get("list_display", 1) + 1);
        // Hawk keeps list_display between launches. Each click adds one, and setAdapter reads its
        // parity: for example, the default 1 gives one column, and 2 gives two columns.
        setAdapter();

                break;
            default:
                break;
        }
    }

    @Override
    public void _onNextOrdinary(SearchOrdinaryBean bean, int loadType) {
        // An empty page hides the list and shows the empty layout; an empty load-more page only
        // ends the list.
        if (bean.getData().size() == 0 && loadType != Constants.REFRESH_LOAD_MORE) {
            llNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            // min_id from the response is stored so the presenter can read it through getMinId for
            // the next page.
            minId = bean.getMin_id();
            if (loadType != Constants.REFRESH_LOAD_MORE) {
                //非加载更多,刷新数据
                dataOrdinary.clear();
            }
            dataOrdinary.addAll(bean.getData());
            adapterOrdinary.notifyDataSetChanged();
        }
    }

    @Override
    public void _onNextSuper(SearchSuperBean bean, int loadType) {
        if (bean.getData().size() == 0 && loadType != Constants.REFRESH_LOAD_MORE) {
            llNull.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            // A refresh or first search replaces the list, and a load-more appends to it. The
            // super path never updates minId.
            if (loadType != Constants.REFRESH_LOAD_MORE) {
                //非加载更多,刷新数据
                dataSuper.clear();
            }
            dataSuper.addAll(bean.getData());
            adapterSuper.notifyDataSetChanged();

        }
    }

    @Override
    public String getSign() {
        // Reads the stored sign from Hawk at each request. Without a stored value, Hawk.get
        // returns null.
        return Hawk.get("sign");
    }

    @Override
    public String getParam() {
        return param;
    }

    @Override
    public String getType() {
        return searchType;
    }

    @Override
    public String getSort() {
        // An empty sort falls back to "0", the same code the combined option in the sort panel
        // sets.
        if ("".equals(sortOrdinary) || sortOrdinary == null) {
            sortOrdinary = "0";
        }
        return sortOrdinary;
    }

    @Override
    public int getMinId() {
        return minId;
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void refreshComplete() {
        // Every end path of a request dismisses the dialog, because search() and onLoadMore show
        // it before the request.
        loadingDialog.dismiss();
        mTkRefresh.finishRefreshing();
    }

    @Override
    public void noData() {
        loadingDialog.dismiss();
        llNull.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
        // Uses the same rule as initView to pick the message: "fy" gets the coupon message, and
        // any other type gets the general one.
        if ("".equals(searchType) || !"fy".equals(searchType)) {
            tvNull.setText(R.string.search_null_all);
        } else {
            tvNull.setText(R.string.search_null_quan);
        }
    }

    @Override
    public void loadMoreComplete() {
        loadingDialog.dismiss();
        mTkRefresh.finishLoadmore();
    }

    private void search() {
        // Resets both paging cursors, so every call to search() asks for the first page and the
        // result replaces the current list.
        page = minId = 1;
        //搜索类型
        if (!"".equals(searchType) && "fy".equals(searchType)) {
            // The dialog is shown only in the branches that issue a request. With any other
            // searchType, nothing is shown or requested.
            loadingDialog.show(loadingDialog);
            search.searchOrdinary(Constants.REFRESH_PULL);
        } else if (!"".equals(searchType) && "super".equals(searchType)) {
            loadingDialog.show(loadingDialog);
            search.searchSuper(Constants.REFRESH_PULL);

        }
    }

    private void setAdapter() {
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);

        // The parity of list_display picks the layout: odd gives one column with item_active rows,
        // and even gives two columns with item_home_goods cells. Both layouts use the same data
        // lists.
        if (Hawk.get("list_display", 1) % 2 == 1) {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

            if (!"".equals(searchType) && "fy".equals(searchType)) {
                // A new adapter is built on each call, so the adapter fields always point to the
                // adapter currently bound to rvList.
                adapterOrdinary = new SearchOrdinaryAdapter(R.layout.item_active, dataOrdinary);
                rvList.setAdapter(adapterOrdinary);
            } else {
                adapterSuper = new SearchSuperAdapter(R.layout.item_active, dataSuper);
                rvList.setAdapter(adapterSuper);
            }
        } else {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            if (!"".equals(searchType) && "fy".equals(searchType)) {
                adapterOrdinary = new SearchOrdinaryAdapter(R.layout.item_home_goods, dataOrdinary);
                rvList.setAdapter(adapterOrdinary);

            } else {
                adapterSuper = new SearchSuperAdapter(R.layout.item_home_goods, dataSuper);
                rvList.setAdapter(adapterSuper);

            }
        }
        rvList.setFocusable(false);
    }

    /**
     * 下拉刷新部分
     */
    private void refresh_Up() {
        //head头部
        final ProgressLayout header = new ProgressLayout(this);
        // The header cycles through these three colours while the pull-to-refresh spinner runs.
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.red_bg),
                ContextCompat.getColor(this, R.color.colorPink3), ContextCompat.getColor(this, R.color.Green));
        //设置下拉刷新的View
        mTkRefresh.setHeaderView(header);
        //设置刷新和加载更多的监听
        mTkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // search() starts again from the first page, so a pull-to-refresh reloads it.
                search();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the size check. A load-more that ends early still
                // leaves page one higher, until search() resets it.
                page = page + 1;
                // Fewer than 10 items means the last page was short, so load-more ends without a
                // request. PAGE_SIZE is what getPageSize() asks for.
                if ((isSelectSuper ? dataSuper : dataOrdinary).size() < BaseConstants.PAGE_SIZE) {
                    // The check measures the whole accumulated list, not just the last page. For
                    // example, a first page shorter than PAGE_SIZE stops load-more, but once the
                    // list holds a full page, every load-more sends a request.
                    mTkRefresh.finishLoadmore();
                    return;
                }
                loadingDialog.show(loadingDialog);
                // The request follows searchType, while the size check above follows
                // isSelectSuper. Both are set together, so they pick the same mode.
                if (!"".equals(searchType) && "fy".equals(searchType)) {
                    search.searchOrdinary(Constants.REFRESH_LOAD_MORE);
                } else if (!"".equals(searchType) && "super".equals(searchType)) {
                    search.searchSuper(Constants.REFRESH_LOAD_MORE);

                }
            }
        });
    }


    /**
     * @param number 点击那个标签关闭其它标签
     */
    private void close(int number) {
        //初始化参数
        close1 = getResources().getDrawable(R.drawable.icon_select_drop_no);
        // 这一步必须要做,否则不会显示.
        close1.setBounds(0, 0, close1.getMinimumWidth(), close1.getMinimumHeight());
        close = getResources().getDrawable(R.drawable.icon_select_up_drop);
        //  这一步必须要做,否则不会显示.
        close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());

        // Runs after every sort-tab click. It loads the closed-state icons, then grays out and
        // resets the other two tabs. The argument names the clicked tab: 1 is combined, 2 is
        // price, and any other value is sales.
        if (number == 1) {
            sortCheap = 0;
            sortSales = 0;
            tvSortCheap.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setTextColor(getResources().getColor(R.color.gray_666));
            tvSortSales.setCompoundDrawables(null, null, close, null);
            tvSortCheap.setCompoundDrawables(null, null, close, null);
            // Only the combined-sort tab's opening click leaves the sort panel open; its closing
            // click and choosing price or sales hide it.
            llSort.setVisibility(sortAll % 2 == 1 ? View.VISIBLE : View.GONE);
        } else if (number == 2) {
            // Choosing price or sales zeroes the combined counter and hides the panel, so the next
            // combined click opens it again.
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


}
