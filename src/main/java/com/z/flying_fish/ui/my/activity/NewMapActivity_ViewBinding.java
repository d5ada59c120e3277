/*
 * Wires the guide screen's row into its field and routes its clicks to the screen's click handler,
 * then undoes both on unbind. The row view is also kept here, because unbind must detach the
 * listener after the target field is already nulled.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class NewMapActivity_ViewBinding implements Unbinder {
  private NewMapActivity target;

  private View llBtnMap1View;

  @UiThread
  public NewMapActivity_ViewBinding(NewMapActivity target) {
    // With no source view given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMapActivity_ViewBinding(final NewMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_map_1, "field 'llBtnMap1' and method 'onViewClicked'");
    target.llBtnMap1 = Utils.castView(view, R.id.ll_btn_map_1, "field 'llBtnMap1'", LinearLayout.class);
    llBtnMap1View = view;
    // The debouncing listener filters quick repeat clicks before they reach the screen's handler.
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
    NewMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtnMap1 = null;

    llBtnMap1View.setOnClickListener(null);
    llBtnMap1View = null;
  }
}
