/*
 * Opens the earnings detail screen as user 13800000001 and checks the period pages of its
 * ViewPager, which the tests index as 0 today, 1 this month and 2 last month. page reaches a
 * page's view through the adapter. The figures appear once the newIncomeInfo answer arrives, so
 * each check first waits for a total. The tests also open the rule popups behind the question
 * marks and check a re-created screen.
 */
package com.z.flying_fish.my;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.EarnsDetailActivity;
import com.z.flying_fish.ui.my.activity.RuleExplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.z.flying_fish.Ui.*;
import static org.robolectric.Shadows.shadowOf;

/** Earnings detail by period (EarnsDetailActivity / EarnsDetailFragment, "newIncomeInfo"). */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Before
    public void login() throws Exception {
        Backend.login("13800000001", "fish1234");
    }

    /**
     * Reads the view of the fragment the adapter's getItem gives for index i.
     */
    private static View page(EarnsDetailActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Last month of user 1 (a super partner), from the seeded orders: estimated and settled per level. */
    @Test
    public void lastMonthShowsEachLevelWithRulePopups() {
        // The page extra picks the starting tab; 2 opens last month.
        EarnsDetailActivity activity = Robolectric.buildActivity(EarnsDetailActivity.class,
                new Intent().putExtra("page", 2)).setup().get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        View last = page(activity, 2);
        // Waits for the estimated month total; the settled total is the same because every row's
        // estimated and settled figures match.
        until(() -> text(last, R.id.tv_money_num_moon).equals("50.28"));
        assertEquals("50.28", text(last, R.id.tv_money_num_finish));
        // The today block is hidden outside page 0.
        assertEquals(View.GONE, last.findViewById(R.id.ll_today).getVisibility());
        // Each row is orders and amount estimated, then orders and amount settled, for one level;
        // the amounts add up to the total, 47.60 + 1.66 + 0.40 + 0.62 + 0.00 = 50.28.
        String[][] rows = {
                {"1", "￥47.60", "1", "￥47.60"}, // own orders
                {"1", "￥1.66", "1", "￥1.66"},   // level I
                {"1", "￥0.40", "1", "￥0.40"},   // level II
                {"2", "￥0.62", "2", "￥0.62"},   // super partner share of both
                {"0", "￥0.00", "0", "￥0.00"}};  // subsidy
        // ids lines up with rows cell by cell, so the loop compares all 5 by 4 cells.
        int[][] ids = {
                {R.id.tv_my_order, R.id.tv_my_money, R.id.tv_my_order_finish, R.id.tv_my_money_finish},
                {R.id.tv_one_order, R.id.tv_one_money, R.id.tv_one_order_finish, R.id.tv_one_money_finish},
                {R.id.tv_two_order, R.id.tv_two_money, R.id.tv_two_order_finish, R.id.tv_two_money_finish},
                {R.id.tv_super_order, R.id.tv_super_money, R.id.tv_super_order_finish, R.id.tv_super_money_finish},
                {R.id.tv_subsidy_order, R.id.tv_subsidy_money, R.id.tv_subsidy_order_finish, R.id.tv_subsidy_money_finish}};
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 4; c++) {
                assertEquals(rows[r][c], text(last, ids[r][c]));
            }
        }

        // iv_answer2 opens the settled-month rule popup, and its iv_next closes it.
        click(last.findViewById(R.id.iv_answer2));
        android.widget.PopupWindow rule = popup();
        assertTrue(rule.isShowing());
        assertEquals(activity.getString(R.string.earn_last_moon_new2), text(rule.getContentView(), R.id.tv_title));
        assertEquals(activity.getString(R.string.earn_last_moon_new3), text(rule.getContentView(), R.id.tv_content));
        click(rule.getContentView().findViewById(R.id.iv_next));
        assertFalse(rule.isShowing());

        // The top question mark starts RuleExplainActivity instead of a popup.
        click(activity.findViewById(R.id.iv_answer));
        assertEquals(RuleExplainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen re-created (as after a rotation) shows last month's page as before. */
    @Test
    public void recreatedScreenKeepsLastMonth() {
        ActivityController<EarnsDetailActivity> screen = Robolectric.buildActivity(EarnsDetailActivity.class,
                new Intent().putExtra("page", 2)).setup();
        // recreate destroys and rebuilds the activity; the rebuilt page is found by the tag
        // FragmentPagerAdapter gives its fragments, android:switcher: with the pager id and
        // position.
        screen.recreate();
        View last = screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":2").getView();
        until(() -> text(last, R.id.tv_money_num_moon).equals("50.28"));
        assertEquals(View.GONE, last.findViewById(R.id.ll_today).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_my).getVisibility());
    }

    /** Today shows the day's total alone; each period's question marks open that period's rules. */
    @Test
    public void todayShowsItsTotalOnlyAndEachPeriodItsOwnRules() throws Exception {
        // With no page extra the screen opens on today.
        EarnsDetailActivity activity = Robolectric.buildActivity(EarnsDetailActivity.class).setup().get();
        View today = page(activity, 0);
        // The expected total is read from the server's own newIncomeInfo answer for type 1, so the
        // check follows whatever data it holds.
        String total = Backend.content("newIncomeInfo", "type", "1").getAsJsonObject().get("F_total").getAsString();
        until(() -> text(today, R.id.tv_money_num).equals(total));
        assertEquals(View.VISIBLE, today.findViewById(R.id.ll_today).getVisibility());
        // The month and per-level blocks are hidden on today's page.
        for (int id : new int[]{R.id.ll_this_moon, R.id.ll_my, R.id.ll_one_num, R.id.ll_subsidy}) {
            assertEquals(View.GONE, today.findViewById(id).getVisibility());
        }
        click(today.findViewById(R.id.iv_answer3));
        assertEquals(activity.getString(R.string.earn_today_new), text(popup().getContentView(), R.id.tv_title));
        // a touch above the box closes it
        View root = popup().getContentView();
        // The content view is laid out by hand with the box ll_pop from y 300 to 500 in an
        // 800-high root, so a touch at y 100 lands above the box.
        root.layout(0, 0, 480, 800);
        root.findViewById(R.id.ll_pop).layout(0, 300, 480, 500);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        assertFalse(popup().isShowing());

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // This month shows the per-level block and its own rule texts.
        View month = page(activity, 1);
        assertEquals(View.VISIBLE, month.findViewById(R.id.ll_my).getVisibility());
        click(month.findViewById(R.id.iv_answer1));
        assertEquals(activity.getString(R.string.earn_this_moon_new), text(popup().getContentView(), R.id.tv_title));
        assertEquals(activity.getString(R.string.earn_this_moon_new1), text(popup().getContentView(), R.id.tv_content));
    }
}
