// Replacement for the unserved library com.scwang smartrefresh-header 1.x: the header put inside
// SmartRefreshLayout in a layout, a spinning ring (the work is in stubs/pullrefresh).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import pullrefresh.SpinnerHeader;

public class BezierCircleHeader extends SpinnerHeader {

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
