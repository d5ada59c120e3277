/*
 * Connects a MyFragment to the views under a given root view and routes their clicks to it. The
 * constructor looks up each view by id and stores it in the fragment's field. For the fourteen
 * clickable views it also keeps its own reference and installs a listener that passes the clicked
 * view to the fragment's onViewClicked, which tells them apart by id. unbind reverses this: it
 * clears the fragment's fields, detaches every listener it installed and drops its own references.
 * It can run only once per binding because the first call nulls target.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.z.flying_fish.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and every view that got a click listener, so unbind can detach those
 * listeners later; views bound only for display are not kept here.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here means the bindings are
   * already gone.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can clear its listener; the same view object also sits in the fragment's
   * tvMyCode field, and each View field below follows the same pattern for its own view.
   */
  private View tvMyCodeView;

  private View tvBtnPutForwardView;

  private View llBtnEarnMoneyView;

  private View llBtnOrderView;

  private View llBtnTeamView;

  private View llBtnInvitationView;

  private View ivVipView;

  private View ivSetView;

  private View llBtnNewMapView;

  private View llBtnEarnTopView;

  private View llBtnAboutUsView;

  private View llBtnTodayView;

  private View llBtnThisMoonView;

  private View llBtnUpMoonView;

  /**
   * Must run on the UI thread after the fragment's layout exists under source. Every lookup is
   * required: a missing id or a view of the wrong class throws at once with the field named in the
   * message, so a layout change that drops one of these ids fails here rather than later with a
   * null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused scratch slot: each click-bound view is found, cast into the fragment's field and
    // copied into its own field here before the next lookup overwrites it.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // Found untyped first so the same view can both be cast into the field and receive the
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_my_code, "field 'tvMyCode' and method 'onViewClicked'");
    target.tvMyCode = Utils.castView(view, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    tvMyCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked once; all fourteen
    // listeners forward to that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_put_forward, "field 'tvBtnPutForward' and method 'onViewClicked'");
    target.tvBtnPutForward = Utils.castView(view, R.id.tv_btn_put_forward, "field 'tvBtnPutForward'", TextView.class);
    tvBtnPutForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_earn, "field 'tvTodayEarn'", TextView.class);
    target.tvThisMoonEarn = Utils.findRequiredViewAsType(source, R.id.tv_this_moon_earn, "field 'tvThisMoonEarn'", TextView.class);
    target.tvUpMoonEarn = Utils.findRequiredViewAsType(source, R.id.tv_up_moon_earn, "field 'tvUpMoonEarn'", TextView.class);
    target.tvWecharId = Utils.findRequiredViewAsType(source, R.id.tv_wechar_id, "field 'tvWecharId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_earn_money, "field 'llBtnEarnMoney' and method 'onViewClicked'");
    target.llBtnEarnMoney = Utils.castView(view, R.id.ll_btn_earn_money, "field 'llBtnEarnMoney'", LinearLayout.class);
    llBtnEarnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_order, "field 'llBtnOrder' and method 'onViewClicked'");
    target.llBtnOrder = Utils.castView(view, R.id.ll_btn_order, "field 'llBtnOrder'", LinearLayout.class);
    llBtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_team, "field 'llBtnTeam' and method 'onViewClicked'");
    target.llBtnTeam = Utils.castView(view, R.id.ll_btn_team, "field 'llBtnTeam'", LinearLayout.class);
    llBtnTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_invitation, "field 'llBtnInvitation' and method 'onViewClicked'");
    target.llBtnInvitation = Utils.castView(view, R.id.ll_btn_invitation, "field 'llBtnInvitation'", LinearLayout.class);
    llBtnInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llBtnNewMap is bound to the id ll_btn_map, whose name differs from the field name.
    view = Utils.findRequiredView(source, R.id.ll_btn_map, "field 'llBtnNewMap' and method 'onViewClicked'");
    target.llBtnNewMap = Utils.castView(view, R.id.ll_btn_map, "field 'llBtnNewMap'", LinearLayout.class);
    llBtnNewMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_earn_top, "field 'llBtnEarnTop' and method 'onViewClicked'");
    target.llBtnEarnTop = Utils.castView(view, R.id.ll_btn_earn_top, "field 'llBtnEarnTop'", LinearLayout.class);
    llBtnEarnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only binding: no listener and no View field, so unbind only nulls the fragment's
    // field for it.
    target.llBtnWecharService = Utils.findRequiredViewAsType(source, R.id.ll_btn_wechar_service, "field 'llBtnWecharService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_about_us, "field 'llBtnAboutUs' and method 'onViewClicked'");
    target.llBtnAboutUs = Utils.castView(view, R.id.ll_btn_about_us, "field 'llBtnAboutUs'", LinearLayout.class);
    llBtnAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_today, "field 'llBtnToday' and method 'onViewClicked'");
    target.llBtnToday = Utils.castView(view, R.id.ll_btn_today, "field 'llBtnToday'", LinearLayout.class);
    llBtnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_this_moon, "field 'llBtnThisMoon' and method 'onViewClicked'");
    target.llBtnThisMoon = Utils.castView(view, R.id.ll_btn_this_moon, "field 'llBtnThisMoon'", LinearLayout.class);
    llBtnThisMoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_up_moon, "field 'llBtnUpMoon' and method 'onViewClicked'");
    target.llBtnUpMoon = Utils.castView(view, R.id.ll_btn_up_moon, "field 'llBtnUpMoon'", LinearLayout.class);
    llBtnUpMoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after all click listeners are installed; no listener is attached to it here.
    target.mTkRefresh = Utils.findRequiredViewAsType(source, R.id.tk_refresh, "field 'mTkRefresh'", TwinklingRefreshLayout.class);
  }

  /**
   * Call once, when the fragment's views go away; a second call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the check above instead of touching
    // the views again.
    this.target = null;

    // Drops the fragment's hold on all 24 bound views so they can be collected together with the
    // old layout.
    target.ivHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvMyCode = null;
    target.tvMyMoney = null;
    target.tvBtnPutForward = null;
    target.tvTodayEarn = null;
    target.tvThisMoonEarn = null;
    target.tvUpMoonEarn = null;
    target.tvWecharId = null;
    target.llBtnEarnMoney = null;
    target.llBtnOrder = null;
    target.llBtnTeam = null;
    target.llBtnInvitation = null;
    target.ivVip = null;
    target.ivSet = null;
    target.llBtnNewMap = null;
    target.llBtnEarnTop = null;
    target.llBtnWecharService = null;
    target.llBtnAboutUs = null;
    target.llBtnToday = null;
    target.llBtnThisMoon = null;
    target.llBtnUpMoon = null;
    target.mTkRefresh = null;

    // Each listener captured the fragment, so detaching it before dropping the view stops a later
    // click on a view that outlives the binding from reaching a fragment whose fields are now
    // null.
    tvMyCodeView.setOnClickListener(null);
    tvMyCodeView = null;
    tvBtnPutForwardView.setOnClickListener(null);
    tvBtnPutForwardView = null;
    llBtnEarnMoneyView.setOnClickListener(null);
    llBtnEarnMoneyView = null;
    llBtnOrderView.setOnClickListener(null);
    llBtnOrderView = null;
    llBtnTeamView.setOnClickListener(null);
    llBtnTeamView = null;
    llBtnInvitationView.setOnClickListener(null);
    llBtnInvitationView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llBtnNewMapView.setOnClickListener(null);
    llBtnNewMapView = null;
    llBtnEarnTopView.setOnClickListener(null);
    llBtnEarnTopView = null;
    llBtnAboutUsView.setOnClickListener(null);
    llBtnAboutUsView = null;
    llBtnTodayView.setOnClickListener(null);
    llBtnTodayView = null;
    llBtnThisMoonView.setOnClickListener(null);
    llBtnThisMoonView = null;
    llBtnUpMoonView.setOnClickListener(null);
    llBtnUpMoonView = null;
  }
}
