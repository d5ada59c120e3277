/*
 * Attaches the views of a BrandActivity layout to the activity's fields and routes clicks on six
 * of them to target.onViewClicked. unbind undoes both. The constructor looks up each view by id
 * under source and checks its type. For each clickable view it also keeps the raw view in a
 * private field and attaches a debouncing listener. unbind nulls the activity's fields, then uses
 * those kept views to detach the listeners. Each instance can be unbound only once; a second
 * unbind call throws IllegalStateException.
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

public class BrandActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BrandActivity target;

  /**
   * The six *Click fields hold their own references to the clickable views because unbind clears
   * target's fields before it removes the listeners.
   */
  private View tvSortAllClick;

  private View tvSortCheapClick;

  private View tvSortSalesClick;

  private View ivSortAllClick;

  private View viewAlphaClick;

  private View ivBackTopClick;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // description is used only in that exception's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTkRefresh = Utils.findRequiredViewAsType(source, R.id.tk_refresh, "field 'mTkRefresh'", TwinklingRefreshLayout.class);
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    tvSortAllClick = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_cheap, "field 'tvSortCheap' and method 'onViewClicked'");
    target.tvSortCheap = Utils.castView(view, R.id.tv_sort_cheap, "field 'tvSortCheap'", TextView.class);
    tvSortCheapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sales, "field 'tvSortSales' and method 'onViewClicked'");
    target.tvSortSales = Utils.castView(view, R.id.tv_sort_sales, "field 'tvSortSales'", TextView.class);
    tvSortSalesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_all, "field 'ivSortAll' and method 'onViewClicked'");
    target.ivSortAll = Utils.castView(view, R.id.iv_sort_all, "field 'ivSortAll'", ImageView.class);
    ivSortAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their group are only bound here and get no listener.
    target.rbCouponMore = Utils.findRequiredViewAsType(source, R.id.rb_coupon_more, "field 'rbCouponMore'", RadioButton.class);
    target.rbCouponLess = Utils.findRequiredViewAsType(source, R.id.rb_coupon_less, "field 'rbCouponLess'", RadioButton.class);
    target.rbCommissionMore = Utils.findRequiredViewAsType(source, R.id.rb_commission_more, "field 'rbCommissionMore'", RadioButton.class);
    target.rbTogether = Utils.findRequiredViewAsType(source, R.id.rb_together, "field 'rbTogether'", RadioButton.class);
    target.rgSortAll = Utils.findRequiredViewAsType(source, R.id.rg_sort_all, "field 'rgSortAll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha' and method 'onViewClicked'");
    // viewAlpha is declared as a plain View, so no cast is needed.
    target.viewAlpha = view;
    viewAlphaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopClick = view;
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
    BrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that fails partway through still counts as unbound.
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.mTkRefresh = null;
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

    // Listeners are detached through the kept references because target's own fields are already
    // null by this point.
    tvSortAllClick.setOnClickListener(null);
    tvSortAllClick = null;
    tvSortCheapClick.setOnClickListener(null);
    tvSortCheapClick = null;
    tvSortSalesClick.setOnClickListener(null);
    tvSortSalesClick = null;
    ivSortAllClick.setOnClickListener(null);
    ivSortAllClick = null;
    viewAlphaClick.setOnClickListener(null);
    viewAlphaClick = null;
    ivBackTopClick.setOnClickListener(null);
    ivBackTopClick = null;
  }
}
