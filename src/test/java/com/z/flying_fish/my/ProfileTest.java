/*
 * Checks the "my" tab for a fixed account: name, rank, invite code, today's earnings as read from
 * the backend's newEstimate, and a contact id. It also checks that a pull-to-refresh reads the
 * profile again, including after a failed refresh, and that tapping the invite code copies it.
 * Nickname edits go through the backend's saveUserInfo and are undone in finally blocks, so the
 * account keeps its name for other tests.
 */
package com.z.flying_fish.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.ui.my.activity.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.z.flying_fish.Ui.click;
import static com.z.flying_fish.Ui.text;
import static com.z.flying_fish.Ui.toast;
import static com.z.flying_fish.Ui.until;
import static com.z.flying_fish.my.MyaSupport.waitForText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileAndEarningsShowRefreshAndTheInviteCodeIsCopied() throws Exception {
        Backend.login("13800000001", "fish1234");
        MyFragment my = MyaSupport.openMy();
        View v = my.getView();
        assertEquals("飞鱼一号", text(v, R.id.tv_name));
        assertEquals("超级合伙人", text(v, R.id.tv_position));
        assertEquals("复制邀请码:FY0001", text(v, R.id.tv_my_code));
        double today = Backend.content("newEstimate").getAsJsonObject().get("today").getAsDouble();
        // The expected text is String.valueOf of a double, so a value of 12.5 must show as "12.5",
        // not "12.50".
        waitForText(v, R.id.tv_today_earn, String.valueOf(today));
        waitForText(v, R.id.tv_wechar_id, "feiyu_kefu");

        // A pull to refresh reads the profile again.
        Backend.content("saveUserInfo", "type", "4", "nickname", "飞鱼一号改");
        try {
            ((TwinklingRefreshLayout) v.findViewById(R.id.tk_refresh)).startRefresh();
            waitForText(v, R.id.tv_name, "飞鱼一号改");
        } finally {
            Backend.content("saveUserInfo", "type", "4", "nickname", "飞鱼一号");
        }

        click(v.findViewById(R.id.tv_my_code));
        ClipboardManager clipboard = (ClipboardManager) my.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare code, without the label shown in front of it on screen.
        assertEquals("FY0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", toast());
    }

    /** A refresh that fails on the network ends, so the next pull reads the profile. */
    @Test
    public void failedRefreshEndsAndTheNextOneReads() throws Exception {
        Backend.login("13800000001", "fish1234");
        View v = MyaSupport.openMy().getView();
        TwinklingRefreshLayout refresh = v.findViewById(R.id.tk_refresh);
        // Baseline count; three more toasts, one for each failed request, mark the refresh as
        // finished.
        int toasts = ShadowToast.shownToastCount();
        System.setProperty(ServerInterceptor.PROPERTY, "http://127.0.0.1:1"); // nothing listens there
        try {
            refresh.startRefresh();
            until(() -> ShadowToast.shownToastCount() == toasts + 3); // profile, earnings, WeChat id
        } finally {
            Backend.server();
        }
        // Renaming after the failure makes a successful read on the next pull visible.
        Backend.content("saveUserInfo", "type", "4", "nickname", "飞鱼一号新");
        try {
            refresh.startRefresh();
            waitForText(v, R.id.tv_name, "飞鱼一号新");
        } finally {
            Backend.content("saveUserInfo", "type", "4", "nickname", "飞鱼一号");
        }
    }
}
