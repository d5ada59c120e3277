/*
 * Shows a full-width popup with a text field and one button, and passes the typed text to a search
 * callback. searchPopupWindow shows the window and installs the click handler. That handler
 * receives code 1 from onClick when tv_next is tapped, then reads et_search and calls listenerS.
 * setSearch must be called before a tap, because listenerS is used without a null check. Tapping
 * the area above ll_pop dismisses the window.
 */
package com.z.flying_fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.z.flying_fish.R;

public class SearchEditPopupWindow extends PopupWindow implements View.OnClickListener {

    LinearLayout ll_pop;
    private View mView;
    TextView tv_next;
    private selectOnclick listener;
    EditText et_search;

    private searchListener listenerS;
    /**
     * Holds the text of the last search sent to listenerS, and starts empty.
     */
    String order = "";
    private Context mContext;

    public  SearchEditPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.search_edit_popupwindow, null);
        tv_next = mView.findViewById(R.id.tv_next);
        et_search = mView.findViewById(R.id.et_order_id);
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


        // Returns true for every event, so the content view consumes all touches. Only an
        // ACTION_UP above the top edge of ll_pop dismisses the window; for example, with the top
        // at 400 px, a release at y = 250 dismisses and one at y = 600 does not.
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
        switch (v.getId()) {
            case R.id.tv_next:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds only one listener, so each call replaces the previous one, including the handler
     * installed by searchPopupWindow.
     */
    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    /**
     * 选择框
     */
    public void searchPopupWindow(SearchEditPopupWindow popupWindow) {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_order, null);

        //显示窗口
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Code 1 sends the text, even when it is empty, and then dismisses; any other code only
        // dismisses.
        popupWindow.setOnItemClick(position -> {

            if (position == 1) {
                //搜索输入的单号
                order=et_search.getText().toString();
                listenerS.search(order);
                popupWindow.dismiss();
            } else {
                popupWindow.dismiss();
            }

        });
    }


    public interface selectOnclick {
        void OnItemClick(int code);
    }

    public interface searchListener {
        void search(String number);
    }


    public void setSearch(searchListener searchListener) {
        this.listenerS = searchListener;
    }
}
