/*
 * Shows each category's name and icon in a row, and tapping the row opens SortGoodsActivity with
 * the category name as the type extra.
 */
package com.z.flying_fish.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.ui.home.activity.SortGoodsActivity;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public SortAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_sort,item.getName());
        ImageView imageView=helper.getView(R.id.iv_sort);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .error(R.drawable.icon_default_head);
        // The icon is centre-cropped, and a failed load shows icon_default_head.
        Glide.with(mContext).load(item.getIcon()).apply(requestOptions).into(imageView);


        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SortGoodsActivity.class);
            // The name is passed unchanged with no prefix, and a null name gives a null type
            // extra.
            intent.putExtra("type",item.getName());
            mContext.startActivity(intent);
        });
    }

}
