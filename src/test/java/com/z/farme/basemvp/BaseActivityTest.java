/*
 * Opens the rule explanation screen in Robolectric and checks its title bar: the title text, the
 * white background, and a back control that finishes the activity.
 */
package com.z.farme.basemvp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.my.activity.RuleExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screenOpensWithItsLayoutAndTitleAndBackClosesIt() {
        RuleExplainActivity activity = Robolectric.setupActivity(RuleExplainActivity.class);
        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        // The title bar's first child is taken as the back view and its second as the title.
        TextView back = (TextView) ((ViewGroup) titleBar).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) titleBar).getChildAt(1);
        assertEquals("规则说明", title.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) titleBar.getBackground()).getColor());

        back.performClick();
        // isFinishing becomes true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
