/*
 * ButterKnife binding that sets InvitationActivity's tvBtnShape from a view tree and clears it on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if no TextView with id tv_btn_shape exists. unbind may be called only once.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.tvBtnShape = Utils.findRequiredViewAsType(source, R.id.tv_btn_shape, "field 'tvBtnShape'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.tvBtnShape = null;
  }
}
