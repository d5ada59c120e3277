/*
 * Binds the search activity's views to its fields and sends clicks on eleven of them to the
 * activity's single onViewClicked handler. unbind later undoes all of this. The constructor looks
 * up each view under the given root and casts it to its field's type. For clickable views it also
 * keeps a reference, so their listeners can be detached later. Since every listener forwards the
 * clicked view to the same method, onViewClicked must tell views apart by the view it receives.
 * unbind may run only once per binding; a second call throws.
 */
package com.z.flying_fish.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.z.flying_fish.R;

/**
 * Holds the activity plus one reference per clickable view, and has no other state.
 */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private SearchGoodsActivity target;
    /**
     * One field per view that has a click listener, kept so unbind can clear it; views bound only
     * to fields need no entry here.
     */
    private View view2131231261;
    private View view2131231344;
    private View view2131231332;
    private View view2131231333;
    private View view2131231334;
    private View view2131230971;
    private View view2131231387;
    private View view2131230937;
    private View view2131230959;
    private View view2131231322;
    private View view2131230946;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the exception thrown when the id is missing or the
        // cast fails. It names both the field and the handler because this view serves both.
        view = Utils.findRequiredView(source, R.id.tv_fish_search, "field 'tvFishSearch' and method 'onViewClicked'");
        target.tvFishSearch = Utils.castView(view, R.id.tv_fish_search, "field 'tvFishSearch'", TextView.class);
        view2131231261 = view;
        // The debouncing listener suppresses rapid repeated clicks before passing the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view reaches this same method with itself as the argument, so
                // the handler must branch on the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_super_search, "field 'tvSuperSearch' and method 'onViewClicked'");
        target.tvSuperSearch = Utils.castView(view, R.id.tv_super_search, "field 'tvSuperSearch'", TextView.class);
        view2131231344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are found and cast in one step and are not kept in this
        // class.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.mTkRefresh = Utils.findRequiredViewAsType(source, R.id.tk_refresh, "field 'mTkRefresh'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
        target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_cheap, "field 'tvSortCheap' and method 'onViewClicked'");
        target.tvSortCheap = Utils.castView(view, R.id.tv_sort_cheap, "field 'tvSortCheap'", TextView.class);
        view2131231333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_sales, "field 'tvSortSales' and method 'onViewClicked'");
        target.tvSortSales = Utils.castView(view, R.id.tv_sort_sales, "field 'tvSortSales'", TextView.class);
        view2131231334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort_all, "field 'ivSortAll' and method 'onViewClicked'");
        target.ivSortAll = Utils.castView(view, R.id.iv_sort_all, "field 'ivSortAll'", ImageView.class);
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbCouponMore = Utils.findRequiredViewAsType(source, R.id.rb_coupon_more, "field 'rbCouponMore'", RadioButton.class);
        target.rbCouponLess = Utils.findRequiredViewAsType(source, R.id.rb_coupon_less, "field 'rbCouponLess'", RadioButton.class);
        target.rbCommissionMore = Utils.findRequiredViewAsType(source, R.id.rb_commission_more, "field 'rbCommissionMore'", RadioButton.class);
        target.rbTogether = Utils.findRequiredViewAsType(source, R.id.rb_together, "field 'rbTogether'", RadioButton.class);
        target.rgSortAll = Utils.findRequiredViewAsType(source, R.id.rg_sort_all, "field 'rgSortAll'", RadioGroup.class);
        // viewAlpha is stored as a plain View, so no cast step is needed.
        view = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha' and method 'onViewClicked'");
        target.viewAlpha = view;
        view2131231387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only trigger onViewClicked and have no activity field, so the local
        // reference is the only handle unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131230959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131231322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        view2131230946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A null target means unbind already ran, so the call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding no longer holds the activity.
        this.target = null;

        // Nulls every field the constructor set, so the activity stops holding its views.
        target.tvFishSearch = null;
        target.tvSuperSearch = null;
        target.rvList = null;
        target.llNull = null;
        target.etTitle = null;
        target.mTkRefresh = null;
        target.tvSortAll = null;
        target.tvNull = null;
        target.llSort = null;
        target.tvSortCheap = null;
        target.tvSortSales = null;
        target.ivSortAll = null;
        target.rbCouponMore = null;
        target.rbCouponLess = null;
        target.rbCommissionMore = null;
        target.rbTogether = null;
        target.rgSortAll = null;
        target.viewAlpha = null;
        target.ivBackTop = null;

        // Each listener captures target, so it is detached before the reference is dropped;
        // otherwise the views would keep the activity reachable.
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131231344.setOnClickListener(null);
        view2131231344 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131231333.setOnClickListener(null);
        view2131231333 = null;
        view2131231334.setOnClickListener(null);
        view2131231334 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131231387.setOnClickListener(null);
        view2131231387 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131230959.setOnClickListener(null);
        view2131230959 = null;
        view2131231322.setOnClickListener(null);
        view2131231322 = null;
        view2131230946.setOnClickListener(null);
        view2131230946 = null;
    }
}
