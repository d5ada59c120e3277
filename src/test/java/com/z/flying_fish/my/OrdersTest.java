/*
 * Drives the order screen under Robolectric for the account signed in by open, checking which
 * order numbers each kind tab (own, team, level two) and status page lists, and how search by
 * number, the month filter, failed refreshes, re-creation and a stale sign change that. The
 * helpers work in a chain: page finds the kind fragment on show, moves its ViewPager to a status
 * index and waits for the first load, numbers lays out that page's RecyclerView and collects the
 * order-number text of its rows, and search and pickMonth drive the search popup and the month
 * dialog. Every test reads the screen through the shared activity field, so a test that builds its
 * own screen must assign it before calling these helpers.
 */
package com.z.flying_fish.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.my.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders (OrderActivity, OrderFirstFragment, OrderFragment, "newOrderList") of user 1. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Read by page and search; tests that build or re-create the screen reassign it before using
     * them.
     */
    private OrderActivity activity;

    @Before
    public void open() throws Exception {
        // Sign-in comes before the screen starts, because the screen loads its lists during setup;
        // staleLoginToastsAndOpensLogin shows a bad sign already fails there.
        Backend.login("13800000001", "fish1234");
        activity = Robolectric.setupActivity(OrderActivity.class);
    }

    /** The status page (0 all, 1 paid, 2 settled, 3 lost) of the kind shown; waits for its first load. */
    private View page(int status) {
        // Keeps the last fragment that is not hidden, taken as the kind tab on show; if every
        // fragment is hidden, kind stays null and the lookup below throws a NullPointerException.
        Fragment kind = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) kind = f;
        }
        ViewPager pager = kind.getView().findViewById(R.id.vp_content);
        pager.setCurrentItem(status);
        // Laying out the pager attaches the selected page, so the view read next is not null; this
        // relies on getItem returning the same fragment instance the pager attached.
        layout(pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(status).getView();
        // Done when rows exist or the empty view shows; a status with no orders never gets rows,
        // so without the second condition this wait would not end.
        until(() -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0
                || page.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Returns the order numbers of all laid-out rows as a sorted set, so comparisons ignore row
     * order. The assertion fails if some adapter items were not laid out as children, or if two
     * rows show the same number and collapse into one entry.
     */
    private static TreeSet<String> numbers(View page) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        layout(list);
        TreeSet<String> out = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tv_order_id));
        }
        assertEquals(list.getAdapter().getItemCount(), out.size());
        return out;
    }

    /**
     * Sorted set to compare with numbers; duplicate arguments collapse into one entry.
     */
    private static TreeSet<String> set(String... numbers) {
        return new TreeSet<>(Arrays.asList(numbers));
    }

    @Test
    public void ordersByKindAndStatus() {
        View all = page(0);
        assertEquals(set("180600000101", "180600000102", "180600000103", "180600000104", "180600000105", "180600000106"), numbers(all));
        View paid = page(1);
        assertEquals(set("180600000101", "180600000102"), numbers(paid));
        // Row 0 may hold either paid order, so each expected text is chosen by the number's
        // suffix: an order ending in 101 expects the first title, 99.00 paid and 19.80 estimated,
        // and the other expects 139.00 and 20.85.
        View row = ((RecyclerView) paid.findViewById(R.id.rv_list)).getChildAt(0);
        String number = text(row, R.id.tv_order_id);
        assertEquals("订单付款", text(row, R.id.tv_finish));
        assertEquals(number.endsWith("101") ? "法式碎花雪纺连衣裙 夏季收腰长裙" : "轻便透气跑步鞋 男女同款", text(row, R.id.tv_content));
        assertEquals(number.endsWith("101") ? "￥99.00" : "￥139.00", text(row, R.id.tv_pay_money));
        assertEquals(number.endsWith("101") ? "￥19.80" : "￥20.85", text(row, R.id.tv_estimate_money));
        // getCreatedFromResId reports which drawable resource built the background, here the blue
        // shape used for paid rows.
        assertEquals(R.drawable.order_blue_shape, shadowOf(row.findViewById(R.id.tv_finish).getBackground()).getCreatedFromResId());

        click(activity.findViewById(R.id.rb_team)); // both levels of the team
        assertEquals(set("180600000201", "180600000202", "180600000203", "180600000301", "180600000302",
                "180600000401", "180600000402"), numbers(page(0)));
        // Level two keeps only the 3xx orders of the team, and of those only ...302 is under
        // status 2 (settled).
        click(activity.findViewById(R.id.rb_two));
        assertEquals(set("180600000301", "180600000302"), numbers(page(0)));
        assertEquals(set("180600000302"), numbers(page(2)));
    }

    @Test
    public void ordersByNumberAndByMonth() {
        // In this kind the all page lists the 2xx and 4xx orders, as the refresh further down
        // shows.
        click(activity.findViewById(R.id.rb_one));
        View all = page(0);
        click(activity.findViewById(R.id.iv_search));
        // The first popup's search row opens a second popup holding the number input, so popup()
        // is read again after the click.
        click(popup().getContentView().findViewById(R.id.ll_search));
        View search = popup().getContentView();
        ((EditText) search.findViewById(R.id.et_order_id)).setText("0203");
        click(search.findViewById(R.id.tv_next));
        until(() -> numbers(all).equals(set("180600000203")));
        ((TwinklingRefreshLayout) all.findViewById(R.id.tk_refresh)).startRefresh(); // the kind's first page again
        until(() -> numbers(all).equals(set("180600000201", "180600000202", "180600000203", "180600000401", "180600000402")));

        click(activity.findViewById(R.id.iv_search));
        // The date row opens the month dialog instead of the number input.
        click(popup().getContentView().findViewById(R.id.ll_data));
        // The month is taken from today, unlike the fixed past month in
        // nothingFoundShowsTheEmptyView; only ...402 is expected in it.
        pickMonth(LocalDate.now().minusMonths(2));
        until(() -> numbers(all).equals(set("180600000402")));
        // The paid page of this kind, under the same month, is expected to be empty.
        View paid = page(1);
        until(() -> paid.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
    }

    /** A month without orders, or a number not in the page's status, shows the empty view. */
    @Test
    public void nothingFoundShowsTheEmptyView() {
        View paid = page(1);
        click(activity.findViewById(R.id.iv_search));
        click(popup().getContentView().findViewById(R.id.ll_search));
        ((EditText) popup().getContentView().findViewById(R.id.et_order_id)).setText("0103");
        click(popup().getContentView().findViewById(R.id.tv_next));
        until(() -> paid.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        // An empty result also hides the list, not only shows rl_null.
        assertEquals(View.GONE, paid.findViewById(R.id.rv_list).getVisibility());
        // The search for ...0103 also applies on the all page, where that order exists.
        View all = page(0);
        until(() -> numbers(all).equals(set("180600000103")));

        click(activity.findViewById(R.id.iv_search));
        click(popup().getContentView().findViewById(R.id.ll_data));
        // A fixed past month that is expected to hold no orders.
        pickMonth(LocalDate.of(2020, 1, 1));
        until(() -> all.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
    }

    /** A refresh that fails, on the server's side or with no network, ends, so the next pull reloads. */
    @Test
    public void failedRefreshEndsAndTheNextOneReloads() {
        click(activity.findViewById(R.id.rb_one));
        View all = page(0);
        TwinklingRefreshLayout refresh = all.findViewById(R.id.tk_refresh);
        // The full all page of this kind, which must return after each failed refresh.
        String[] kind = {"180600000201", "180600000202", "180600000203", "180600000401", "180600000402"};
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the finally block can restore the network after the offline round.
        NetworkInfo online = network.getActiveNetworkInfo();
        // Round 0 fails by pointing the server at a closed port and round 1 by reporting no active
        // network. Each round starts from a search result, so a working reload shows as the full
        // list coming back.
        for (int i = 0; i < 2; i++) {
            search("0203");
            until(() -> numbers(all).equals(set("180600000203")));
            // A toast added after this count marks the failed refresh as finished.
            int toasts = ShadowToast.shownToastCount();
            if (i == 0) {
                System.setProperty(ServerInterceptor.PROPERTY, "http://127.0.0.1:1"); // nothing listens there
            } else {
                shadowOf(network).setActiveNetworkInfo(null);
            }
            try {
                refresh.startRefresh();
                until(() -> ShadowToast.shownToastCount() > toasts);
            } finally {
                // The server address and the network are restored even if the wait fails, so later
                // rounds and tests start from a working setup.
                Backend.server();
                shadowOf(network).setActiveNetworkInfo(online);
            }
            // The full list replacing the search result proves this pull really reloaded, so the
            // failed refresh must have ended first.
            refresh.startRefresh();
            until(() -> numbers(all).equals(set(kind)));
        }
    }

    /**
     * The screen re-created (as after a rotation) shows each page's own status again; the pages
     * it had before take no more searches.
     */
    @Test
    public void recreatedScreenKeepsItsPagesAndDropsTheOldOnes() {
        // Built with a controller rather than setupActivity so the same screen can be re-created;
        // activity is reassigned because page reads it.
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class).setup();
        activity = screen.get();
        View oldAll = page(0);
        // The page from before re-creation is kept to check later that a search no longer reaches
        // it.
        assertEquals(6, numbers(oldAll).size());
        screen.recreate();
        activity = screen.get();
        Fragment kind = activity.getSupportFragmentManager().getFragments().get(0); // the restored one
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so this finds the restored status-1 page directly.
        View paid = kind.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1").getView();
        ViewPager pager = kind.getView().findViewById(R.id.vp_content);
        pager.setCurrentItem(1);
        layout(pager);
        // The restored page shows its own status, the two paid orders.
        until(() -> numbers(paid).equals(set("180600000101", "180600000102")));

        search("0102");
        until(() -> numbers(paid).equals(set("180600000102")));
        // Runs delayed main-looper work for half a second, so a search that reached the old page
        // would have had time to change it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The old all page still lists its six orders.
        assertEquals(6, numbers(oldAll).size());
    }

    /** Searches the order number through the screen's search popup. */
    private void search(String number) {
        click(activity.findViewById(R.id.iv_search));
        click(popup().getContentView().findViewById(R.id.ll_search));
        ((EditText) popup().getContentView().findViewById(R.id.et_order_id)).setText(number);
        click(popup().getContentView().findViewById(R.id.tv_next));
    }

    /** A stale sign: the list's error toast, then the login screen. */
    @Test
    public void staleLoginToastsAndOpensLogin() {
        // A wrong sign stored before the screen starts makes its first list request fail.
        Hawk.put("sign", "stale");
        OrderActivity stale = Robolectric.setupActivity(OrderActivity.class);
        until(() -> "登录过期，请重新登录".equals(toast()));
        // The main looper is advanced by a second before the check, so a delayed start of the
        // login screen is still seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets the first NumberPicker of the latest alert dialog to the year and the second to the
     * month value (1 to 12, so March gives 3), then confirms. collect walks the views depth first
     * in child order, so the year wheel must come before the month wheel in the dialog's view
     * tree.
     */
    private static void pickMonth(LocalDate month) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth first, in child order; it does not search inside a NumberPicker's own children.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
