/*
 * Shows a full-screen-themed dialog whose image spins continuously while work runs. onCreate
 * inflates dialog_loading, drops the title and builds the rotation. onStart starts the spin on
 * iv_ing each time the dialog becomes visible, and show widens the window to the display width.
 * Back cancels the dialog, but touches outside it do not.
 */
package com.z.flying_fish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.z.flying_fish.R;

/**
 * @desc： loading类
 */

public class LoadingDialog extends Dialog {
    View view;
    Context context;
    private ImageView iv_ing;
    private AnimationSet animationSet;

    /**
     * The context must be an Activity. Any other Context fails the cast to Activity with a
     * ClassCastException.
     */
    public LoadingDialog(@NonNull Context context) {
        super(context, android.R.style.Theme);
        this.context = context;
        setOwnerActivity((Activity) context);
    }

    @Override
    public void show() {
        super.show();
        //设置Dialog的宽度铺满屏幕
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // This runs after super.show(), which has already created the content, so the zero padding
        // and the full display width apply to the window now on screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        p.width = d.getWidth();
        getWindow().setAttributes(p);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉对话框的标题
        view = View.inflate(context, R.layout.dialog_loading, null);
        // requestFeature must run before setContentView adds content, which is why the title is
        // removed before the view is attached.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        iv_ing = findViewById(R.id.iv_ing);
        loadIng();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // animationSet is built in onCreate, which runs before the first onStart, so it is set by
        // the time this call uses it.
        iv_ing.startAnimation(animationSet);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 加载动画
     */
    private void loadIng() {
        // Passing true makes the set's linear interpolator apply to the rotation. The result is
        // one 0 to 359 degree turn per 1000 ms at constant speed, repeated without end, pivoting
        // on the image centre (0.5 of its width and height).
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
