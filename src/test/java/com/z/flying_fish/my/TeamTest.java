/*
 * Drives the team screen under Robolectric and checks how the server's team data appears on
 * screen. Each test logs in again through Backend, so no test depends on another's state. open
 * logs in, builds MyTeamActivity and waits for its three level tabs. tab then selects a pager
 * page, lays it out and returns that page's rv_team list once it has rows. The tests expand a
 * member, which inserts a detail row right below it, tap again to remove that row, read the lists
 * after the activity is re-created, and check the empty view.
 */
package com.z.flying_fish.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The team by level (MyTeamActivity / MyTeamFragment, "newTeamList") with member details ("newMemberInfo"). */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    private static RecyclerView tab(MyTeamActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        pager.setCurrentItem(i);
        layout(pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_team);
        // This waits for at least one row, so the helper cannot serve a level with no members; the
        // empty case is read through ll_null instead.
        until(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    private static MyTeamActivity open(String phone, String password) throws Exception {
        Backend.login(phone, password);
        MyTeamActivity activity = Robolectric.setupActivity(MyTeamActivity.class);
        TabLayout tabs = activity.findViewById(R.id.my_team_tab_layout);
        // Three tabs means the team reply has been applied: I级, II级 and 全部, each with its member
        // count.
        until(() -> tabs.getTabCount() == 3);
        return activity;
    }

    /** User 1 invited 2 and 4; 2 invited 3. */
    @Test
    public void teamByLevelWithMemberDetails() throws Exception {
        MyTeamActivity activity = open("13800000001", "fish1234");
        TabLayout tabs = activity.findViewById(R.id.my_team_tab_layout);
        // The counts follow the invitations: level one holds users 2 and 4 (2), level two holds
        // user 3 (1), and all holds 3.
        assertEquals("I级(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("II级(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("全部(3)", tabs.getTabAt(2).getText().toString());
        assertEquals("我的邀请人：无", text(activity.getWindow().getDecorView(), R.id.tv_my_top));
        assertEquals("团队总共人数 3", text(activity.getWindow().getDecorView(), R.id.tv_my_team));

        RecyclerView one = tab(activity, 0);
        assertEquals(2, one.getAdapter().getItemCount());
        // User 4 (鱼四) is listed before user 2 (小鱼二号).
        View newest = one.getChildAt(0);
        assertEquals("鱼四", text(newest, R.id.tv_parent_name));
        assertEquals("138****0004", text(newest, R.id.tv_parent_phone));
        assertEquals("¥ 23.25", text(newest, R.id.tv_parent_money));
        assertEquals("小鱼二号", text(one.getChildAt(1), R.id.tv_parent_name));

        // user 4's order of this month brings user 1 (a super partner) 20% + 5% of its income
        click(newest.findViewById(R.id.container));
        // Expanding inserts one detail row directly below the tapped member, so 2 rows become 3
        // and the detail row sits at child 1.
        until(() -> one.getAdapter().getItemCount() == 3);
        layout(one);
        View detail = one.getChildAt(1);
        assertEquals("1", text(detail, R.id.tv_moon_order));
        // By the comment above, 1.86 is 25% of an order income of 7.44.
        assertEquals("1.86", text(detail, R.id.tv_moon_money));
        assertEquals("0", text(detail, R.id.tv_last_order));
        assertEquals("0.00", text(detail, R.id.tv_last_money));
        assertEquals("0", text(detail, R.id.tv_people));
        // The expected time is day 5 of the month before the run's month at 10:00, in LocalDate's
        // yyyy-MM-dd form, so the check moves with the clock instead of naming a fixed date.
        assertEquals(LocalDate.now().withDayOfMonth(1).minusMonths(1).withDayOfMonth(5) + " 10:00", text(detail, R.id.tv_time));
        // A second tap on the same member removes its detail row at once, back to 2 rows.
        click(newest.findViewById(R.id.container));
        assertEquals(2, one.getAdapter().getItemCount());

        RecyclerView two = tab(activity, 1);
        assertEquals(1, two.getAdapter().getItemCount());
        assertEquals("鱼三", text(two.getChildAt(0), R.id.tv_parent_name));

        click(activity.findViewById(R.id.iv_search));
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.ll_search));
        assertFalse(popup().isShowing());
    }

    /** Each detail row goes in under its own member, whichever is opened first. */
    @Test
    public void detailRowsFollowTheirMembers() throws Exception {
        RecyclerView all = tab(open("13800000001", "fish1234"), 2);
        assertEquals(3, all.getAdapter().getItemCount());
        // On the 全部 tab the order is 鱼四, 鱼三, 小鱼二号; this opens the last one, which puts a detail
        // row at position 3.
        click(all.getChildAt(2).findViewById(R.id.container));
        until(() -> all.getAdapter().getItemCount() == 4);
        layout(all); // the list scrolled to the new row
        // Opening 鱼四 second inserts a row at position 1 and pushes the earlier detail row to
        // position 4, as the names array below expects.
        click(all.getChildAt(0).findViewById(R.id.container));
        until(() -> all.getAdapter().getItemCount() == 5);
        layout(all);
        String[] names = {"鱼四", null, "鱼三", "小鱼二号", null};
        for (int i = 0; i < 5; i++) {
            // Detail rows have no tv_parent_name view, which is how a null entry is told apart
            // from a member.
            assertEquals(names[i] != null, all.getChildAt(i).findViewById(R.id.tv_parent_name) != null);
            if (names[i] != null) {
                assertEquals(names[i], text(all.getChildAt(i), R.id.tv_parent_name));
            }
        }
        assertEquals("1", text(all.getChildAt(4), R.id.tv_people)); // user 2 invited user 3
    }

    /** Two taps on a collapsed member before its details arrive open one detail row, which a tap closes. */
    @Test
    public void doubleTapOpensOneDetailRow() throws Exception {
        RecyclerView one = tab(open("13800000001", "fish1234"), 0);
        View newest = one.getChildAt(0).findViewById(R.id.container);
        // Two direct performClick calls in a row send both requests while the member still reads
        // as collapsed.
        newest.performClick();
        newest.performClick();
        Thread.sleep(500); // both replies are in before the main thread runs
        // Only one detail row may result: 3 rows, not 4.
        until(() -> one.getAdapter().getItemCount() == 3);
        // One tap then closes that row, leaving the two members.
        click(newest);
        assertEquals(2, one.getAdapter().getItemCount());
    }

    /** The screen re-created (as after a rotation) lists each level's members again. */
    @Test
    public void recreatedScreenKeepsItsLevels() throws Exception {
        Backend.login("13800000001", "fish1234");
        ActivityController<MyTeamActivity> screen = Robolectric.buildActivity(MyTeamActivity.class).setup();
        until(() -> ((TabLayout) screen.get().findViewById(R.id.my_team_tab_layout)).getTabCount() == 3);
        // recreate destroys the activity and rebuilds it from its saved state, as on rotation, and
        // screen.get() then returns the new instance, so views are looked up again.
        screen.recreate();
        MyTeamActivity activity = screen.get();
        until(() -> ((TabLayout) activity.findViewById(R.id.my_team_tab_layout)).getTabCount() == 3);
        ViewPager pager = activity.findViewById(R.id.vp_content);
        pager.setCurrentItem(1);
        layout(pager);
        // After re-creation the pages are the fragments that FragmentPagerAdapter restored under
        // its android:switcher:<pager id>:<position> tag, so page 1's list is taken from the
        // FragmentManager by that tag rather than through getItem.
        RecyclerView two = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":1").getView().findViewById(R.id.rv_team);
        until(() -> two.getAdapter().getItemCount() > 0);
        layout(two);
        assertEquals(1, two.getAdapter().getItemCount());
        assertEquals("鱼三", text(two.getChildAt(0), R.id.tv_parent_name));
    }

    /** A user with no invitees sees his inviter and the empty view. */
    @Test
    public void emptyTeamShowsTheEmptyView() throws Exception {
        MyTeamActivity activity = open("13800000005", "fish5678");
        // User 5 was invited by user 3 (鱼三) but has invited no one.
        assertEquals("我的邀请人：鱼三", text(activity.getWindow().getDecorView(), R.id.tv_my_top));
        assertEquals("I级(0)", ((TabLayout) activity.findViewById(R.id.my_team_tab_layout)).getTabAt(0).getText().toString());
        View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_content)).getAdapter()).getItem(0).getView();
        // The empty page shows ll_null and hides rv_team instead of showing zero rows.
        until(() -> page.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rv_team).getVisibility());
    }
}
