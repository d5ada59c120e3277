/*
 * Looks up the goods fragment's views inside a given root view, stores them in the fragment's
 * fields and routes clicks on the dropdown overlay, the back-to-top button, the three sort tabs
 * and the layout switch to the fragment's onViewClicked. Every lookup is required, so the
 * constructor fails if the layout lacks any of these ids; unlike the activity binding, the root
 * view must always be passed in. unbind() clears fields and listeners once; the radio buttons and
 * their group are bound only as fields, since the fragment sets the group's change listener
 * itself.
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
import com.z.flying_fish.R;
import com.z.flying_fish.utils.HomeScrollerView;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then refuses a second call.
   */
  private GoodsFragment target;

  /**
   * Each clickable view is kept so unbind() can detach its listener: view_alpha in view2131231387,
   * iv_back_top in view2131230937, tv_sort_all, tv_sort_cheap and tv_sort_sales in view2131231332
   * to view2131231334, and iv_sort_all in view2131230971.
   */
  private View view2131231387;

  private View view2131230937;

  private View view2131230971;

  private View view2131231332;

  private View view2131231333;

  private View view2131231334;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // Views that are not clicked are only found and cast; views that are clicked are found once,
    // cast into the field and then given a listener.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha' and method 'onViewClicked'");
    target.viewAlpha = Utils.castView(view, R.id.view_alpha, "field 'viewAlpha'", TextView.class);
    view2131231387 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one quick double tap does not run onViewClicked twice.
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // homeScroll and mTkRefresh must be exactly these view classes, otherwise the cast throws with
    // the quoted field name in the message.
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", HomeScrollerView.class);
    target.mTkRefresh = Utils.findRequiredViewAsType(source, R.id.tk_refresh, "field 'mTkRefresh'", TwinklingRefreshLayout.class);
    target.rbCouponMore = Utils.findRequiredViewAsType(source, R.id.rb_coupon_more, "field 'rbCouponMore'", RadioButton.class);
    target.rbCouponLess = Utils.findRequiredViewAsType(source, R.id.rb_coupon_less, "field 'rbCouponLess'", RadioButton.class);
    target.rbCommissionMore = Utils.findRequiredViewAsType(source, R.id.rb_commission_more, "field 'rbCommissionMore'", RadioButton.class);
    target.rbTogether = Utils.findRequiredViewAsType(source, R.id.rb_together, "field 'rbTogether'", RadioButton.class);
    target.rgSortAll = Utils.findRequiredViewAsType(source, R.id.rg_sort_all, "field 'rgSortAll'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.viewAlpha = null;
    target.ivBackTop = null;
    target.rvList = null;
    target.llNull = null;
    target.tvSortAll = null;
    target.llSort = null;
    target.tvSortCheap = null;
    target.tvSortSales = null;
    target.ivSortAll = null;
    target.homeScroll = null;
    target.mTkRefresh = null;
    target.rbCouponMore = null;
    target.rbCouponLess = null;
    target.rbCommissionMore = null;
    target.rbTogether = null;
    target.rgSortAll = null;

    // Removing the listeners ends their reference to the fragment, which each anonymous listener
    // holds through target.
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
