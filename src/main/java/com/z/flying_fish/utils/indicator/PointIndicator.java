/*
 * A horizontal, centred row of round dots. setCount rebuilds one dot per page, and setSelect
 * recolours them so only the given position's dot is opaque white.
 */
package com.z.flying_fish.utils.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per banner page; the dot of the current page is white, the others gray.
 */
public class PointIndicator extends LinearLayout {

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        removeAllViews();
        // Six dp in pixels: at density 2 each dot is 12 px wide, with 6 px of margin on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            point.setLayoutParams(params);
            // Each dot gets its own drawable so recolouring one leaves the others unchanged.
            // setSelect casts the background back to this type.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            addView(point);
        }
        setSelect(0);
    }

    public void setSelect(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View point = getChildAt(i);
            // A position outside 0..count-1 leaves every dot gray. The gray has half alpha.
            point.setSelected(i == position);
            ((GradientDrawable) point.getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80999999);
        }
    }
}
