/*
 * Checks the earn section's web pages and buttons. For each WebView it reads the shadow's last
 * loaded URL, and for each button it checks which activity or popup opens. Frame callbacks are
 * paused before every test, and each test logs in as the user whose role it needs.
 */
package com.z.flying_fish.search;

import android.webkit.WebView;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.Ui;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.earn.activity.ApplyActivity;
import com.z.flying_fish.ui.my.activity.InvitationActivity;
import com.z.flying_fish.ui.search.activity.TaobaoTasteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void earnPageWithInvitationAndApply() throws Exception {
        Backend.login("13800000001", "fish1234");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Ui.idle();
        Ui.click(main.findViewById(R.id.rb_earn));
        Ui.idle();
        WebView page = main.findViewById(R.id.webView);
        // The earn tab loads make.php from the backend's base URL.
        assertEquals(Backend.url() + "/make.php", shadowOf(page).getLastLoadedUrl());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        Ui.click(main.findViewById(R.id.tv_invitation));
        assertEquals(InvitationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.click(main.findViewById(R.id.tv_apply));
        assertEquals(ApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Marking the session as a tourist in Hawk makes the apply button show a popup, and no
        // activity starts.
        Hawk.put("is_tourist", "true");
        Ui.click(main.findViewById(R.id.tv_apply));
        assertNull(shadowOf(main).getNextStartedActivity());
        PopupWindow tourist = Ui.popup();
        assertTrue(tourist.isShowing());
    }

    @Test
    public void applyPageIsTheServersForAPartnerToBeAndNoneForAPartner() throws Exception {
        Backend.login("13800000002", "fish2345");
        ApplyActivity apply = Robolectric.setupActivity(ApplyActivity.class);
        // The URL is set only after a server reply, hence the wait.
        Ui.until(() -> shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        // User 2 gets the apply page with its own id, 2.
        assertEquals(Backend.url() + "/apply.html?id=2", shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl());

        Backend.login("13800000001", "fish1234");
        ApplyActivity partner = Robolectric.setupActivity(ApplyActivity.class);
        // For user 1 the test idles all pending work and then expects no page to have loaded at
        // all.
        Ui.idle();
        assertNull(shadowOf((WebView) partner.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tastePageShowsTheCouponPageOrTellsWhyNot() throws Exception {
        Backend.login("13800000003", "fish3456");
        TaobaoTasteActivity taste = Robolectric.setupActivity(TaobaoTasteActivity.class);
        Ui.until(() -> shadowOf((WebView) taste.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        assertEquals(Backend.url() + "/coupon.html", shadowOf((WebView) taste.findViewById(R.id.webView)).getLastLoadedUrl());

        // Without the stored sign the request ends in the login-expired toast, and the WebView
        // stays empty.
        Hawk.delete("sign");
        TaobaoTasteActivity refused = Robolectric.setupActivity(TaobaoTasteActivity.class);
        Ui.until(() -> Ui.toast() != null);
        assertEquals("登录过期，请重新登录", Ui.toast());
        assertNull(shadowOf((WebView) refused.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
