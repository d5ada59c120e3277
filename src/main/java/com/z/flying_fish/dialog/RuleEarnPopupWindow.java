/*
 * Shows a rules popup from earn_income_popupwindow whose title, body and highlighted text come
 * from the constructor. The constructor stores the three strings, and only then does initViews
 * write them into tv_title, tv_content and tv_content_red and configure the popup. showPopupWindow
 * centres the popup and installs a listener that closes it. Lifting a touch above ll_pop also
 * closes it. iv_next reports code 1 to whichever listener is current. A listener set before
 * showPopupWindow is replaced by that call.
 */
package com.z.flying_fish.dialog;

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
import android.widget.TextView;

import com.z.flying_fish.R;

/**
 * 收益规则弹窗
 */
public class RuleEarnPopupWindow extends PopupWindow implements View.OnClickListener {
    private View mView;
    private Context mContext;
    private selectOnclick listener;
    LinearLayout ll_pop;
    ImageView iv_next;
    TextView tv_content, tv_content_red, tv_title;

    String content, title, content_red;

    /**
     * The strings are assigned before initViews because initViews reads them. Calling initViews
     * first would show the text "null" in all three views.
     */
    public RuleEarnPopupWindow(Context context, String title, String content, String content_red) {
        super(context);
        mContext = context;
        this.content = content;
        this.title = title;
        this.content_red = content_red;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.earn_income_popupwindow, null);
        iv_next = mView.findViewById(R.id.iv_next);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_content = mView.findViewById(R.id.tv_content);
        tv_content_red = mView.findViewById(R.id.tv_content_red);

        // Concatenating with "" turns a null argument into the literal text "null" instead of
        // failing, and leaves any other string unchanged.
        tv_content.setText("" + content);
        tv_content_red.setText("" + content_red);
        tv_title.setText("" + title);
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

        // The popup closes on ACTION_UP above ll_pop's top. For example, with the top at 640, a
        // release at y 100 closes it and one at y 700 does not. Returning true consumes every
        // touch the root receives.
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

        iv_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
        }
    }

    public interface selectOnclick {
        void OnItemClick(int type);//1
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    /**
     * Shows the given popup centred over a freshly inflated activity_earns_detail view. It then
     * sets a listener that dismisses the popup for any code, replacing any earlier listener.
     */
    public void showPopupWindow(RuleEarnPopupWindow popupWindow) {
        //获取最外的布局
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_earns_detail, null);
        //在最外的布局中居中弹出
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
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
