/*
 * Binds ChangePhoneOldActivity's views from a root view into its fields and routes clicks on the
 * code button and the next button to onViewClicked, which picks the action by id. unbind clears
 * every field and listener and rejects a second call.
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

public class ChangePhoneOldActivity_ViewBinding implements Unbinder {
    private ChangePhoneOldActivity target;

    private View tvBtnCodeView;
    private View btnNextView;

    @UiThread
    public ChangePhoneOldActivity_ViewBinding(ChangePhoneOldActivity target) {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneOldActivity_ViewBinding(final ChangePhoneOldActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The masked-number label uses the et_name id and is read as a TextView.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
        target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
        tvBtnCodeView = view;
        // Debounced listener: repeat clicks before the next frame are dropped, so one tap gives
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the next button: found, cast, kept for unbinding, then given a
        // debounced listener.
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
        ChangePhoneOldActivity target = this.target;
        // Throws on a second call rather than nulling already-cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to the bound views.
        target.titleBar = null;
        target.etName = null;
        target.etCode = null;
        target.tvBtnCode = null;
        target.btnNext = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        tvBtnCodeView.setOnClickListener(null);
        tvBtnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
