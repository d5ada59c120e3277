/*
 * Binds OrderFirstFragment's tab strip and pager from the fragment's view, and nulls both fields
 * on unbind.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class OrderFirstFragment_ViewBinding implements Unbinder {
  private OrderFirstFragment target;

  /**
   * Only the two-argument form exists, because a fragment has no window. The caller passes its
   * inflated view as the lookup root.
   */
  @UiThread
  public OrderFirstFragment_ViewBinding(OrderFirstFragment target, View source) {
    this.target = target;

    target.myTeamTabLayout = Utils.findRequiredViewAsType(source, R.id.my_team_tab_layout, "field 'myTeamTabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFirstFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTeamTabLayout = null;
    target.vpContent = null;
  }
}
