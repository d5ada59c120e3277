/*
 * Builds a full-width, focusable popup from dialog_loading2 with no click or touch handlers. show
 * centres the popup it is given over a freshly inflated activity_main view. Because it is
 * focusable and has a background set, back or an outside touch can close it; nothing in this class
 * dismisses it.
 */
package com.z.flying_fish.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

public class LoadingDialog2 extends PopupWindow {

    View mView;
    Context mContext;

    public LoadingDialog2(Activity context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_loading2, null);
        //设置弹窗的View
        this.setContentView(mView);
        //设置弹窗动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗可点击
        this.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        //点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
    }

    /**
     * Acts on the argument rather than on this, so a caller must pass the instance it wants shown.
     */
    public void show(LoadingDialog2 popupWindow) {
        //获取最外的布局
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_main, null);
        //在最外的布局中居中弹出
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }


}
