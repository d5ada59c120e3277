/*
 * Wires HomeAFragment to its layout: it finds the grid, the back-to-top image, the refresh layout
 * and its header in the given root view, stores them in the fragment's fields, and routes
 * back-to-top clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.z.flying_fish.R;

public class HomeAFragment_ViewBinding implements Unbinder
{
    private HomeAFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view7f090169;

    @UiThread
    public HomeAFragment_ViewBinding(final HomeAFragment target, View source)
    {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_more, "field 'rvList'", RecyclerView.class);
        // The description string names the field and method, and shows up in the error thrown when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.homeHeader = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeader'", BezierCircleHeader.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeAFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.ivBackTop = null;
        target.smartRefreshLayout = null;
        target.homeHeader = null;

        view7f090169.setOnClickListener(null);
        view7f090169 = null;
    }
}
