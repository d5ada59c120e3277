/*
 * Shows a full-width popup offering a back icon and a login button. Taps become codes 1 and 2 for
 * the selectOnclick listener. showPopupWindow shows the window and installs a listener that
 * dismisses on 1, starts LoginActivity on 2 and dismisses in every branch. A release above the top
 * edge of ll_pop also dismisses it.
 */
package com.z.flying_fish.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.ui.login.activity.LoginActivity;

public class TouristPopupWindow extends PopupWindow implements View.OnClickListener {

    LinearLayout ll_pop;
    private View mView;
    ImageView ivBack;
    TextView tvLogin;
    private selectOnclick listener;

    private Activity mContext;

    public TouristPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.tourist_popupwindow, null);
        ivBack = mView.findViewById(R.id.iv_back);
        tvLogin = mView.findViewById(R.id.tv_btn_login);
        //设置布局
        this.setContentView(mView);
        //设置动画
        this.setAnimationStyle(R.style.popwindow_anim_style);
        //设置弹框宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可以消失
        this.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable drawable = new ColorDrawable(0);
        this.setBackgroundDrawable(drawable);


        // The listener consumes every touch on the content view. It dismisses only on an ACTION_UP
        // whose y, taken relative to mView, is above ll_pop's top; for example, with the top at
        // 300 px, a release at y = 120 dismisses.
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
        tvLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            case R.id.tv_btn_login:
                if (listener != null) {
                    listener.OnItemClick(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * showPopupWindow calls this with its own handler, so a listener set earlier is replaced.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    /**
     * 选择框
     */

    public void showPopupWindow(TouristPopupWindow popupWindow) {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_main, null);

        //显示窗口
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Any code other than 1 or 2 also just dismisses.
        popupWindow.setOnItemClick(position -> {

            if (position == 1) {
                popupWindow.dismiss();
            } else if (position == 2){
                // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes the activities already in the
                // task, so LoginActivity becomes the task's root and Back from it does not return
                // here.
                mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // The window is dismissed after the start call has been made.
                popupWindow.dismiss();
            } else {
                popupWindow.dismiss();
            }

        });
    }


    public interface selectOnclick {
        void OnItemClick(int code);
    }

}
