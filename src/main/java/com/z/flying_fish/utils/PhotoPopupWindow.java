/*
 * Builds a popup from the photo_popupwindow layout and turns taps on its three rows into a numeric
 * choice for one registered listener. Every click goes through onClick. Picking the album or the
 * camera leaves the window open, so the listener decides when to dismiss it.
 */
package com.z.flying_fish.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.z.flying_fish.R;

/**
 * 头像选择弹窗: item 1 picks from the gallery, item 2 takes a photo; cancel only closes.
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {
    private selectOnclick listener;

    public PhotoPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.photo_popupwindow, null);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
        this.setContentView(view);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the window without calling back. Any tap before a listener is set does the
        // same.
        if (id == R.id.tv_photo_cancel || listener == null) {
            dismiss();
        } else {
            // Camera maps to 2 and any other row, here the album, maps to 1.
            listener.OnItemClick(id == R.id.tv_camera ? 2 : 1);
        }
    }

    public interface selectOnclick {
        void OnItemClick(int position);
    }

    public void setSelectOnItemOnclick(selectOnclick listener) {
        this.listener = listener;
    }
}
