/*
 * Opens the poster gallery for a signed-in account, waits for its three pages, and checks that
 * sharing sends the current poster's image address to the chosen app's package. It then checks
 * that saving writes one file to a folder under the public pictures directory and shows the
 * success toast.
 */
package com.z.flying_fish.my;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.InvitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Posters (InvitationActivity, "poster") with share and save. */
@RunWith(RobolectricTestRunner.class)
public class PostersTest {

    @Test
    public void postersShareTheCurrentOneAndSaveIt() throws Exception {
        Backend.login("13800000002", "fish2345");
        InvitationActivity activity = Robolectric.setupActivity(InvitationActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_gallery_vp);
        // The adapter can still be null here, so it is tested before its count is read.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        layout(pager);
        View share = activity.findViewById(R.id.tv_btn_shape);

        click(share);
        click(popup().getContentView().findViewById(R.id.tv_wechat));
        // The started activity is a chooser, and the share intent itself is carried in its
        // EXTRA_INTENT.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(Backend.url() + "/img/poster/1_1.png", sent.getStringExtra(Intent.EXTRA_TEXT));

        pager.setCurrentItem(2);
        click(share);
        click(popup().getContentView().findViewById(R.id.tv_qq));
        sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // Page 0 shared poster 1_1 and page 2 shares 1_3, so each share sends the image of the
        // current page, at index plus one.
        assertEquals(Backend.url() + "/img/poster/1_3.png", sent.getStringExtra(Intent.EXTRA_TEXT));

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "flying_fish");
        click(share);
        click(popup().getContentView().findViewById(R.id.tv_loading));
        // list() is null until the folder exists, and the wait asks for exactly one entry, so the
        // folder must hold no other file beforehand.
        until(() -> saved.list() != null && saved.list().length == 1);
        until(() -> "图片保存成功,请在相册中查看".equals(toast()));
    }
}
