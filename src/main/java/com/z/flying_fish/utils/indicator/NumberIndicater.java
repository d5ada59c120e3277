/*
 * Text label that shows a one-based page number out of a total.
 */
package com.z.flying_fish.utils.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the current banner page as "n/count".
 */
public class NumberIndicater extends TextView {
    private int count;

    public NumberIndicater(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        setSelect(0);
    }

    public void setSelect(int position) {
        // Positions are zero-based: with a count of 5, position 2 shows 3/5. A count of 0 clears
        // the text.
        setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
