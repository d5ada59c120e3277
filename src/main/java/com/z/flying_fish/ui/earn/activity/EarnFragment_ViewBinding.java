/*
 * Binds EarnFragment's WebView and two TextViews from the inflated layout, and routes clicks on
 * both text views to onViewClicked through debouncing listeners. Both click views are kept in
 * fields so unbind can detach their listeners. unbind clears the fragment's bound fields and can
 * succeed only once.
 */
package com.z.flying_fish.ui.earn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class EarnFragment_ViewBinding implements Unbinder {
  private EarnFragment target;

  /**
   * Kept only so unbind can remove the invitation view's click listener.
   */
  private View view2131231266;

  private View view2131231236;

  @UiThread
  public EarnFragment_ViewBinding(final EarnFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    view2131231266 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131231236 = view;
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
    EarnFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvInvitation = null;
    target.tvApply = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose view fields are
    // now null.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
