/*
 * Robolectric tests that start MainActivity against the local backend and check what the user
 * sees. Each test first sets the login state through Backend and Hawk. It then launches the screen
 * and advances the main looper with settle so that backend replies get handled. Finally it asserts
 * on fragments, popups, dialogs, toasts and the next started activity. Hawk values and the static
 * MyReceiver.regId persist between calls, so tests set what they need before launching. Version
 * changes on the server are undone in a finally block.
 */
package com.z.flying_fish.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.dialog.FirstLoginPopupWindow;
import com.z.flying_fish.dialog.TouristPopupWindow;
import com.z.flying_fish.jpush.MyReceiver;
import com.z.flying_fish.ui.home.activity.HomeFragment;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.my.activity.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import static com.z.flying_fish.Ui.popup;
import static com.z.flying_fish.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // With the choreographer paused, frame callbacks run only as the looper clock is moved
        // forward, one frame per 16 ms. Frame timing therefore follows settle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Backend.server();
    }

    /** Starts the app through the manifest's launcher, as a phone does. */
    private MainActivity launch() throws Exception {
        // Resolving the launcher intent and asserting its target checks that the manifest really
        // starts MainActivity, not only that the class works.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible before the backend
        // has answered; settle then gives its requests time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(1500);
        return activity;
    }

    /**
     * Each round sleeps 50 ms of real time so replies from other threads can arrive, then runs the
     * main-looper tasks due in the next 50 ms. settle(300) is 6 rounds, and settle(2100) is 42
     * rounds, about 2.1 s on both clocks.
     */
    private static void settle(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Intent nextScreen(MainActivity activity) {
        Intent next;
        // The empty loop drains started intents that have no component and stops at the first
        // explicit one. It returns null once none are left, which is what "no screen was opened"
        // means below.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        return next;
    }

    @Test
    public void aLoggedInUserStartsOnTheHomeTabWithItsCategoriesAndPushId() throws Exception {
        Backend.login("13800000001", "fish1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing regId first means the non-null check below can only pass if this launch set it.
        MyReceiver.regId = null;
        MainActivity activity = launch();

        assertNotNull(MyReceiver.regId);
        // The push id must also be stored under "jpush_id".
        assertEquals(Hawk.get("jpush_id"), MyReceiver.regId);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof HomeFragment);
        TabLayout tabs = activity.findViewById(R.id.home_more_tab_layout);
        assertTrue(tabs.getTabCount() > 1);
        // No explicit activity was started, so a logged-in user is not sent to the login screen.
        assertEquals(null, nextScreen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneShownTab() throws Exception {
        Backend.login("13800000001", "fish1234");
        Bundle saved = new Bundle();
        // The first activity's state is saved into saved and then restored into a second one. This
        // checks that restoring does not stack a second HomeFragment or leave two fragments shown
        // in fl_main.
        Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(saved);
        settle(300);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        settle(300);
        List<Fragment> tabs = again.getSupportFragmentManager().getFragments();
        assertEquals(1, tabs.stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, tabs.stream().filter(f -> f.getId() == R.id.fl_main && f.isVisible()).count());
    }

    @Test
    public void theFirstScreenAfterALoginShowsTheWelcomePopupOnce() throws Exception {
        Backend.login("13800000001", "fish1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("first", "first")).setup().get();
        activity.onWindowFocusChanged(true);

        PopupWindow popup = popup();
        assertTrue(popup instanceof FirstLoginPopupWindow && popup.isShowing());
        popup.getContentView().findViewById(R.id.iv_back).performClick();
        assertFalse(popup.isShowing());
        // A second focus change after closing must not create another popup: popup() has to return
        // the same, already dismissed instance.
        activity.onWindowFocusChanged(true);
        assertTrue(popup == popup());
    }

    @Test
    public void theMyTabOpensForAnAccountWhileATouristIsAskedToLogIn() throws Exception {
        Backend.login("13800000001", "fish1234");
        MainActivity activity = launch();
        activity.findViewById(R.id.rb_my).performClick();
        settle(300);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && f.isVisible()));

        // Same login as above, but the stored tourist flag makes the next launch behave as a
        // tourist.
        Hawk.put("is_tourist", "true");
        MainActivity tourist = launch();
        tourist.findViewById(R.id.rb_my).performClick();
        settle(300);
        // A tourist gets no MyFragment at all; the popup's login button leads to LoginActivity
        // instead.
        assertTrue(tourist.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MyFragment));
        PopupWindow popup = popup();
        assertTrue(popup instanceof TouristPopupWindow && popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(tourist).getComponent().getClassName());
    }

    @Test
    public void aNewUserIsTurnedAwayToLogin() throws Exception {
        MainActivity activity = launch();

        assertEquals(LoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        // Being turned away must also leave no "sign" stored.
        assertEquals(null, Hawk.get("sign"));
    }

    @Test
    public void aNewerVersionIsOfferedAndHomeWaitsForTheAnswer() throws Exception {
        Backend.login("13800000001", "fish1234");
        // A latest version of 9.9 makes the server offer an update. The finally block resets it to
        // "1.0" because other tests use the same server state.
        Backend.server().setLatestVersion("9.9");
        try {
            MainActivity activity = launch();

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("是否升级到9.9版本？", shadowOf(dialog).getTitle().toString());
            TabLayout tabs = activity.findViewById(R.id.home_more_tab_layout);
            // No tabs means home has not loaded its categories while the update dialog is open.
            assertEquals(0, tabs.getTabCount());
        } finally {
            Backend.server().setLatestVersion("1.0");
        }
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        Backend.login("13800000001", "fish1234");
        MainActivity activity = launch();

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        // Waiting 2100 ms, past the two-second window, makes the next press count as a first press
        // again, so the activity keeps running.
        settle(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // This press follows the previous one at once, inside the window, so it finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
