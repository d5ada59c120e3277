/*
 * Binds the order screen's four radio buttons, their group and the search icon into the screen's
 * fields, and sends clicks on both the search and back icons to the same onViewClicked handler,
 * which tells them apart by id. Every lookup is required, so a layout missing any of these ids
 * fails at bind time with the field or method named in the message. unbind nulls the fields and
 * detaches both listeners.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View ivSearchView;

  /**
   * The back icon has no field on the screen, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View ivBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The buttons and group are only looked up and cast; no clicks on them are routed here.
    target.rbPush = Utils.findRequiredViewAsType(source, R.id.rb_push, "field 'rbPush'", RadioButton.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    target.rgTeam = Utils.findRequiredViewAsType(source, R.id.rg_team, "field 'rgTeam'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    OrderActivity target = this.target;
    // A second unbind throws here because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPush = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbTeam = null;
    target.rgTeam = null;
    target.ivSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
