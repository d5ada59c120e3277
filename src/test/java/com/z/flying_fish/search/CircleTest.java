/*
 * Walks user 1's fish-circle feed in a single test. It opens MainActivity with frames paused,
 * switches to the rb_fish tab and waits for a first page of 10 posts. It then loads more and
 * refreshes through the SmartRefreshLayout. Finally it taps a post, a picture and the share
 * button, and reads each started intent through the activity's shadow to check its target and
 * extras.
 */
package com.z.flying_fish.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.Ui;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.circle.activity.PhotoViewActivity;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void feedPagesOpensGoodsAndPicturesAndSharesAPost() throws Exception {
        ShadowChoreographer.setPaused(true);
        Backend.login("13800000001", "fish1234");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Ui.idle();
        Ui.click(main.findViewById(R.id.rb_fish));
        // rv_circle exists only once the circle fragment is shown, so the lookup is checked for
        // null before the count is read.
        Ui.until(() -> main.findViewById(R.id.rv_circle) != null
                && ((RecyclerView) main.findViewById(R.id.rv_circle)).getAdapter().getItemCount() == 10);
        RecyclerView feed = main.findViewById(R.id.rv_circle);
        assertEquals("飞鱼小编", Ui.text(feed, 0, R.id.tv_name));
        assertEquals("128人已分享", Ui.text(feed, 0, R.id.tv_share_finish));
        assertTrue(Ui.text(feed, 0, R.id.html_text).contains("夏日碎花裙到手99元"));
        // The post time is checked only for its yyyy-MM-dd HH:mm shape.
        assertTrue(Ui.text(feed, 0, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("美食达人", Ui.text(feed, 2, R.id.tv_name));

        View circle = main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
        ((SmartRefreshLayout) circle.findViewById(R.id.tk_refresh)).autoLoadMore();
        // Load more appends the next page: 10 plus 3 gives 13, the last post being 运动角's.
        Ui.until(() -> feed.getAdapter().getItemCount() == 13);
        assertEquals("运动角", Ui.text(feed, 12, R.id.tv_name));
        ((SmartRefreshLayout) circle.findViewById(R.id.tk_refresh)).autoRefresh();
        // Refresh replaces the list with the first page again, back to 10, and the layout call
        // makes sure view holders exist for the clicks below.
        Ui.until(() -> feed.getAdapter().getItemCount() == 10);
        Ui.layout(feed);

        while (shadowOf(main).getNextStartedActivity() != null) ;
        Ui.click(feed.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // gid is the goods id of post 0.
        assertEquals("1001", next.getStringExtra("gid"));

        RecyclerView pics = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_grid);
        assertEquals(3, pics.getChildCount());
        // The tap goes to the second of the post's three pictures.
        Ui.click(pics.getChildAt(1).findViewById(R.id.iv_card));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        String img = Backend.url() + "/img/post/0_";
        // PhotoViewActivity receives every picture of the post, not only the tapped one, and
        // currentPosition 1 marks the tapped picture.
        assertEquals(Arrays.asList(img + "1.png", img + "2.png", img + "3.png"), next.getStringArrayListExtra("data"));
        assertEquals(1, next.getIntExtra("currentPosition", -1));

        Ui.click(feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_find_taste));
        PopupWindow share = Ui.popup();
        assertTrue(share.isShowing());
        Ui.click(share.getContentView().findViewById(R.id.tv_wechat));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share goes out as a chooser whose EXTRA_INTENT is the actual send intent, aimed at
        // the com.tencent.mm package and carrying the share image URL as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(Backend.url() + "/img/share/1001.png", send.getStringExtra(Intent.EXTRA_TEXT));
        // Picking a share target closes the popup.
        assertTrue(!share.isShowing());
    }
}
