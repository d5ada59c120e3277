/*
 * Connects SortGoodsActivity's annotated fields to views found by id under a root view, and routes
 * clicks on six of them to onViewClicked. The constructor fills the fields and keeps each
 * clickable view in its own field, so unbind can later detach its listener. unbind then clears
 * both the activity's fields and these references. Each binding object can be unbound once, and
 * the cleared target marks it as spent.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;

public class SortGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a second unbind throw.
   */
  private SortGoodsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity field has been
   * cleared.
   */
  private View tvSortAllView;

  private View tvSortCheapView;

  private View tvSortSalesView;

  private View ivSortAllView;

  private View viewAlphaView;

  private View ivBackTopView;

  @UiThread
  public SortGoodsActivity_ViewBinding(SortGoodsActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortGoodsActivity_ViewBinding(final SortGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTkRefresh = Utils.findRequiredViewAsType(source, R.id.tk_refresh, "field 'mTkRefresh'", TwinklingRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    // Views with a click handler are first fetched untyped, so the same reference can be cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    tvSortAllView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_cheap, "field 'tvSortCheap' and method 'onViewClicked'");
    target.tvSortCheap = Utils.castView(view, R.id.tv_sort_cheap, "field 'tvSortCheap'", TextView.class);
    tvSortCheapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sales, "field 'tvSortSales' and method 'onViewClicked'");
    target.tvSortSales = Utils.castView(view, R.id.tv_sort_sales, "field 'tvSortSales'", TextView.class);
    tvSortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_all, "field 'ivSortAll' and method 'onViewClicked'");
    target.ivSortAll = Utils.castView(view, R.id.iv_sort_all, "field 'ivSortAll'", ImageView.class);
    ivSortAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group are bound without click handlers; the activity adds its own
    // checked listener to rgSortAll.
    target.rbCouponMore = Utils.findRequiredViewAsType(source, R.id.rb_coupon_more, "field 'rbCouponMore'", RadioButton.class);
    target.rbCouponLess = Utils.findRequiredViewAsType(source, R.id.rb_coupon_less, "field 'rbCouponLess'", RadioButton.class);
    target.rbCommissionMore = Utils.findRequiredViewAsType(source, R.id.rb_commission_more, "field 'rbCommissionMore'", RadioButton.class);
    target.rbTogether = Utils.findRequiredViewAsType(source, R.id.rb_together, "field 'rbTogether'", RadioButton.class);
    target.rgSortAll = Utils.findRequiredViewAsType(source, R.id.rg_sort_all, "field 'rgSortAll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha' and method 'onViewClicked'");
    // viewAlpha is a plain View field, so no cast is needed.
    target.viewAlpha = view;
    viewAlphaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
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
    SortGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object counts as spent from this point on.
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.mTkRefresh = null;
    target.llNull = null;
    target.tvSortAll = null;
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

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    tvSortAllView.setOnClickListener(null);
    tvSortAllView = null;
    tvSortCheapView.setOnClickListener(null);
    tvSortCheapView = null;
    tvSortSalesView.setOnClickListener(null);
    tvSortSalesView = null;
    ivSortAllView.setOnClickListener(null);
    ivSortAllView = null;
    viewAlphaView.setOnClickListener(null);
    viewAlphaView = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
  }
}
