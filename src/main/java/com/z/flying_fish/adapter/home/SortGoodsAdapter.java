package com.z.flying_fish.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.home.CategoryBean;
import com.z.flying_fish.ui.home.activity.SortGoodsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Subcategory grid. The parent category name passed in as parentName controls the "type" extra.
 */
public class SortGoodsAdapter extends BaseQuickAdapter<CategoryBean.SubBean, BaseViewHolder> {
    String parentName;
    public SortGoodsAdapter(int layoutResId, @Nullable List<CategoryBean.SubBean> data,String parentName) {
        super(layoutResId, data);
        this.parentName=parentName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.SubBean item) {
        helper.setText(R.id.tv_sort,item.getName());
        CircleImageView imageView=helper.getView(R.id.iv_sort);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .error(R.drawable.icon_default_head);
        // A failed or missing icon falls back to icon_default_head, center-cropped.
        Glide.with(mContext).load(item.getIcon()).apply(requestOptions).into(imageView);

        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, SortGoodsActivity.class);
            // Only the parent categories 女装 and 男装 prefix the subcategory name, giving for example
            // 女装连衣裙. Every other parent passes the bare name, and a null name does as well.
            if ("女装".equals(parentName)){
                intent.putExtra("type","女装"+item.getName());
            }else if ("男装".equals(parentName)){
                intent.putExtra("type","男装"+item.getName());
            }else {
                intent.putExtra("type",item.getName());
            }
            mContext.startActivity(intent);
        });

    }

}
