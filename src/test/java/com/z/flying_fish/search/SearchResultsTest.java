/*
 * Exercises SearchGoodsActivity against the backend's goods, with the keyword and search kind
 * passed as the SearchName and searchType extras. open builds the activity and keeps its rv_list
 * in a field. firstIs waits until the first row has a given title, and click taps a view of the
 * activity by id. Each test opens its own activity, with frames paused and user 1 logged in
 * beforehand. The checks cover the sort tabs, the combined-sort panel, list and grid layouts,
 * paging and the empty states.
 */
package com.z.flying_fish.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.Ui;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;
import com.z.flying_fish.ui.search.activity.SearchGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    private SearchGoodsActivity activity;
    private RecyclerView list;

    @Before
    public void login() throws Exception {
        ShadowChoreographer.setPaused(true);
        Backend.login("13800000001", "fish1234");
    }

    private void open(String keyword, String type) throws Exception {
        activity = Robolectric.buildActivity(SearchGoodsActivity.class, new Intent()
                .putExtra("SearchName", keyword).putExtra("searchType", type)).setup().get();
        list = activity.findViewById(R.id.rv_list);
        Ui.idle();
    }

    private void firstIs(String goodsTitle) throws Exception {
        // The count is tested first so no row is read before the reply fills the adapter, and the
        // wait ends only on the expected title, so a first row left over from the previous sort
        // cannot pass.
        Ui.until(() -> list.getAdapter().getItemCount() > 0 && goodsTitle.equals(Ui.text(list, 0, R.id.tv_content)));
    }

    private void click(int id) {
        Ui.click(activity.findViewById(id));
    }

    @Test
    public void couponSearchSortsSwitchesListAndGridAndStopsAtAShortList() throws Exception {
        open("包", "fy");
        firstIs("大容量双肩包 防水电脑包");
        // There are only 3 coupon results, so the load more further down adds none.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("20寸万向轮行李箱 登机箱", Ui.text(list, 1, R.id.tv_content));
        assertEquals("天猫价 ", Ui.text(list, 0, R.id.tv_old_money_which));
        assertEquals("已售4150", Ui.text(list, 0, R.id.tv_sales));

        // Each sort tab asks for a new order and the first row shows the result: sorting by sales
        // puts 坚果大礼包 first.
        click(R.id.tv_sort_sales);
        firstIs("坚果大礼包 1.5kg");
        click(R.id.tv_sort_cheap);
        firstIs("20寸万向轮行李箱 登机箱");
        // A second tap on the price tab flips its order, so 坚果大礼包 becomes the first row again.
        click(R.id.tv_sort_cheap);
        firstIs("坚果大礼包 1.5kg");
        // tv_sort_all opens the ll_sort panel of combined options rather than sorting directly.
        click(R.id.tv_sort_all);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sort).getVisibility());
        click(R.id.rb_coupon_more);
        firstIs("20寸万向轮行李箱 登机箱");
        click(R.id.tv_sort_all);
        // Choosing an option closes the panel; sorted by commission, the bag comes first and the
        // nuts second.
        click(R.id.rb_commission_more);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sort).getVisibility());
        firstIs("大容量双肩包 防水电脑包");
        assertEquals("坚果大礼包 1.5kg", Ui.text(list, 1, R.id.tv_content));

        // iv_sort_all switches the StaggeredGridLayoutManager between 2 columns and 1 while
        // keeping the same 3 items.
        click(R.id.iv_sort_all);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        click(R.id.iv_sort_all);
        assertEquals(1, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        ((TwinklingRefreshLayout) activity.findViewById(R.id.tk_refresh)).startLoadMore();
        Ui.idle();
        assertEquals(3, list.getAdapter().getItemCount());

        Ui.text(list, 0, R.id.tv_content);
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // 1014 is the goods id of the first row.
        assertEquals("1014", next.getStringExtra("gid"));
    }

    @Test
    public void theCombinedSortTabOpensAndClosesItsPanel() throws Exception {
        open("包", "fy");
        View panel = activity.findViewById(R.id.ll_sort);
        TextView tab = activity.findViewById(R.id.tv_sort_all);
        click(R.id.tv_sort_all);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A second tap closes the panel and turns the arrow on the right (compound drawable 2)
        // back to icon_select_drop_no.
        click(R.id.tv_sort_all);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.icon_select_drop_no, shadowOf(tab.getCompoundDrawables()[2]).getCreatedFromResId());
        click(R.id.tv_sort_all);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping view_alpha also closes the panel, which is why the next tab tap opens it again
        // rather than closing it.
        click(R.id.view_alpha);
        click(R.id.tv_sort_all);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.rb_coupon_more);
        firstIs("20寸万向轮行李箱 登机箱");
        click(R.id.tv_sort_all);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void superSearchLoadsMoreUntilTheEndAndShowsTheEmptyState() throws Exception {
        open("旗舰店", "super");
        // The first page has 10 items, the second load adds 4 (14 in all) and the third adds
        // nothing, so paging stops there.
        Ui.until(() -> list.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = activity.findViewById(R.id.tk_refresh);
        refresh.startLoadMore();
        Ui.until(() -> list.getAdapter().getItemCount() == 14);
        refresh.startLoadMore();
        Ui.idle();
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Refresh starts again from the first page, back to 10 items.
        refresh.startRefresh();
        Ui.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The same keyword in the fish search finds nothing, so ll_null shows and the list is
        // hidden.
        Ui.click(activity.findViewById(R.id.tv_fish_search));
        Ui.until(() -> activity.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        Ui.click(activity.findViewById(R.id.tv_super_search));
        Ui.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
        ((EditText) activity.findViewById(R.id.et_title)).setText("无此商品");
        click(R.id.tv_search);
        Ui.until(() -> activity.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);

        // With the sign removed the search fails, and the empty message depends on the search
        // kind: super and fish search each have their own text.
        Hawk.delete("sign");
        ((EditText) activity.findViewById(R.id.et_title)).setText("耳机");
        click(R.id.tv_search);
        Ui.until(() -> "没有找到相关商品，换个关键词试试".equals(((TextView) activity.findViewById(R.id.tv_null)).getText().toString()));
        Ui.click(activity.findViewById(R.id.tv_fish_search));
        Ui.until(() -> "没有找到相关优惠券，试试超级搜索".equals(((TextView) activity.findViewById(R.id.tv_null)).getText().toString()));
    }
}
