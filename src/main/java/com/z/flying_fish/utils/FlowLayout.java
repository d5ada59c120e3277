/*
 * Turns strings into rounded text tags and places them left to right, starting a new row when the
 * next tag would pass the right padding. onMeasure and onLayout apply the same wrapping rule, with
 * the same 10dp gap between tags and between rows, so the measured height matches the rows that
 * are placed.
 */
package com.z.flying_fish.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

/**
 * 流式布局：标签一行放不下时换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Read only inside setListData, so it must be set before the list is given to take effect.
     */
    private boolean colorful;
    private OnTagClickListener listener;
    private final Random random = new Random();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorful(boolean colorful) {
        this.colorful = colorful;
    }

    /**
     * 以字符串列表重建全部标签
     */
    public void setListData(List<String> data) {
        removeAllViews();
        int pad = dp(8);
        for (String s : data) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setTextSize(13);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(12));
            if (colorful) {
                // Each channel falls between 100 and 219, which keeps the random colours mid-toned
                // behind the white text.
                bg.setColor(Color.rgb(100 + random.nextInt(120), 100 + random.nextInt(120), 100 + random.nextInt(120)));
                tv.setTextColor(Color.WHITE);
            } else {
                bg.setColor(0xFFF2F2F2);
                tv.setTextColor(0xFF333333);
            }
            tv.setBackground(bg);
            // Each tag captures its own string, and the listener is read at tap time, so the
            // listener can be set before or after the data.
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(s);
                }
            });
            addView(tv, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every tag fits on one row. Otherwise a row may use the width inside
        // the padding.
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int gap = dp(10);
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The lineWidth > 0 test keeps at least one tag per row, so a tag wider than the row
            // is still placed and overflows.
            if (lineWidth > 0 && lineWidth + w > max) {
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // A gap is added after every tag and then taken off for width. Tags of 120 and 100 px
            // with a 10 px gap give lineWidth 240 and width 230.
            lineWidth += w + gap;
            lineHeight = Math.max(lineHeight, h);
            width = Math.max(width, lineWidth - gap);
        }
        // The last row is never closed inside the loop, so its height is added here. An empty
        // layout measures to just its padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingRight();
        int gap = dp(10);
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This uses the same rule as onMeasure. In a 300 px view with no padding and 10 px
            // gaps, tags of 120 and 100 px sit at x 0 and 130. A 90 px tag then wraps, since 240 +
            // 90 exceeds 300.
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 12 dp at density 1.5 gives 18.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
