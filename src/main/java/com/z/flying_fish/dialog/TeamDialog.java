/*
 * Builds a full-width popup whose three LinearLayouts each report an integer code to the
 * selectOnclick listener. The caller registers the listener with setOnItemClick and shows the
 * window itself. Taps on ll_search send 1, ll_data sends 2 and ll_popp sends 3. The window never
 * reacts to a code itself.
 */
package com.z.flying_fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

public class TeamDialog extends PopupWindow implements View.OnClickListener {

    /**
     * A click listener is set on ll_popp, so taps on it produce code 3, which the caller can use
     * to close the window.
     */
    LinearLayout ll_popp;
    private View mView;
    LinearLayout ll_search;
    LinearLayout ll_data;
    private selectOnclick listener;

    private Context mContext;

    public TeamDialog(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_team, null);
        ll_search = mView.findViewById(R.id.ll_search);
        ll_data = mView.findViewById(R.id.ll_data);
        ll_popp = mView.findViewById(R.id.ll_popp);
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


        ll_search.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        ll_popp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // When no listener is set, taps are ignored and the window stays open.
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
            default:
                break;
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }


    public interface selectOnclick {
        void OnItemClick(int code);
    }

}
