/*
 * Binds recommended goods to cards showing the picture, title, store logo, struck-through original
 * price, coupon, share earnings, final price and sales count; a tap opens the goods detail screen.
 * Its two Glide requests are built in onCreateViewHolder and shared by every row and by
 * preloading, so convert and getPreloadRequestBuilder need a holder to have been created first. As
 * a PreloadModelProvider it hands one picture URL per position to a ListPreloader.
 */
package com.z.flying_fish.adapter.home;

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
import com.z.GlideApp;
import com.z.GlideRequest;
import com.z.GlideRequests;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.home.RecommendGoodsBean;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<RecommendGoodsBean.DataBean, BaseViewHolder> implements ListPreloader.PreloadModelProvider<String> {
    private GlideRequest<Drawable> fullRequest;
    private GlideRequest<Drawable> thumbRequest;

    public HomeGoodsAdapter(int layoutResId, @Nullable List<RecommendGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean.DataBean item) {
        RoundedImageView roundedImageView=helper.getView(R.id.iv_card);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .error(R.drawable.icon_null_data)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // A 75-pixel thumbnail of the same picture shows until the full one arrives;
        // requestOptions adds centre crop, the icon_null_data error drawable and disk caching of
        // both source and resized data.
        fullRequest.load(item.getPic())
                .thumbnail(thumbRequest.load(item.getPic()))
                .apply(requestOptions)
                .into(roundedImageView);

        helper.setText(R.id.tv_content,item.getTitle());
        // Shop type B picks icon_tianmao_logo; any other value, null included, picks
        // icon_taobao_logo.
        if ("B".equals(item.getShoptype())){
            helper.setImageResource(R.id.iv_content,R.drawable.icon_tianmao_logo);
        }else {
            helper.setImageResource(R.id.iv_content,R.drawable.icon_taobao_logo);
        }
        TextView oldMoney=helper.getView(R.id.tv_old_money);
        oldMoney.setText("￥"+item.getItemprice());
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        oldMoney.getPaint().setFlags(oldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_quan,"￥"+item.getCouponmoney());
        helper.setText(R.id.tv_share_earn,"分享赚￥"+item.getShare_price());
        // Appending an empty string passes text to setText, so a numeric price is never read as a
        // string resource id.
        helper.setText(R.id.tv_new_money,item.getItemendprice()+"");
        helper.setText(R.id.tv_sales,"已售"+item.getSales_num());
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("gid",item.getGoods_id());
            mContext.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public List<String> getPreloadItems(int position) {
        Log.e("getPreloadItems",position+"条预加载资源图片加入请求队列");
        // Empty data or a position past the end yields an empty list; otherwise the loop runs
        // once, so position 3 yields only that row's picture URL.
        if (getData().size() == 0 || position >= getData().size()) {
            return new ArrayList<>();
        }

        List<String> imgUrlList = new ArrayList<>();
        //预加载当前条目的商品图片
        for (int i = position; i < position + 1; i++) {
            imgUrlList.add(getData().get(i).getPic());
        }
        return imgUrlList;
    }

    @Nullable
    @Override
    public RequestBuilder<Drawable> getPreloadRequestBuilder(@NonNull String url) {
        Log.e("PreloadRequestBuilder","读取地址"+url);
        // Preloads use the same full-plus-thumbnail pairing as convert, but without the error
        // drawable and disk cache options that convert applies.
        return fullRequest.thumbnail(thumbRequest.load(url)).load(url);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        // Both requests are rebuilt for each new holder and replace the shared fields: the full
        // one centre-crops over a gray placeholder, and the thumbnail one loads at 75 pixels,
        // caches only source data and cross-fades in.
        GlideRequests mRequests= GlideApp.with(mContext);
        fullRequest = mRequests.asDrawable()
                .centerCrop()
                .placeholder(new ColorDrawable(Color.GRAY));
        thumbRequest = mRequests.asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(75)
                .transition(new DrawableTransitionOptions().crossFade());
        return helper;
    }
}
