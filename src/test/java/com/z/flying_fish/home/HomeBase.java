package com.z.flying_fish.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.Ui;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Home tests: user 1 logged in against the replacement server; frames run only as the clock moves
 * (the loading spinners never stop by themselves).
 */
public abstract class HomeBase {

    @Before
    public void logIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        clicksOn();
        Backend.login("13800000001", "fish1234");
        Hawk.delete("list_display");
    }

    /**
     * ButterKnife ignores clicks until a post of the last click has run; a test that ended right
     * after a click would leave the next tests' clicks ignored.
     */
    @After
    public void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays out the item at the adapter position and returns its view. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Ui.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
