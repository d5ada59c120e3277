/*
 * Binds ChangePwsActivity's views from a root view into its fields, including the password field,
 * and routes clicks on the code button and the next button to onViewClicked, which dispatches by
 * id. unbind clears all six fields and both listeners and throws if called again.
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

public class ChangePwsActivity_ViewBinding implements Unbinder {
    private ChangePwsActivity target;

    private View tvBtnCodeView;
    private View btnNextView;

    @UiThread
    public ChangePwsActivity_ViewBinding(ChangePwsActivity target) {
        // Uses the decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwsActivity_ViewBinding(final ChangePwsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The read-only phone text is bound from the et_name id.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
        target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
        tvBtnCodeView = view;
        // Debounced listener: clicks arriving before the next frame are dropped, so a double tap
        // runs onViewClicked once.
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
        // The password field is bound after the listeners; the order does not matter since nothing
        // reads it during binding.
        target.etPws = Utils.findRequiredViewAsType(source, R.id.et_pws, "field 'etPws'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvBtnCode = null;
        target.btnNext = null;
        // etPws is cleared with the others, so every bound field is null after unbind.
        target.etPws = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        tvBtnCodeView.setOnClickListener(null);
        tvBtnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
