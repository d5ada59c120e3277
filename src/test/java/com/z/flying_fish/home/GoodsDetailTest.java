/*
 * Drives GoodsDetailActivity against the backend for one goods id and checks its fields, picture
 * rows, buttons and popups. The coupon, share and copy-code buttons first start
 * AuthorizeUriActivity for a result, with request codes 10087, 10085 and 10084. authorise()
 * finishes that page with a token URL and hands its result back to the detail screen. Deleting or
 * setting the relation_id and special_id keys in Hawk decides whether a tap asks for authorisation
 * at all. The is_tourist flag brings up TouristPopupWindow instead, and gid 9999 ends in
 * LoadingErrorPopupWindow.
 */
package com.z.flying_fish.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.home.GoodsDetailPicsGridAdapter;
import com.z.flying_fish.bean.home.GoodsDetailBean;
import com.z.flying_fish.dialog.LoadingErrorPopupWindow;
import com.z.flying_fish.dialog.TouristPopupWindow;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;
import com.z.flying_fish.ui.home.activity.ShareGoodsActivity;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.my.AuthorizeUriActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.z.flying_fish.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail: what it shows, and coupon, share and copy code behind the Taobao authorisation. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends HomeBase {

    /**
     * For every gid but 9999 this waits until the title has text, so the reply is on screen. The
     * backend does not know 9999, so its title stays empty and until() would time out after ten
     * seconds.
     */
    static GoodsDetailActivity detail(String gid) throws Exception {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("gid", gid));
        if (!"9999".equals(gid)) {
            until(() -> text(detail, R.id.tv_content).length() > 0);
        }
        return detail;
    }

    /** Taps the button, signs in to Taobao and authorises; returns the request the screen made. */
    private ShadowActivity.IntentForResult authorise(GoodsDetailActivity detail, int button, int type) throws Exception {
        // idle() lets the click's work run before the started-for-result intent is taken from the
        // shadow.
        detail.findViewById(button).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        // Pops the same start from the plain started-activity queue, so the next() calls made
        // after authorise() see only what the screen opens next.
        next(detail);
        assertEquals(AuthorizeUriActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(type, request.intent.getIntExtra("type", 0));
        AuthorizeUriActivity page = start(AuthorizeUriActivity.class, request.intent);
        WebView web = page.findViewById(R.id.webView);
        // Calls the page's WebViewClient as if the sign-in page had finished at a URL whose
        // fragment holds an access token. nanoTime gives each call its own token.
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "http://app.example/test/#access_token=tok" + System.nanoTime() + "&token_type=Bearer");
        assertTrue(page.isFinishing());
        // The page returns the request type itself as its result code, for example 10087 for the
        // coupon, not RESULT_OK. receiveResult passes that code back to the detail screen with the
        // page's result intent.
        assertEquals(type, shadowOf(page).getResultCode());
        shadowOf(detail).receiveResult(request.intent, type, shadowOf(page).getResultIntent());
        return request;
    }

    @Test
    public void detailShowsTheGoodsPicturesAndPrices() throws Exception {
        GoodsDetailActivity detail = detail("1001");
        assertEquals("法式碎花雪纺连衣裙 夏季收腰长裙", text(detail, R.id.tv_content));
        assertEquals("天猫价 ¥129.00", text(detail, R.id.tv_old_money));
        assertEquals("99.00", text(detail, R.id.tv_new_money));
        assertEquals("30.00", text(detail, R.id.tv_quan_money));
        assertEquals("已售 8650", text(detail, R.id.tv_sales_volume));
        assertEquals("分享赚￥19.80", text(detail, R.id.tv_share_earn));
        assertEquals("花语女装旗舰店", text(detail, R.id.tv_shop_name));
        // Three banner pages give the indicator 1/3. The picture grid holds five rows, and row 1
        // is an iv_card view.
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("1/3", text(detail, R.id.number_indicater));
        RecyclerView pictures = detail.findViewById(R.id.rv_grid);
        assertEquals(5, pictures.getAdapter().getItemCount());
        assertEquals(R.id.iv_card, item(pictures, 1).getId());
    }

    /**
     * A detached ImageView that match_parent-wide rows can bind to without any layout.
     */
    private static ImageView row(Activity activity) {
        ImageView row = new ImageView(activity);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static Bitmap shown(ImageView row) {
        // Null while nothing is set. Otherwise the bitmap, which requires the drawable to be a
        // BitmapDrawable.
        return row.getDrawable() == null ? null : ((BitmapDrawable) row.getDrawable()).getBitmap();
    }

    @Test
    public void aPictureRowShowsOnlyItsOwnPicture() throws Exception {
        GoodsDetailActivity detail = detail("1001");
        GoodsDetailPicsGridAdapter pictures = (GoodsDetailPicsGridAdapter) ((RecyclerView) detail.findViewById(R.id.rv_grid)).getAdapter();
        ImageView one = row(detail), two = row(detail);
        pictures.showPicFromUrl(one, pictures.getData().get(0));
        pictures.showPicFromUrl(two, pictures.getData().get(1));
        // Both downloads finish on their own threads before the main looper delivers either
        // result. That puts both deliveries in the same turn, and each must land in its own row.
        Thread.sleep(1000); // both downloads end before the main thread runs
        until(() -> shown(one) != null && shown(two) != null);
        assertNotSame(shown(one), shown(two));

        // The same row is bound to picture 0 and then, at once, to a port-1 address on localhost
        // that cannot answer. Picture 0's late result must not show, and the failed load shows
        // nothing, so the drawable stays null.
        ImageView reused = row(detail); // bound again, to a picture that cannot load, while its download runs
        pictures.showPicFromUrl(reused, pictures.getData().get(0));
        pictures.showPicFromUrl(reused, "http://127.0.0.1:1/none.png");
        Thread.sleep(1000);
        idle();
        assertNull(reused.getDrawable());
    }

    @Test
    public void couponAuthorisesTaobaoThenOpensTheCouponPage() throws Exception {
        // Without special_id the coupon tap asks for authorisation. After it, the key holds
        // "have".
        Hawk.delete("special_id");
        GoodsDetailActivity detail = detail("1001");
        assertEquals(10087, authorise(detail, R.id.tv_btn_receive, 10087).requestCode);
        assertEquals("have", Hawk.get("special_id"));
        // The coupon page opens only once the reply after authorisation has come, hence the wait.
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent coupon = next(detail);
        assertEquals(Intent.ACTION_VIEW, coupon.getAction());
        assertTrue(coupon.getDataString().contains("/coupon.html?goods_id=1001"));

        // special_id is now set, so the second coupon button opens the coupon page directly, with
        // no authorisation and no idle.
        detail.findViewById(R.id.tv_btn_quan).performClick();
        assertEquals(Intent.ACTION_VIEW, next(detail).getAction());
    }

    @Test
    public void shareAuthorisesTaobaoThenOpensTheShareScreen() throws Exception {
        Hawk.delete("relation_id");
        GoodsDetailActivity detail = detail("1001");
        assertEquals(10085, authorise(detail, R.id.tv_btn_share, 10085).requestCode);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = next(detail);
        assertEquals(ShareGoodsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1001", share.getStringExtra("gid"));
        // The bean passed to the share screen carries a tbk_pwd that begins with ￥.
        assertEquals("￥", ((GoodsDetailBean) share.getSerializableExtra("dataGoods")).getTbk_pwd().substring(0, 1));
    }

    @Test
    public void copyCodeAuthorisesReloadsAndCopiesTheNewCode() throws Exception {
        Hawk.delete("relation_id");
        GoodsDetailActivity detail = detail("1001");
        // First attempt: the authorisation is cancelled, and RESULT_CANCELED makes the screen
        // toast the failure.
        detail.findViewById(R.id.ll_btn_copy_tao).performClick();
        idle();
        ShadowActivity.IntentForResult cancelled = shadowOf(detail).getNextStartedActivityForResult();
        next(detail);
        shadowOf(detail).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertEquals("授权失败，请重新授权!", toast());

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf copes with a null clip while nothing has been copied yet.
        String before = String.valueOf(clipboard.getPrimaryClip());
        ViewPager banner = detail.findViewById(R.id.view_pager);
        // The adapter in place before authorising marks the old load. A different adapter at 302
        // shows the goods were loaded again.
        Object loaded = banner.getAdapter();
        assertEquals(10084, authorise(detail, R.id.ll_btn_copy_tao, 10084).requestCode);
        until(() -> banner.getAdapter() != loaded);
        detail.findViewById(R.id.ll_btn_copy_tao).performClick();
        // This tap copies the code from the reloaded goods, which must differ from the clipboard
        // before and match ￥, capitals or digits, ￥.
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertNotEquals(before, code);
        assertTrue(code.matches("￥[0-9A-Z]+￥"));
        assertEquals("淘口令已复制", toast());
        // The reload leaves five picture rows, not ten.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.rv_grid)).getAdapter().getItemCount());
    }

    @Test
    public void touristIsStoppedByTheTouristPopup() throws Exception {
        // Both ids are set, so only the tourist flag can stop the buttons.
        Hawk.put("relation_id", "have");
        Hawk.put("special_id", "have");
        Hawk.put("is_tourist", "true");
        GoodsDetailActivity detail = detail("1001");
        detail.findViewById(R.id.tv_btn_receive).performClick();
        assertTrue(popup() instanceof TouristPopupWindow && popup().isShowing());
        popup().dismiss();
        detail.findViewById(R.id.tv_btn_share).performClick();
        PopupWindow tourist = popup();
        assertTrue(tourist instanceof TouristPopupWindow && tourist.isShowing());
        // While the tourist popup shows, nothing has been started.
        assertEquals(null, next(detail));
        // The popup's login button opens LoginActivity and dismisses the popup.
        tourist.getContentView().findViewById(R.id.tv_btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        assertTrue(!tourist.isShowing());
    }

    @Test
    public void goodsTheServerDoesNotKnowShowTheErrorPopup() throws Exception {
        GoodsDetailActivity detail = detail("9999");
        until(() -> popup() instanceof LoadingErrorPopupWindow);
        // tv_next on the error popup finishes the detail screen.
        popup().getContentView().findViewById(R.id.tv_next).performClick();
        assertTrue(detail.isFinishing());
    }
}
