/*
 * Binds guide entries through BaseQuickAdapter: each row shows an icon and a title, and tapping it
 * opens the detail screen with that entry's URL. The click listener is set again on each bind, so
 * a recycled row opens the entry it now shows.
 */
package com.z.flying_fish.adapter.my;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.NoviceBean;
import com.z.flying_fish.ui.my.activity.NoviceDetailActivity;

import java.util.List;

public class NoviceAdapter extends BaseQuickAdapter<NoviceBean, BaseViewHolder> {

    public NoviceAdapter(int layoutResId, @Nullable List<NoviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NoviceBean itemBean) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        RequestOptions options = new RequestOptions();
        // A failed icon load shows the default map drawable.
        options.centerCrop()
                .error(R.drawable.icon_new_map_1);
        Glide.with(mContext)
                .load(itemBean.getIcon())
                .apply(options)
                .into(ivIcon);
        // Appending "" makes a null title show as the text "null" instead of passing null.
        holder.setText(R.id.tv_content, itemBean.getTitle() + "");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NoviceDetailActivity.class);
            // The URL travels under the key "urlData", and the receiving screen must read that
            // same key.
            intent.putExtra("urlData", itemBean.getUrl());
            mContext.startActivity(intent);
        });
    }
}
