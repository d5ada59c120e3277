/*
 * Checks the income ranking screen: rows follow the backend's incomeList for the chosen period in
 * order with falling amounts, the top rows get badge pictures and a larger amount, phones are
 * masked and amounts grouped by thousands, and an empty list shows a picture. It also checks that
 * reused rows drop their badge and that switching the period while scrolling does not fail. Some
 * tests feed rows straight into the activity's _onNext after waiting for the first load, so the
 * screen's own reply cannot overwrite them afterwards.
 */
package com.z.flying_fish.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.EarnTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The income ranking (EarnTopActivity, "incomeList": type 1 today, 2 this week). */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void rankingOfTodayAndOfTheWeek() throws Exception {
        Backend.login("13800000003", "fish3456");
        EarnTopActivity activity = Robolectric.setupActivity(EarnTopActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Reads the same list the screen asks for, so counts and amounts are compared with live
        // data rather than fixed numbers.
        JsonArray today = Backend.content("incomeList", "type", "1").getAsJsonArray();
        until(() -> list.getAdapter().getItemCount() == today.size());
        layout(list);
        // user 1 earns most today: own orders and a super partner's share of his team's
        View first = list.getChildAt(0);
        assertEquals("138****0001", text(first, R.id.tv_phone));
        assertEquals(R.drawable.icon_1st, shadowOf(((ImageView) first.findViewById(R.id.iv_top)).getDrawable()).getCreatedFromResId());
        // getTextSize is in pixels; at Robolectric's default density of 1, 20 px equals the same
        // number of sp or dp.
        assertEquals(20, ((TextView) first.findViewById(R.id.tv_money)).getTextSize(), 0.01);
        assertEquals(R.drawable.icon_3rd, shadowOf(((ImageView) list.getChildAt(2).findViewById(R.id.iv_top)).getDrawable()).getCreatedFromResId());
        double last = Double.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Grouping commas are removed before parsing, so "1,234.50" becomes 1234.5.
            double money = Double.parseDouble(text(list.getChildAt(i), R.id.tv_money).replace(",", ""));
            assertEquals(today.get(i).getAsJsonObject().get("money").getAsDouble(), money, 0.001);
            // Each amount is at most the one before it, starting from Double.MAX_VALUE.
            assertEquals(true, money <= last);
            last = money;
        }

        JsonArray week = Backend.content("incomeList", "type", "2").getAsJsonArray();
        click(activity.findViewById(R.id.rb_week));
        // The first amount is checked as well, because the week list could have as many rows as
        // the today list; %.2f turns 1.5 into "1.50".
        until(() -> list.getAdapter().getItemCount() == week.size()
                && text(list.getChildAt(0), R.id.tv_money).equals(String.format("%.2f", week.get(0).getAsJsonObject().get("money").getAsDouble())));
    }

    /** Phones are masked in the middle, money grouped by thousands; an empty ranking shows the empty picture. */
    @Test
    public void maskedPhoneGroupedMoneyAndEmptyRanking() throws Exception {
        Backend.login("13800000004", "fish4567");
        EarnTopActivity activity = Robolectric.setupActivity(EarnTopActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Feeds rows through the same entry point as a reply: 13912345678 keeps its first three
        // and last four digits, and 1234.5 shows as "1,234.50".
        activity._onNext(new com.google.gson.Gson().fromJson("[{\"money\":1234.5,\"phone\":\"13912345678\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.z.flying_fish.bean.my.EarnTopBean>>() { }.getType()));
        layout(list);
        assertEquals("139****5678", text(list.getChildAt(0), R.id.tv_phone));
        assertEquals("1,234.50", text(list.getChildAt(0), R.id.tv_money));

        // An empty list swaps the list view for the empty picture.
        activity._onNext(new ArrayList<>());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_null).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** A view that showed a top-three row and is reused for a lower row shows no badge. */
    @Test
    public void reusedRowLosesItsBadge() throws Exception {
        Backend.login("13800000003", "fish3456");
        EarnTopActivity activity = Robolectric.setupActivity(EarnTopActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 0);
        activity._onNext(new com.google.gson.Gson().fromJson("[{\"money\":4,\"phone\":\"13900000001\"},"
                        + "{\"money\":3,\"phone\":\"13900000002\"},{\"money\":2,\"phone\":\"13900000003\"},"
                        + "{\"money\":1,\"phone\":\"13900000004\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.z.flying_fish.bean.my.EarnTopBean>>() { }.getType()));
        layout(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Binds position 3 into the holder that showed position 0, as recycling does; the badge
        // set by the earlier bind must be cleared.
        list.getAdapter().bindViewHolder(first, 3); // as the list does when scrolling
        assertEquals("139****0004", text(first.itemView, R.id.tv_phone));
        assertNull(((ImageView) first.itemView.findViewById(R.id.iv_top)).getDrawable());
    }

    /** Switching the period while rows show, the list scrolls before the reply without failing. */
    @Test
    public void listScrollsWhileThePeriodReloads() throws Exception {
        Backend.login("13800000003", "fish3456");
        EarnTopActivity activity = Robolectric.setupActivity(EarnTopActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        int row = list.getChildAt(0).getHeight();
        // The list is shrunk to one row's height so the scroll below has rows to move past.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, row); // one row tall
        activity.findViewById(R.id.rb_week).performClick(); // no reply handled yet
        // Scrolls two rows while the period switch is still pending; the test passes if nothing
        // throws before the week list arrives.
        list.scrollBy(0, 2 * row);
        JsonArray week = Backend.content("incomeList", "type", "2").getAsJsonArray();
        until(() -> list.getAdapter().getItemCount() == week.size());
    }
}
