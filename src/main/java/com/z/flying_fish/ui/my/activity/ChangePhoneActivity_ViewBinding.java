/*
 * Binds ChangePhoneActivity's annotated views: each is looked up in the given root and stored into
 * the activity's fields, and both clickable views are wired to the single onViewClicked, which
 * picks the action by view id. unbind reverses all of this and may run only once.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View tvBtnCodeView;
    private View btnNextView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // etPhone lives under the et_name id and is read as a TextView, matching the field's
        // declared type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Kept as a plain View reference so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
        target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
        tvBtnCodeView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the next frame, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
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
        ChangePhoneActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to the bound views.
        target.titleBar = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvBtnCode = null;
        target.btnNext = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        tvBtnCodeView.setOnClickListener(null);
        tvBtnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
