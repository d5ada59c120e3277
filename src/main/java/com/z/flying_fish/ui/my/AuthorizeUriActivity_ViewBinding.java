/*
 * Binds AuthorizeUriActivity's WebView field from its layout and clears it on unbind. The binding
 * holds the activity until unbind is called once.
 */
package com.z.flying_fish.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class AuthorizeUriActivity_ViewBinding implements Unbinder {
  private AuthorizeUriActivity target;

  @UiThread
  public AuthorizeUriActivity_ViewBinding(AuthorizeUriActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeUriActivity_ViewBinding(AuthorizeUriActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeUriActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
