/*
 * Shows product search results as cards and hands their picture addresses to Glide's list
 * preloader. onCreateViewHolder builds two shared Glide request templates, a small thumbnail and a
 * full-size image. convert uses them to load each card's picture, and getPreloadRequestBuilder
 * reuses them so preloads follow the same two-step chain. convert also reads the stored
 * list_display setting to pick the single-column or two-column price layout. A tap on a card opens
 * GoodsDetailActivity with the item's goods_id.
 */
package com.z.flying_fish.adapter.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.z.GlideApp;
import com.z.GlideRequest;
import com.z.GlideRequests;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.search.SearchOrdinaryBean;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面获取的商品列表适配器
 */

public class SearchOrdinaryAdapter extends BaseQuickAdapter<SearchOrdinaryBean.DataBean, BaseViewHolder> implements ListPreloader.PreloadModelProvider<String> {

    /**
     * Both templates stay null until the first view holder is created, so convert and
     * getPreloadRequestBuilder rely on onCreateViewHolder having run first.
     */
    private GlideRequest<Drawable> thumbRequest;
    private GlideRequest<Drawable> fullRequest;

    public SearchOrdinaryAdapter(int layoutResId, @Nullable List<SearchOrdinaryBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchOrdinaryBean.DataBean item) {

        RoundedImageView ivCard = helper.getView(R.id.iv_card);
        RequestOptions requestOptions = new RequestOptions();
        // centerCrop and the error drawable are layered on the full template for this bind only;
        // icon_null_data shows if the picture fails to load.
        requestOptions.centerCrop()
                .error(R.drawable.icon_null_data);
        //加载图片
        fullRequest.load(item.getPic())
                .thumbnail(thumbRequest.load(item.getPic()))
                .apply(requestOptions)
                .into(ivCard);

        //加中划线
        TextView text = helper.getView(R.id.tv_old_money);
        // Strike-through is added to the existing paint flags, so antialiasing stays on.
        text.getPaint().setFlags(text.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //判断应该显示哪种设置
        int state = Hawk.get("list_display", 1);
        // Odd values select the single-column layout. The default 1 gives 1 % 2 == 1, while 2
        // gives 0 and takes the compact branch. In Java, -1 % 2 is -1, so negative odd values also
        // take the compact branch.
        if (state % 2 == 1) {
            //显示单列布局状态，正常显示
            if ("B".equals(item.getShoptype())) {
                //天猫
                helper.setText(R.id.tv_old_money_which, "天猫价 ");
                helper.setText(R.id.tv_old_money, "￥" + item.getItemprice());
                helper.setImageResource(R.id.iv_content, R.drawable.icon_tianmao_logo);
            } else if ("C".equals(item.getShoptype())) {
                //淘宝
                helper.setText(R.id.tv_old_money_which, "淘宝价 ");
                helper.setText(R.id.tv_old_money, "￥" + item.getItemprice());
                helper.setImageResource(R.id.iv_content, R.drawable.icon_taobao_logo);
            }
        } else {
            //双列布局状态，压缩显示
            if ("B".equals(item.getShoptype())) {
                //天猫
                helper.setText(R.id.tv_old_money, "￥" + item.getItemprice());
                helper.setImageResource(R.id.iv_content, R.drawable.icon_tianmao_logo);
            } else if ("C".equals(item.getShoptype())) {
                //淘宝
                helper.setText(R.id.tv_old_money, "￥" + item.getItemprice());
                helper.setImageResource(R.id.iv_content, R.drawable.icon_taobao_logo);
            }
        }
        // Only shop types B and C touch the price label, old price and logo above; any other value
        // leaves those views as they were. The fields from here on are set for every item.
        helper.setText(R.id.tv_content, item.getTitle());
        // Appending "" turns the final price into a String so it is shown as text.
        helper.setText(R.id.tv_new_money, item.getItemendprice() + "");
        helper.setText(R.id.tv_share_earn, "分享赚￥" + item.getShare_price());
        helper.setText(R.id.tv_sales, "已售" + item.getSales_num());
        helper.setText(R.id.tv_quan, "￥" + item.getCouponmoney());
        helper.itemView.setOnClickListener(v -> {
            //跳转至商品详情页面
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("gid", item.getGoods_id());
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public List<String> getPreloadItems(int position) {
        Log.e("getPreloadItems", position + "条预加载资源图片加入请求队列");
        List<String> preloadItems = new ArrayList<>();
        // An empty list or a position past the end yields an empty list, so nothing is preloaded
        // for that position.
        if (getData().size() == 0) {
            return preloadItems;
        }
        if (position >= getData().size()) {
            return preloadItems;
        }

        // The loop body runs once, for i = position only, so each call returns at most that row's
        // single picture address.
        for (int i = position; i < position + 1; i++) {
            preloadItems.add(getData().get(i).getPic());
        }

        return preloadItems;
    }

    @Nullable
    @Override
    public RequestBuilder<Drawable> getPreloadRequestBuilder(@NonNull String item) {
        Log.e("PreloadRequestBuilder", "读取地址" + item);
//小图 第一级 缩略图缓存
        RequestBuilder<Drawable> thumb = thumbRequest
                .load(item);

        //大图 第二级 大图缓存
        RequestBuilder<Drawable> full = fullRequest
                .thumbnail(thumb)
                .load(item);
        // The full template with the thumbnail attached, both loading the same address, matches
        // the chain convert builds for visible rows.
        return full;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        // Both templates are rebuilt on every holder creation, replacing earlier ones. The full
        // one shows a gray placeholder while loading. The thumbnail is sized to 75 pixels, stores
        // the source data in the disk cache and cross-fades in.
        GlideRequests requests = GlideApp.with(mContext);

        //大图 第二级 大图缓存
        fullRequest = requests.asDrawable()
                .centerCrop()
                .placeholder(new ColorDrawable(Color.GRAY));

        //小图 第一级 缩略图缓存
        thumbRequest = requests.asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(75)
                .transition(new DrawableTransitionOptions().crossFade());
        return baseViewHolder;
    }
}
