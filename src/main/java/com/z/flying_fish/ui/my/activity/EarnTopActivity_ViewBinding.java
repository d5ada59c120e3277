/*
 * Finds the five views EarnTopActivity uses under a root view and stores them in the activity's
 * fields. unbind nulls those fields again, and a second unbind call fails.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class EarnTopActivity_ViewBinding implements Unbinder {
  private EarnTopActivity target;

  @UiThread
  public EarnTopActivity_ViewBinding(EarnTopActivity target) {
    // Uses the activity's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnTopActivity_ViewBinding(EarnTopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rgEarnTop = Utils.findRequiredViewAsType(source, R.id.rg_earn_top, "field 'rgEarnTop'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnTopActivity target = this.target;
    // target is nulled just below, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivNull = null;
    target.rbToday = null;
    target.rbWeek = null;
    target.rgEarnTop = null;
  }
}
