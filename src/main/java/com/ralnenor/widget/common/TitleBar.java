/*
 * Builds both child TextViews in code inside a FrameLayout, so the bar needs no layout file of its
 * own. The back text sits at the start edge, and the title is centred over the whole bar, whatever
 * the width of the back text.
 */
package com.ralnenor.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left and the title in the centre.
 */
public class TitleBar extends FrameLayout {

    private final TextView back;
    private final TextView center;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels for the screen's density; for example, on a density of 3.0 this
        // gives 36px of horizontal padding on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(padding, 0, padding, 0);
        // MATCH_PARENT height plus vertical centring makes the whole bar height tappable, not just
        // the text.
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        center = new TextView(context);
        center.setTextColor(Color.parseColor("#333333"));
        center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterText(String text) {
        center.setText(text);
    }

    /**
     * A null listener hides the back button.
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
        // GONE rather than INVISIBLE; the title stays centred either way, because it is laid out
        // against the frame and not beside the button.
        back.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
