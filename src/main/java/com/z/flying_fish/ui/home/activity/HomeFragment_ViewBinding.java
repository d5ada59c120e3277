/*
 * Wires HomeFragment to its layout: it finds the tab strip, pager, category overlay, its list and
 * three clickable views in the given root view, storing each in the fragment's field. Four views
 * get a debouncing click listener that forwards to the single onViewClicked, which switches on the
 * view id; the backdrop view gets only a listener and no field. Every view with a listener is also
 * kept in a private field, so unbind can detach each listener after nulling the fragment's seven
 * fields.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class HomeFragment_ViewBinding implements Unbinder
{
    private HomeFragment target;

    /**
     * One field per view given a click listener, each used by unbind to remove it.
     */
    private View view7f090195;
    private View view7f090196;
    private View view7f090212;
    private View view7f090202;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source)
    {
        this.target = target;

        View view;
        target.homeMoreTabLayout = Utils.findRequiredViewAsType(source, R.id.home_more_tab_layout, "field 'homeMoreTabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.llAllSort = Utils.findRequiredViewAsType(source, R.id.ll_all_sort, "field 'llAllSort'", LinearLayout.class);
        // Found as a plain View first, then cast, because the same view is needed both for the
        // field and for the listener.
        view = Utils.findRequiredView(source, R.id.iv_shop_type, "field 'ivShopType' and method 'onViewClicked'");
        target.ivShopType = Utils.castView(view, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The backdrop is only looked up for its click, so no field of the fragment is set.
        view = Utils.findRequiredView(source, R.id.view_alpha, "method 'onViewClicked'");
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeFragment target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeMoreTabLayout = null;
        target.vpContent = null;
        target.llAllSort = null;
        target.ivShopType = null;
        target.rvSort = null;
        target.ivClose = null;
        target.tvTitle = null;

        // Each listener is removed so the views no longer call back into the unbound fragment.
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
    }
}
