/*
 * Looks up the detail screen's views in a given root, stores them in the activity's fields and
 * routes clicks on the back button, the share button and the back-to-top button to the activity's
 * onViewClicked. Every lookup is required and throws if its id is absent, so the constructor can
 * only run once the layout is set; unbind() reverses all of it, and only once.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null and uses that null to reject a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each clickable view is kept so unbind() can detach its listener: iv_back in view2131230936,
   * iv_back_top in view2131230937 and tv_btn_share in view2131231245.
   */
  private View view2131230936;

  private View view2131230937;

  private View view2131231245;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtnCopyTao = Utils.findRequiredViewAsType(source, R.id.ll_btn_copy_tao, "field 'llBtnCopyTao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "field 'tvBtnShare' and method 'onViewClicked'");
    target.tvBtnShare = Utils.castView(view, R.id.tv_btn_share, "field 'tvBtnShare'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnReceive = Utils.findRequiredViewAsType(source, R.id.tv_btn_receive, "field 'tvBtnReceive'", TextView.class);
    // iv_back_top only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onViewClicked'");
    view2131230937 = view;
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
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivBack = null;
    target.llBtnCopyTao = null;
    target.tvBtnShare = null;
    target.tvBtnReceive = null;

    // Removing the listeners ends their reference to the activity, which each anonymous listener
    // holds through target.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
