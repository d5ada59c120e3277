/*
 * Builds a full-width popup from loading_error_popupwindow that reports a failed load and offers
 * one button. The constructor inflates and configures it; the caller shows it and registers a
 * selectOnclick with setOnItemClick. Lifting a touch above ll_pop dismisses the popup. Tapping
 * tv_next sends code 1 to the listener and leaves the popup open, so the listener decides whether
 * to close it or retry.
 */
package com.z.flying_fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.z.flying_fish.R;

/**
 * 加载失败提示弹窗
 */
public class LoadingErrorPopupWindow extends PopupWindow implements View.OnClickListener{
    private View mView;
    private Context mContext;
    private selectOnclick listener;
    LinearLayout ll_pop;
    TextView tv_next;
    public LoadingErrorPopupWindow(Context context) {
        super(context);
        mContext = context;
        initViews();
    }
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.loading_error_popupwindow, null);
        tv_next = mView.findViewById(R.id.tv_next);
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

        // ll_pop's top is read on each touch, so it tracks the current layout. A release at y 150
        // with the top at 300 dismisses the popup. Returning true marks every touch reaching the
        // root as handled.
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

        tv_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                // Without a listener the tap is ignored, and the popup stays open.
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

}
