package com.z.flying_fish.adapter.base;

import android.view.View;

import com.z.flying_fish.bean.base.BaseViewHolder;

/**
 * Item holder of RecyclerBaseAdapter: a BaseViewHolder, which caches its child views by id.
 */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
