/*
 * Connects EarnsDetailActivity's four view fields to views under a root and routes clicks on the
 * back and help images to the activity's onViewClicked. Both clickable views are also held here so
 * unbind can take their listeners off again. unbind nulls the activity's fields and the held
 * views, and a second call throws.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class EarnsDetailActivity_ViewBinding implements Unbinder {
  private EarnsDetailActivity target;

  /**
   * These are kept only so unbind can remove the click listeners it set.
   */
  private View ivBackView;
  private View ivAnswerView;

  @UiThread
  public EarnsDetailActivity_ViewBinding(EarnsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnsDetailActivity_ViewBinding(final EarnsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, since the view serves both and a
    // missing id breaks both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them after
    // the first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earnDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.earn_detail_tab_layout, "field 'earnDetailTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnsDetailActivity target = this.target;
    // Once cleared, the binding cannot be unbound again, because target would be null on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.earnDetailTabLayout = null;
    target.ivAnswer = null;
    target.vpContent = null;

    // Removing the listeners means a view that outlives the binding no longer calls into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
  }
}
