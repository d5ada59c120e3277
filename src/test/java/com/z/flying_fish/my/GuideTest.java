/*
 * Checks the guide list, its detail page and the first step of the guide map. The list fills from
 * a request, so the test waits for 4 entries and lays the RecyclerView out before reading its
 * children. Tapping an entry starts NoviceDetailActivity with a urlData extra, and that screen's
 * WebView loads the same address.
 */
package com.z.flying_fish.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.NewMap1Activity;
import com.z.flying_fish.ui.my.activity.NewMapActivity;
import com.z.flying_fish.ui.my.activity.NoviceActivity;
import com.z.flying_fish.ui.my.activity.NoviceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The guide (NoviceActivity, "guide") and its pages. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void guideListsItsEntriesAndOpensEachPage() throws Exception {
        Backend.login("13800000002", "fish2345");
        NoviceActivity activity = Robolectric.setupActivity(NoviceActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 4);
        // RecyclerView creates child views only once laid out, so getChildAt would be null before
        // this.
        layout(list);
        assertEquals("如何领券购物", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("如何提现", text(list.getChildAt(3), R.id.tv_content));

        // The entry at index 1 opens guide page 2.
        click(list.getChildAt(1));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoviceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Backend.url() + "/guide/2.html", open.getStringExtra("urlData"));

        NoviceDetailActivity page = Robolectric.buildActivity(NoviceDetailActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(Backend.url() + "/guide/2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void firstGuideStepLeadsToTheSecond() {
        NewMapActivity activity = Robolectric.setupActivity(NewMapActivity.class);
        click(activity.findViewById(R.id.ll_btn_map_1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMap1Activity.class.getName(), next.getComponent().getClassName());
        // Building the second step from that intent checks it starts without error.
        Robolectric.buildActivity(NewMap1Activity.class, next).setup();
    }
}
