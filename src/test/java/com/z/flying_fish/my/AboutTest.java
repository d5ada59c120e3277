/*
 * Checks the about screen reached from the My tab and the update check. It logs in, opens the tab
 * through MyaSupport and follows the about entry. It then sets the server's latest version to 1.1
 * so the check offers a download, and the finally block puts 1.0 back so later tests see no
 * update. The dialog's positive button starts a view intent on an apk link.
 */
package com.z.flying_fish.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.AboutUsNewActivity;
import com.z.flying_fish.ui.my.activity.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.z.flying_fish.Ui.click;
import static com.z.flying_fish.Ui.text;
import static com.z.flying_fish.Ui.toast;
import static com.z.flying_fish.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionsAndTheUpdateCheckOffersTheNewApk() throws Exception {
        Backend.login("13800000001", "fish1234");
        MyFragment my = MyaSupport.openMy();
        click(my.getView().findViewById(R.id.ll_btn_about_us));
        AboutUsNewActivity about = MyaSupport.opened(my.getActivity(), AboutUsNewActivity.class);
        assertEquals("当前版本 v1.0", text(about, R.id.tv_version));
        // The latest version arrives from the server, hence the wait.
        until(() -> "最新版本 v1.0".equals(text(about, R.id.tv_new_version)));

        click(about.findViewById(R.id.ll_btn_update));
        until(() -> "已是最新版本".equals(toast()));

        Backend.server().setLatestVersion("1.1");
        try {
            click(about.findViewById(R.id.ll_btn_update));
            until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            Backend.server().setLatestVersion("1.0");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 v1.1", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The download starts later, so peek waits without taking the intent and the next call
        // takes it.
        until(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
    }
}
