/*
 * Binds three required TextViews from a SearchDialog's layout into the dialog's fields, and clears
 * them again on unbind. The one-argument constructor searches the dialog window's decor view.
 * Calling unbind a second time throws, because the target reference is nulled on the first call.
 */
package com.z.flying_fish.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target) {
    // Searches the whole decor view, so the dialog must have its content view set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'mTvSearchInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.mTvSearch = null;
    target.mTvCancel = null;
    target.mTvSearchInfo = null;
  }
}
