// Replacement for the unserved library com.lcodecore tkrefreshlayout: the header with a spinning
// ring in the given colours (the work is in stubs/pullrefresh).
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;

import pullrefresh.SpinnerHeader;

public class ProgressLayout extends SpinnerHeader {

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeColors(int... colors) {
        setRingColors(colors);
    }
}
