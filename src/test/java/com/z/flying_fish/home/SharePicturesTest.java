/*
 * Drives the goods share screen and the photo viewer. openShare reaches ShareGoodsActivity through
 * goods 1001's detail screen and waits for its composed picture, and tapShare and sharedTo build
 * on the screen it stores, so each share test calls openShare first. The tests tick or untick
 * pictures between shares. sharedTo returns the text of the ACTION_SEND intent carried inside the
 * started chooser, which shows which pictures went out. The save test counts files in the public
 * Pictures folder and media-scan broadcasts, and the viewer test checks the page counter against
 * the pager position.
 */
package com.z.flying_fish.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.R;
import com.z.flying_fish.dialog.SharePopupWindow;
import com.z.flying_fish.ui.circle.activity.PhotoViewActivity;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;
import com.z.flying_fish.ui.home.activity.ShareGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screen (composed picture, copy text, picture choice, share and save) and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class SharePicturesTest extends HomeBase {

    /**
     * Set by openShare and read by every helper below, so openShare must run before them.
     */
    private ShareGoodsActivity share;

    /**
     * Puts a relation_id into Hawk, opens goods 1001, taps its share button and starts
     * ShareGoodsActivity with the intent that tap started.
     */
    private void openShare() throws Exception {
        Hawk.put("relation_id", "have");
        GoodsDetailActivity detail = GoodsDetailTest.detail("1001");
        detail.findViewById(R.id.tv_btn_share).performClick();
        share = start(ShareGoodsActivity.class, next(detail));
        // The wait ends once the private field leftImg is set, which the tests take as the
        // composed picture being ready; reading it needs reflection with setAccessible.
        java.lang.reflect.Field composed = ShareGoodsActivity.class.getDeclaredField("leftImg");
        composed.setAccessible(true);
        until(() -> {
            try {
                return composed.get(share) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as
                // an AssertionError, which fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Taps the share button and returns the popup after asserting it is a showing
     * SharePopupWindow; callers need at least one picture ticked, since with none ticked no popup
     * shows.
     */
    private PopupWindow tapShare() {
        click(share, R.id.tv_share_pic);
        PopupWindow popup = popup();
        assertTrue(popup instanceof SharePopupWindow && popup.isShowing());
        return popup;
    }

    /**
     * Picks a platform in the share popup; the started chooser carries the real ACTION_SEND intent
     * in EXTRA_INTENT, whose package must be the given app, and its text holds the shared picture
     * links.
     */
    private String sharedTo(int platform, String app) {
        tapShare().getContentView().findViewById(platform).performClick();
        Intent send = next(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app, send.getPackage());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareScreenCopiesTheTextAndSharesTheTickedPictures() throws Exception {
        openShare();
        assertEquals("【券后价】99.00元", ((TextView) share.findViewById(R.id.tv_new_money)).getText());
        // Copy puts the title, the two price lines and a line leading to the code on the
        // clipboard; only a prefix and the marker are checked, so the rest may vary.
        click(share, R.id.tv_copy_tao);
        String text = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text.startsWith("法式碎花雪纺连衣裙 夏季收腰长裙\n\n【在售价】129.00元\n【券后价】99.00元\n"));
        assertTrue(text.contains("复制这条信息￥"));

        // With the default choice the text points at one composed picture under /share/1001_1_.
        assertTrue(sharedTo(R.id.tv_wechat, "com.tencent.mm").contains("/share/1001_1_"));
        // Unticks the big composed picture and ticks goods picture 2; ticked icons show red and
        // unticked ones gray.
        click(share, R.id.iv_big_img_right);
        click(share, R.id.iv_img2_right);
        assertEquals(R.drawable.icon_red_select, shadowOf(((ImageView) share.findViewById(R.id.iv_2_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_gray_select, shadowOf(((ImageView) share.findViewById(R.id.iv_big_icon)).getDrawable()).getCreatedFromResId());
        // Now the QQ share text ends with the link of goods picture 2 alone.
        assertTrue(sharedTo(R.id.tv_qq, "com.tencent.mobileqq").endsWith("/goods/1001_2.png"));
        click(share, R.id.iv_img1_right);
        // Ticking picture 1 as well gives two pictures, one link per line, so the text splits into
        // 2 lines.
        String both = sharedTo(R.id.tv_wechat_circle, "com.tencent.mm");
        assertEquals(2, both.split("\n").length);

        // Unticking both goods pictures leaves nothing ticked, and the share button then opens no
        // popup.
        click(share, R.id.iv_img1_right);
        click(share, R.id.iv_img2_right);
        click(share, R.id.tv_share_pic);
        assertTrue(!popup().isShowing());
    }

    @Test
    public void saveKeepsTheTickedPicturesInTheGallery() throws Exception {
        // Files already in the app's Pictures folder are counted first, since earlier runs may
        // have left some; a null list means the folder does not exist yet.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "flying_fish");
        int before = dir.list() == null ? 0 : dir.list().length;
        openShare();
        // Picture 1 is ticked next to the default choice, so saving writes two files.
        click(share, R.id.iv_img1_right);
        tapShare().getContentView().findViewById(R.id.tv_loading).performClick();
        // Saving finishes later, so the test waits for two new files, the success toast and one
        // media-scan broadcast per file.
        until(() -> dir.list() != null && dir.list().length == before + 2);
        until(() -> "图片保存成功,请在相册中查看".equals(toast()));
        until(() -> shadowOf(share.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count() == 2);
    }

    @Test
    public void photoViewerOpensAtThePictureAndCountsThePages() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        // currentPosition is zero-based, so 1 opens b.png and the title's second child reads 2/3.
        PhotoViewActivity viewer = start(PhotoViewActivity.class,
                new Intent().putStringArrayListExtra("data", pics).putExtra("currentPosition", 1));
        ViewGroup title = viewer.findViewById(R.id.title_bar);
        assertEquals("2/3", ((TextView) title.getChildAt(1)).getText());
        ViewPager pager = viewer.findViewById(R.id.vp_photo);
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager to index 2 updates the counter to 3/3, the index plus one over the list
        // size.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) title.getChildAt(1)).getText());
    }
}
