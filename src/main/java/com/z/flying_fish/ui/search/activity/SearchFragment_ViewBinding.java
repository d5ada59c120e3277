/*
 * Binds SearchFragment's fields and click handlers to a given root view. Each clickable label and
 * the search bar is looked up once, cast into its field and given a debouncing listener that
 * forwards to onViewClicked. tvSearch and hotFlowLayout are bound as fields only. unbind reverses
 * this and may run only once.
 */
package com.z.flying_fish.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.z.flying_fish.R;
import com.z.flying_fish.utils.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View view2131231261;

  private View view2131231344;

  private View view2131231027;

  private View view2131231259;

  /**
   * Takes the source view from the caller; every lookup below searches only within it.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_fish_search, "field 'tvFishSearch' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a change of view type in the layout
    // fails here.
    target.tvFishSearch = Utils.castView(view, R.id.tv_fish_search, "field 'tvFishSearch'", TextView.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_super_search, "field 'tvSuperSearch' and method 'onViewClicked'");
    target.tvSuperSearch = Utils.castView(view, R.id.tv_super_search, "field 'tvSuperSearch'", TextView.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch is bound without a click listener, so it is not among the views whose listeners
    // unbind clears.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_taste, "field 'tvFindTaste' and method 'onViewClicked'");
    target.tvFindTaste = Utils.castView(view, R.id.tv_find_taste, "field 'tvFindTaste'", TextView.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hotFlowLayout is field-only; the fragment sets up its tag clicks in _onNext.
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowLayout, "field 'hotFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a double unbind, since target is nulled immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until it binds again.
    target.tvFishSearch = null;
    target.tvSuperSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.tvFindTaste = null;
    target.hotFlowLayout = null;

    // Only the four views that received listeners are kept and cleared here.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
  }
}
