/*
 * Binds MainActivity's annotated view fields to views found by id, and clears them again on
 * unbind. findRequiredViewAsType fails if an id is missing or names a view of another type, and
 * its message names the field. The binding holds the activity until unbind, which can run only
 * once.
 */
package com.z.flying_fish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.z.flying_fish.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // By default it searches from the window's decor view, so any id in the inflated layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so a changed view class in the layout
        // must match the field type here.
        target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbFish = Utils.findRequiredViewAsType(source, R.id.rb_fish, "field 'rbFish'", RadioButton.class);
        target.rbEarn = Utils.findRequiredViewAsType(source, R.id.rb_earn, "field 'rbEarn'", RadioButton.class);
        target.rbSearch = Utils.findRequiredViewAsType(source, R.id.rb_search, "field 'rbSearch'", RadioButton.class);
        target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
        target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind hits the check above
        // and throws.
        this.target = null;

        // Clearing the fields drops the references to the views, so they are null after unbind.
        target.flMain = null;
        target.rbHome = null;
        target.rbFish = null;
        target.rbEarn = null;
        target.rbSearch = null;
        target.rbMy = null;
        target.rgMain = null;
    }
}
