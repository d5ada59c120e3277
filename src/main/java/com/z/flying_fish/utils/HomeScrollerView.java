package com.z.flying_fish.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view around a category's sub-category grid and goods list.
 */
public class HomeScrollerView extends ScrollView {

    public HomeScrollerView(Context context) {
        super(context);
    }

    public HomeScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
