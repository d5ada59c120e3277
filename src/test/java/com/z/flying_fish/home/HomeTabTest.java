/*
 * Checks the home tab of MainActivity against the backend: the category tabs, the recommended grid
 * and its paging, the shortcuts, and the category grid panel. home() waits for the 17 tabs.
 * offlineThenOnline() starts with no active network, so there is one tab, then restores the
 * network and returns the HomeFragment. The last two tests call that fragment's update() and
 * categoryData() directly to check how tabs are built. opens() and the tests read the screens a
 * tap starts through next(main).
 */
package com.z.flying_fish.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.home.activity.ActiveActivity;
import com.z.flying_fish.ui.home.activity.BrandActivity;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;
import com.z.flying_fish.ui.home.activity.HomeFragment;
import com.z.flying_fish.ui.home.activity.SortGoodsActivity;
import com.z.flying_fish.ui.search.activity.SearchActivity;
import com.z.flying_fish.utils.indicator.PointIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen: category tabs, the recommended page and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeBase {

    /**
     * Set by home() or offlineThenOnline(), and read by opens() for the started intents.
     */
    private MainActivity main;

    private MainActivity home() throws Exception {
        main = start(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.home_more_tab_layout);
        until(() -> tabs.getTabCount() == 17);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        return main;
    }

    /** Starts the main screen offline, with the recommended tab alone, and comes back online. */
    private HomeFragment offlineThenOnline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored after the offline start.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        main = start(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.home_more_tab_layout);
        // With no network only the recommended tab is built.
        until(() -> tabs.getTabCount() == 1);
        shadowOf(network).setActiveNetworkInfo(online);
        // Returns the first HomeFragment among the activity's fragments, and fails the test if
        // there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home fragment");
    }

    /**
     * The click records the start at once, so no idle is needed before the intent is read and its
     * class and string extra are checked.
     */
    private void opens(View root, int id, Class<?> screen, String key, String value) {
        root.findViewById(id).performClick();
        Intent intent = next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void recommendedPageShowsBannerAndGoodsAndPagesOnByMinId() throws Exception {
        home();
        RecyclerView grid = main.findViewById(R.id.rv_home_more);
        // 11 rows are the header and 10 goods. item(grid, 1) is the first goods row.
        until(() -> grid.getAdapter().getItemCount() == 11);
        ViewPager banner = main.findViewById(R.id.view_pager);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((PointIndicator) main.findViewById(R.id.point_indicater)).getChildCount());
        View first = item(grid, 1);
        assertEquals("补水保湿面膜 20片装", ((TextView) first.findViewById(R.id.tv_content)).getText());
        assertEquals("已售45600", ((TextView) first.findViewById(R.id.tv_sales)).getText());

        SmartRefreshLayout smart = main.findViewById(R.id.smart);
        smart.autoLoadMore();
        // Each load-more adds 10 rows, to 21 and then 31. The third adds none, so the count stays
        // 31.
        until(() -> grid.getAdapter().getItemCount() == 21);
        smart.autoLoadMore();
        until(() -> grid.getAdapter().getItemCount() == 31);
        smart.autoLoadMore();
        Thread.sleep(300);
        idle();
        assertEquals(31, grid.getAdapter().getItemCount());
        smart.autoRefresh();
        idle();
        // Right after autoRefresh and one idle the grid still holds 31 rows.
        assertEquals(31, grid.getAdapter().getItemCount());

        item(grid, 1).performClick();
        Intent detail = next(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first goods row is goods 1009.
        assertEquals("1009", detail.getStringExtra("gid"));
    }

    @Test
    public void shortcutsAndSearchBarOpenTheirScreens() throws Exception {
        home();
        RecyclerView grid = main.findViewById(R.id.rv_home_more);
        until(() -> grid.getAdapter().getItemCount() == 11);
        // Row 0 is the header, which holds the shortcut buttons.
        View header = item(grid, 0);
        opens(header, R.id.ll_ten_dollar, ActiveActivity.class, "type", "9k9");
        opens(header, R.id.ll_today_new, ActiveActivity.class, "type", "optimal");
        opens(header, R.id.ll_ju, ActiveActivity.class, "type", "ju");
        opens(header, R.id.ll_hic, ActiveActivity.class, "type", "hic");
        opens(header, R.id.iv_sales, ActiveActivity.class, "type", "sales");
        opens(header, R.id.iv_brand, BrandActivity.class, "type", "brand");
        // The search bar in the title opens SearchActivity with searchType fy.
        opens(main.getWindow().getDecorView(), R.id.tv_title, SearchActivity.class, "searchType", "fy");
    }

    @Test
    public void categoryGridOpensTheCategorysGoods() throws Exception {
        home();
        View all = main.findViewById(R.id.ll_all_sort);
        assertNotNull(((ImageView) main.findViewById(R.id.iv_shop_type)).getDrawable()); // a button that shows
        main.findViewById(R.id.iv_shop_type).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());
        RecyclerView grid = all.findViewById(R.id.rv_sort);
        idle();
        // The panel's grid lists all 17 categories. Position 2 is 男装.
        assertEquals(17, grid.getAdapter().getItemCount());
        item(grid, 2).performClick();
        Intent intent = next(main);
        assertEquals(SortGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("男装", intent.getStringExtra("type"));
        main.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, all.getVisibility());
    }

    @Test
    public void categoryTabListsItsGoodsAndSubCategories() throws Exception {
        home();
        ViewPager pager = main.findViewById(R.id.vp_content);
        pager.setCurrentItem(1);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView goods = page.findViewById(R.id.rv_list);
        // The women tab lists 3 goods and 3 sub-categories. The first sub-category, 女装连衣裙, lists
        // goods 1001 on its own screen.
        until(() -> goods.getAdapter().getItemCount() == 3);
        RecyclerView subs = page.findViewById(R.id.rv_sort);
        assertEquals(3, subs.getAdapter().getItemCount());
        item(subs, 0).performClick();
        Intent intent = next(main);
        assertEquals(SortGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("女装连衣裙", intent.getStringExtra("type"));
        RecyclerView sub = start(SortGoodsActivity.class, intent).findViewById(R.id.rv_list);
        until(() -> "1001".equals(GoodsListTest.ids(sub)));
    }

    @Test
    public void categoriesReplaceTheOfflineTabAndAreNotAddedTwice() throws Exception {
        HomeFragment home = offlineThenOnline();
        TabLayout tabs = main.findViewById(R.id.home_more_tab_layout);
        // update(false) loads the categories in place of the offline tab. A second call must not
        // add them again, so the count stays 17 after the wait.
        home.update(false);
        until(() -> tabs.getTabCount() == 17);
        home.update(false);
        Thread.sleep(300);
        idle();
        assertEquals(17, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("文体", tabs.getTabAt(16).getText());
    }

    @Test
    public void aCategoryWithoutSubCategoriesGetsNoPageAndTheGridShowsNewCategories() throws Exception {
        HomeFragment home = offlineThenOnline();
        View all = main.findViewById(R.id.ll_all_sort);
        RecyclerView grid = all.findViewById(R.id.rv_sort);
        // click() opens the grid panel once, with an idle, before it is closed and the categories
        // change.
        click(main.findViewById(R.id.iv_shop_type));
        main.findViewById(R.id.iv_close).performClick();
        JsonArray categories = Backend.content("getCategory").getAsJsonArray();
        // Empties the sub-category list of the category at index 2, 男装.
        categories.get(2).getAsJsonObject().add("sub", new JsonArray()); // 男装
        home.categoryData(new Gson().<List<CategoryBean>>fromJson(categories, new TypeToken<List<CategoryBean>>() {
        }.getType()));
        idle();

        TabLayout tabs = main.findViewById(R.id.home_more_tab_layout);
        // The category without sub-categories gets neither tab nor page, which leaves 16 tabs and
        // moves 内衣 to index 2.
        assertEquals(16, tabs.getTabCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter();
        assertEquals("内衣", tabs.getTabAt(2).getText());
        assertEquals("内衣", pages.getItem(2).getArguments().getString("title"));
        // Each category page is a child fragment of the home fragment.
        assertSame(home, pages.getItem(1).getParentFragment()); // the pages are the home tab's own

        click(main.findViewById(R.id.iv_shop_type));
        // After reopening, the grid has a holder at position 2, so its adapter was told of the new
        // categories.
        assertNotNull(grid.findViewHolderForAdapterPosition(2)); // the grid was told of them
    }
}
