/*
 * Checks the goods lists of the women tab, SortGoodsActivity, BrandActivity and ActiveActivity
 * against the backend. ids() turns a list into its comma-joined goods ids. Each sort tap is then
 * awaited with until() until the order it should give appears. The load-more helpers start
 * TwinklingRefreshLayout's load-more: one checks that a page past the end changes nothing, and one
 * checks that a refused load-more ends. The list/grid switch is stored in Hawk under list_display
 * and read by the other list screens.
 */
package com.z.flying_fish.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.search.SearchOrdinaryAdapter;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.home.activity.ActiveActivity;
import com.z.flying_fish.ui.home.activity.BrandActivity;
import com.z.flying_fish.ui.home.activity.SortGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Goods lists: sort codes, paging by min_id and the list/grid switch. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends HomeBase {

    /**
     * Joins goods_id values in adapter order, with no comma before the first. An empty adapter
     * gives "". The list must hold a SearchOrdinaryAdapter.
     */
    static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (SearchOrdinaryBean.DataBean goods : ((SearchOrdinaryAdapter) list.getAdapter()).getData()) {
            ids.append(ids.length() == 0 ? "" : ",").append(goods.getGoods_id());
        }
        return ids.toString();
    }

    /**
     * No idle after the tap: until() runs the looper until the reply with the expected order is
     * shown. For example, tapping tv_sort_cheap on the women tab waits for 1001,1003,1002.
     */
    static void tapUntil(View root, int id, RecyclerView list, String expected) throws Exception {
        root.findViewById(id).performClick();
        until(() -> expected.equals(ids(list)));
    }

    /** An empty load-more page past the last goods ends the list and keeps what it shows. */
    static void loadMoreKeeps(View root, RecyclerView list) throws Exception {
        String shown = ids(list);
        ((TwinklingRefreshLayout) root.findViewById(R.id.tk_refresh)).startLoadMore();
        // The sleep gives the backend thread time to answer before idle() runs the reply. The list
        // must then stay visible and keep the same ids.
        Thread.sleep(500);
        idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(shown, ids(list));
    }

    /** A load-more that the server refuses (a stale login) ends: its spinner goes. */
    static void refusedLoadMoreEnds(View root) throws Exception {
        TwinklingRefreshLayout refresh = root.findViewById(R.id.tk_refresh);
        View spinner = null;
        // Takes the last ProgressBar child of the refresh layout as the load-more spinner. If
        // there is none, spinner stays null and 409 throws.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar) {
                spinner = refresh.getChildAt(i);
            }
        }
        // The backend refuses a stale sign, and the app then removes sign from Hawk, which is what
        // until() waits for.
        Hawk.put("sign", "stale");
        refresh.startLoadMore();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        until(() -> !Hawk.contains("sign"));
        assertEquals(View.GONE, spinner.getVisibility());
        // Logs in again so the next screen in the same test sends a valid sign.
        Backend.login("13800000001", "fish1234");
    }

    /**
     * Works only while the list uses a StaggeredGridLayoutManager. Its span count is 1 in list
     * mode and 2 in grid mode.
     */
    static int columns(RecyclerView list) {
        return ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    private View womenTab() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.home_more_tab_layout);
        // 17 tabs means the categories have loaded: 推荐 and 16 categories.
        until(() -> tabs.getTabCount() == 17);
        ViewPager pager = main.findViewById(R.id.vp_content);
        pager.setCurrentItem(1);
        // Page 1 of the pager is the women category. Its fragment's view holds the list, which
        // starts in the default order.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        until(() -> "1001,1002,1003".equals(ids(page.findViewById(R.id.rv_list))));
        return page;
    }

    @Test
    public void categoryTabSortsByPriceSalesAndCommission() throws Exception {
        View page = womenTab();
        RecyclerView list = page.findViewById(R.id.rv_list);
        tapUntil(page, R.id.tv_sort_cheap, list, "1001,1003,1002");
        // A second tap of the same sort gives the reverse order, 1002,1003,1001.
        tapUntil(page, R.id.tv_sort_cheap, list, "1002,1003,1001");
        tapUntil(page, R.id.tv_sort_sales, list, "1002,1001,1003");
        // tv_sort_all opens the ll_sort panel, and picking a radio choice in it closes the panel
        // again.
        page.findViewById(R.id.tv_sort_all).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sort).getVisibility());
        tapUntil(page, R.id.rb_commission_more, list, "1002,1003,1001");
        assertEquals(View.GONE, page.findViewById(R.id.ll_sort).getVisibility());
        // rb_together gives back the default order 1001,1002,1003.
        tapUntil(page, R.id.rb_together, list, "1001,1002,1003");
        loadMoreKeeps(page, list);
    }

    @Test
    public void listGridSwitchIsKeptForTheOtherLists() throws Exception {
        View page = womenTab();
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertEquals(1, columns(list));
        // In list mode the row names the old price's source. After the switch the label is blank
        // and list_display holds 2.
        assertEquals("天猫价 ", ((TextView) item(list, 0).findViewById(R.id.tv_old_money_which)).getText());
        page.findViewById(R.id.iv_sort_all).performClick();
        idle();
        assertEquals(2, columns(list));
        assertEquals(2, (int) Hawk.get("list_display"));
        assertEquals("", ((TextView) item(list, 0).findViewById(R.id.tv_old_money_which)).getText());

        // SortGoodsActivity opens in two columns because list_display is 2. Switching it back
        // stores 3 and gives one column.
        SortGoodsActivity sorted = start(SortGoodsActivity.class, new Intent().putExtra("type", "女装"));
        RecyclerView other = sorted.findViewById(R.id.rv_list);
        assertEquals(2, columns(other));
        sorted.findViewById(R.id.iv_sort_all).performClick();
        assertEquals(1, columns(other));
        assertEquals(3, (int) Hawk.get("list_display"));
    }

    @Test
    public void sortGoodsScreenShowsTheTypeAndSorts() throws Exception {
        Activity sorted = start(SortGoodsActivity.class, new Intent().putExtra("type", "女装"));
        // The type passed in the intent appears as the second child of the title bar.
        assertEquals("女装", ((TextView) ((android.view.ViewGroup) sorted.findViewById(R.id.title_bar)).getChildAt(1)).getText());
        RecyclerView list = sorted.findViewById(R.id.rv_list);
        until(() -> "1001,1002,1003".equals(ids(list)));
        View root = sorted.getWindow().getDecorView();
        tapUntil(root, R.id.tv_sort_cheap, list, "1001,1003,1002");
        tapUntil(root, R.id.tv_sort_cheap, list, "1002,1003,1001");
        tapUntil(root, R.id.tv_sort_sales, list, "1002,1001,1003");
        // On this screen a second sales tap also reverses the order: 1002,1001,1003 becomes
        // 1003,1001,1002.
        tapUntil(root, R.id.tv_sort_sales, list, "1003,1001,1002");
        tapUntil(root, R.id.rb_commission_more, list, "1002,1003,1001");
        loadMoreKeeps(root, list);
    }

    @Test
    public void sortGoodsScreenClosesTheSortPanelOnASecondTapOfAll() {
        Activity sorted = start(SortGoodsActivity.class, new Intent().putExtra("type", "女装"));
        TextView all = sorted.findViewById(R.id.tv_sort_all);
        click(all);
        assertEquals(View.VISIBLE, sorted.findViewById(R.id.ll_sort).getVisibility());
        click(all);
        assertEquals(View.GONE, sorted.findViewById(R.id.ll_sort).getVisibility());
        // Closing the panel also turns the All label back to gray_666.
        assertEquals(sorted.getResources().getColor(R.color.gray_666), all.getCurrentTextColor());
    }

    @Test
    public void aRefusedRequestEndsTheLoadMoreAndTheSortDialog() throws Exception {
        Activity brand = start(BrandActivity.class, new Intent().putExtra("type", "brand"));
        // The brand list's first page holds 10 goods.
        until(() -> ((RecyclerView) brand.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 10);
        refusedLoadMoreEnds(brand.getWindow().getDecorView());

        ActiveActivity active = start(ActiveActivity.class, new Intent().putExtra("type", "sales"));
        idle();
        // The idle above lets the first page's fragment create its view before getView() is read.
        View sales = ((FragmentPagerAdapter) ((ViewPager) active.findViewById(R.id.vp_content)).getAdapter()).getItem(0).getView();
        until(() -> ((RecyclerView) sales.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 10);
        refusedLoadMoreEnds(sales);

        Activity sorted = start(SortGoodsActivity.class, new Intent().putExtra("type", "女装"));
        until(() -> "1001,1002,1003".equals(ids(sorted.findViewById(R.id.rv_list))));
        refusedLoadMoreEnds(sorted.getWindow().getDecorView());
        // A sort tap with a stale sign: once the refusal has removed the sign, the sort's loading
        // dialog must be gone.
        Hawk.put("sign", "stale");
        click(sorted, R.id.tv_sort_cheap);
        until(() -> !Hawk.contains("sign"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sortGoodsScreenToastsAStaleLogin() {
        Hawk.put("sign", "stale");
        start(SortGoodsActivity.class, new Intent().putExtra("type", "女装"));
        // A stale sign when the screen starts ends in the login-expired toast.
        until(() -> "登录过期，请重新登录".equals(toast()));
    }

    @Test
    public void activityTabsPageOnByMinId() throws Exception {
        ActiveActivity active = start(ActiveActivity.class, new Intent().putExtra("type", "sales"));
        TabLayout tabs = active.findViewById(R.id.tab_layout);
        assertEquals(17, tabs.getTabCount());
        ViewPager pager = active.findViewById(R.id.vp_content);
        idle();
        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = all.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 10);
        // The all tab's first page starts with goods 1009.
        assertEquals("1009", ids(list).substring(0, 4));
        ((TwinklingRefreshLayout) all.findViewById(R.id.tk_refresh)).startLoadMore();
        // Load-more pages on by min_id, to 20 goods. Twenty distinct ids show that the second page
        // was not the first page again.
        until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, ids(list).split(",").length);
        assertEquals(20, java.util.Arrays.stream(ids(list).split(",")).distinct().count());

        pager.setCurrentItem(1);
        View women = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The women tab on this screen lists 1002,1001,1003.
        until(() -> "1002,1001,1003".equals(ids(women.findViewById(R.id.rv_list))));
    }

    @Test
    public void brandListPagesAndANewSortStartsAtTheFirstPage() throws Exception {
        Activity brand = start(BrandActivity.class, new Intent().putExtra("type", "brand"));
        RecyclerView list = brand.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) brand.findViewById(R.id.tk_refresh)).startLoadMore();
        // The brand list's second page adds 4 goods, 14 in all.
        until(() -> list.getAdapter().getItemCount() == 14);
        View root = brand.getWindow().getDecorView();
        root.findViewById(R.id.tv_sort_cheap).performClick();
        // A new sort starts again at the first page: 10 goods, beginning 1015,1026.
        until(() -> list.getAdapter().getItemCount() == 10 && ids(list).startsWith("1015,1026,"));
        root.findViewById(R.id.tv_sort_sales).performClick();
        until(() -> ids(list).startsWith("1021,"));
    }
}
