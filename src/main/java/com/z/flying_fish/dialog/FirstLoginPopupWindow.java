/*
 * Builds a full-width popup from first_login_popupwindow, shown on first login, with a back icon.
 * The constructor inflates and configures it, and showPopupWindow both centres it and installs a
 * listener that closes it. Lifting a touch above ll_pop dismisses it directly. Tapping iv_back
 * sends code 1 to whichever selectOnclick is set. Because showPopupWindow sets its own listener, a
 * listener set before that call is overwritten.
 */
package com.z.flying_fish.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

/**
 * 首次登录提示弹窗
 */
public class FirstLoginPopupWindow extends PopupWindow implements View.OnClickListener{
    private View mView;
    private Activity mContext;
    private selectOnclick listener;
    LinearLayout ll_pop;
    ImageView ivBack;
    /**
     * Takes an Activity, not any Context. Its inflater service is used in initViews, and
     * LayoutInflater.from is called on it in showPopupWindow.
     */
    public FirstLoginPopupWindow(Activity context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.first_login_popupwindow, null);
        ivBack = mView.findViewById(R.id.iv_back);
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

        // Dismisses only on ACTION_UP and only when the release y lies above ll_pop's top. For
        // example, with the top at 500, a release at y 200 closes the popup. Returning true
        // consumes each touch the root receives.
        mView.setOnTouchListener((v, event) -> {
            int height = mView.findViewById(R.id.ll_pop).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Code 1 is the only code this popup sends, and it is sent only when a listener
            // exists.
            case R.id.iv_back:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
        }
    }

    public interface selectOnclick{
        void OnItemClick(int type);//1
    }

    public void setOnItemClick(selectOnclick listener){
        this.listener = listener;
    }

//    首次登录
    public void showPopupWindow(FirstLoginPopupWindow popupWindow) {
        //获取最外的布局
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_main, null);
        //在最外的布局中居中弹出
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // Replaces any earlier listener. Code 1 and every other code take the same path,
        // dismissing the popup, so the back icon simply closes it.
        popupWindow.setOnItemClick(type -> {
            switch (type) {
                case 1:
                    popupWindow.dismiss();
                    break;

                default:
                    popupWindow.dismiss();
                    break;
            }
        });
    }

}
