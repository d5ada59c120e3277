/*
 * Builds a full-width popup from dialog_order with three tappable rows and reports which row was
 * tapped to a selectOnclick listener as code 1, 2 or 3. The caller sets the listener with
 * setOnItemClick and shows the popup. No row dismisses it, so the listener, back or an outside
 * touch must close it, which works because it is focusable and has a background set.
 */
package com.z.flying_fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

/**
 * @desc： 点击搜索弹窗
 */

public class OrderDialog extends PopupWindow implements View.OnClickListener {

    private View mView;
    private Context mContext;
    private selectOnclick listener;
    LinearLayout ll_search, ll_data, ll_popp;

    public OrderDialog(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_order, null);
        ll_search = mView.findViewById(R.id.ll_search);
        ll_data = mView.findViewById(R.id.ll_data);
        ll_popp = mView.findViewById(R.id.ll_popp);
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
        ll_search.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        ll_popp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids map to fixed codes: ll_search gives 1, ll_data gives 2 and ll_popp gives 3. A
        // tap on any row is dropped while no listener is set.
        switch (v.getId()) {
            case R.id.ll_search:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            case R.id.ll_data:
                if (listener != null) {
                    listener.OnItemClick(2);
                }
                break;
            case R.id.ll_popp:
                if (listener != null) {
                    listener.OnItemClick(3);
                }
                break;
        }
    }


    public interface selectOnclick {
        void OnItemClick(int type);// 1 搜索优惠券 2复制宝贝搜索 3扫描二维码
    }

    /**
     * Keeps one listener. A later call replaces it, and passing null silences all three rows.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

}
