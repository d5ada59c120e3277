/*
 * Asks the user to confirm a product search. The dialog shows the search text and reports cancel
 * as code 3 and search as code 2 to a DialogOnclickListener. ButterKnife binds the three TextViews
 * in onCreate, so they are null until the dialog is first created. A touch outside does not cancel
 * it, and neither button dismisses it, so the listener must.
 */
package com.z.flying_fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.z.flying_fish.R;

/**
 * @desc： 搜索商品的dialog
 */

public class SearchDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_search_info)
    TextView mTvSearchInfo;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    String searchInfo;

    private DialogOnclickListener listener;

    public SearchDialog(@NonNull Context context, String searchInfo) {
        super(context);
        this.searchInfo = searchInfo;
    }

    public SearchDialog(@NonNull Context context, int themeResId, String searchInfo) {
        super(context, themeResId);
        this.searchInfo = searchInfo;
    }

    /**
     * This constructor never assigns searchInfo, so it stays null and is passed as null to setText
     * in onCreate.
     */
    public SearchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_dialog);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // content that call sets.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        mTvSearch.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSearchInfo.setText(searchInfo);
    }


    @Override
    public void onClick(View v) {
        // No code 1 is sent. Cancel gives 3 and search gives 2, and either is skipped when no
        // listener is set.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onItemClick(3);
                }
                break;
            case R.id.tv_search:
                if (listener != null) {
                    listener.onItemClick(2);
                }
                break;
        }

    }

    //点击事件监听器
    public interface DialogOnclickListener {
        void onItemClick(int code);
    }

    public void setDialogOnclickListener(DialogOnclickListener listener) {
        this.listener = listener;
    }
}
