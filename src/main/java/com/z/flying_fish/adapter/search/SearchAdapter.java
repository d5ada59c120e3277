/*
 * Binds each string in the list to one row, showing it in tv_shop and wiring the row's delete icon
 * to the one listener set through setOnDeleteClickListener.
 */
package com.z.flying_fish.adapter.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseAdapter;
import com.z.flying_fish.bean.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseAdapter<String> {

    private OnDeleteClickListener listener;

    public SearchAdapter(@NonNull Context context, @NonNull List<String> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, String str, final int position) {
        TextView tvShop = holder.getView(R.id.tv_shop);
        tvShop.setText(str);

        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // The click reports the position captured when this row was bound; if no listener is set,
        // the tap does nothing.
        ivDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.delete(position);
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnDeleteClickListener {
        void delete(int p);
    }
}
