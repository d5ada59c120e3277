/*
 * Connects EarnsDetailFragment's annotated fields to views found under a root view and wires three
 * help icons to its onViewClicked. The constructor looks up each view by resource id and casts it
 * to the field's type. For the clickable icons it also keeps the view in its own fields, so unbind
 * can later remove the listeners. unbind reverses all of this: it clears the target reference
 * first, nulls every bound field on the fragment and detaches the listeners, so a second call
 * throws instead of running again.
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

import com.z.flying_fish.R;

public class EarnsDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this at its start, so a null value marks the binding as already released.
   */
  private EarnsDetailFragment target;

  /**
   * These three fields hold the clickable icon views so that unbind can detach their listeners.
   * The fragment fields are not enough for this, because iv_answer3 has no field there.
   */
  private View view2131230932;

  private View view2131230933;

  private View view2131230934;

  @UiThread
  public EarnsDetailFragment_ViewBinding(final EarnsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvMoneyMoon = Utils.findRequiredViewAsType(source, R.id.tv_money_num_moon, "field 'tvMoneyMoon'", TextView.class);
    target.tvMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_money_num_finish, "field 'tvMoneyFinish'", TextView.class);
    // A clickable icon is fetched once as a plain View and then cast for the field, so the same
    // instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_answer1, "field 'ivAnswer1' and method 'onViewClicked'");
    target.ivAnswer1 = Utils.castView(view, R.id.iv_answer1, "field 'ivAnswer1'", ImageView.class);
    view2131230932 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after a click, so
    // a fast double tap opens one popup. doClick forwards the view so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer2, "field 'ivAnswer2' and method 'onViewClicked'");
    target.ivAnswer2 = Utils.castView(view, R.id.iv_answer2, "field 'ivAnswer2'", ImageView.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views are looked up and cast in one step and get no listener.
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    target.tvOneOrder = Utils.findRequiredViewAsType(source, R.id.tv_one_order, "field 'tvOneOrder'", TextView.class);
    target.tvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
    target.tvTwoOrder = Utils.findRequiredViewAsType(source, R.id.tv_two_order, "field 'tvTwoOrder'", TextView.class);
    target.tvTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tvTwoMoney'", TextView.class);
    target.tvSuperOrder = Utils.findRequiredViewAsType(source, R.id.tv_super_order, "field 'tvSuperOrder'", TextView.class);
    target.tvSuperMoney = Utils.findRequiredViewAsType(source, R.id.tv_super_money, "field 'tvSuperMoney'", TextView.class);
    target.tvSubsidyOrder = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_order, "field 'tvSubsidyOrder'", TextView.class);
    target.tvSubsidyMoney = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_money, "field 'tvSubsidyMoney'", TextView.class);
    target.tvMyOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_my_order_finish, "field 'tvMyOrderFinish'", TextView.class);
    target.tvMyMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_my_money_finish, "field 'tvMyMoneyFinish'", TextView.class);
    target.tvOneOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_one_order_finish, "field 'tvOneOrderFinish'", TextView.class);
    target.tvOneMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_one_money_finish, "field 'tvOneMoneyFinish'", TextView.class);
    target.tvTwoOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_two_order_finish, "field 'tvTwoOrderFinish'", TextView.class);
    target.tvTwoMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_two_money_finish, "field 'tvTwoMoneyFinish'", TextView.class);
    target.tvSuperOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_super_order_finish, "field 'tvSuperOrderFinish'", TextView.class);
    target.tvSuperMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_super_money_finish, "field 'tvSuperMoneyFinish'", TextView.class);
    target.tvSubsidyOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_order_finish, "field 'tvSubsidyOrderFinish'", TextView.class);
    target.tvSubsidyMoneyFinish = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_money_finish, "field 'tvSubsidyMoneyFinish'", TextView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.llMyNum = Utils.findRequiredViewAsType(source, R.id.ll_my_num, "field 'llMyNum'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llOneNum = Utils.findRequiredViewAsType(source, R.id.ll_one_num, "field 'llOneNum'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llTwoNum = Utils.findRequiredViewAsType(source, R.id.ll_two_num, "field 'llTwoNum'", LinearLayout.class);
    target.llSuper = Utils.findRequiredViewAsType(source, R.id.ll_super, "field 'llSuper'", LinearLayout.class);
    target.llSuperNum = Utils.findRequiredViewAsType(source, R.id.ll_super_num, "field 'llSuperNum'", LinearLayout.class);
    target.llSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_subsidy, "field 'llSubsidy'", LinearLayout.class);
    target.llSubsidyNum = Utils.findRequiredViewAsType(source, R.id.ll_subsidy_num, "field 'llSubsidyNum'", LinearLayout.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.llThisMoon = Utils.findRequiredViewAsType(source, R.id.ll_this_moon, "field 'llThisMoon'", LinearLayout.class);
    // iv_answer3 is bound only for its click, so this listener and view2131230934 are the only
    // references to it here.
    view = Utils.findRequiredView(source, R.id.iv_answer3, "method 'onViewClicked'");
    view2131230934 = view;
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
    // Copies target into a local and then nulls the member before any other work, so a repeated
    // call hits the exception rather than clearing the fields twice.
    EarnsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment no longer holds these views
    // after unbinding.
    target.tvMoneyNum = null;
    target.tvMoneyMoon = null;
    target.tvMoneyFinish = null;
    target.ivAnswer1 = null;
    target.ivAnswer2 = null;
    target.tvMyOrder = null;
    target.tvMyMoney = null;
    target.tvOneOrder = null;
    target.tvOneMoney = null;
    target.tvTwoOrder = null;
    target.tvTwoMoney = null;
    target.tvSuperOrder = null;
    target.tvSuperMoney = null;
    target.tvSubsidyOrder = null;
    target.tvSubsidyMoney = null;
    target.tvMyOrderFinish = null;
    target.tvMyMoneyFinish = null;
    target.tvOneOrderFinish = null;
    target.tvOneMoneyFinish = null;
    target.tvTwoOrderFinish = null;
    target.tvTwoMoneyFinish = null;
    target.tvSuperOrderFinish = null;
    target.tvSuperMoneyFinish = null;
    target.tvSubsidyOrderFinish = null;
    target.tvSubsidyMoneyFinish = null;
    target.llMy = null;
    target.llMyNum = null;
    target.llOne = null;
    target.llOneNum = null;
    target.llTwo = null;
    target.llTwoNum = null;
    target.llSuper = null;
    target.llSuperNum = null;
    target.llSubsidy = null;
    target.llSubsidyNum = null;
    target.llToday = null;
    target.llThisMoon = null;

    // The listeners are removed through the saved views, because the fragment fields were just
    // nulled and iv_answer3 never had one.
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
