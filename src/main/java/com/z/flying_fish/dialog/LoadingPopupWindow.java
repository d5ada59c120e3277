/*
 * Builds a full-screen popup from dialog_loading with a spinning iv_ing over the whole screen. The
 * constructor inflates the layout and prepares the rotation. onStart shows the popup centred and
 * starts the spin. Because it takes no focus and ignores outside touches, neither back nor a tap
 * outside closes it, so the caller must dismiss it.
 */
package com.z.flying_fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

/**
 * @desc： loading类
 */

public class LoadingPopupWindow extends PopupWindow {
    Context context;
    private ImageView iv_ing;
    private AnimationSet animationSet;
    private View mView;

    public LoadingPopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_loading, null);
        //设置弹窗的View
        this.setContentView(mView);
        //设置弹窗动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, unlike the other popups here, so it covers the whole
        // screen beneath it.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        //设置弹窗不可获取焦点
        this.setFocusable(false);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xffffff);
        //点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        iv_ing = mView.findViewById(R.id.iv_ing);
        loadIng();

    }
    public void onStart(LoadingPopupWindow dialog) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.activity_goods_detail, null);
        showAtLocation(mView, Gravity.CENTER, 0, 0);
        // The spin starts after showAtLocation, and animationSet is already built because the
        // constructor ran loadIng.
        iv_ing.startAnimation(animationSet);
    }


    /**
     * 加载动画
     */
    private void loadIng() {
        // Passing true shares the linear interpolator with the rotation. Each 0 to 359 degree turn
        // takes 1000 ms at even speed around the image centre and repeats indefinitely.
        animationSet = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置循环
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //设置动画播放时间(空闲时长)
        rotateAnimation.setStartOffset(0);
        //设置动画播放时间（动画时长）
        rotateAnimation.setDuration(1000);
        //设置插值器  LinearInterpolator 匀速
        LinearInterpolator interpolator = new LinearInterpolator();
        animationSet.setInterpolator(interpolator);
        animationSet.addAnimation(rotateAnimation);
    }
}
