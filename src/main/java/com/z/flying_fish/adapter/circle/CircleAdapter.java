/*
 * Binds each feed post to a row showing the avatar, name, time, share count, HTML body and a
 * three-column grid of the post's pictures, which a CirclePicsGridAdapter per row draws.
 * onCreateViewHolder builds two Glide requests that convert, the grids and preloading all share,
 * so convert and getPreloadRequestBuilder need a holder to have been created first. Taps on the
 * body or the row open the goods detail screen, and the share button calls the SharePopupWindow
 * callback.
 */
package com.z.flying_fish.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.z.GlideApp;
import com.z.GlideRequest;
import com.z.GlideRequests;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.circle.CircleListBean;
import com.z.flying_fish.ui.home.activity.GoodsDetailActivity;
import com.z.flying_fish.utils.base.DataUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CircleAdapter extends BaseQuickAdapter<CircleListBean, BaseViewHolder> implements ListPreloader.PreloadModelProvider<String> {
    /**
     * Replaced on every bind, as rvGrid is, so both refer only to the row bound last.
     */
    private CirclePicsGridAdapter mItemAdapter;
    Context context;
    /**
     * Null until the first onCreateViewHolder call, then replaced by each later call.
     */
    private GlideRequest<Drawable> fullRequest;
    private GlideRequest<Drawable> thumbRequest;
    RecyclerView rvGrid;
    SharePopupWindow showPopupWindow;
    List<CircleListBean> dataBean;

    public CircleAdapter(@NonNull Context context, @NonNull List<CircleListBean> dataList, int layoutResId, SharePopupWindow showPopupWindow) {
        super(layoutResId, dataList);
        dataBean=dataList;
        this.showPopupWindow=showPopupWindow;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListBean item) {
        CircleImageView iv_head=helper.getView(R.id.iv_head);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .error(R.drawable.icon_new);

        String strTime = DataUtils.getStrTime(item.getCreate_time()+"");
        helper.setText(R.id.tv_name,item.getAdmin_name()+"");
        helper.setText(R.id.tv_time,strTime);
        helper.setText(R.id.tv_share_finish,item.getShare_num()+"人已分享");
        HtmlTextView htmlTextView = helper.getView(R.id.html_text);
        htmlTextView.setHtml(item.getContent(), new HtmlHttpImageGetter(htmlTextView));
        // Taps on the HTML body open the same goods detail screen as the row listener below, with
        // the goods id as gid.
        htmlTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("gid",item.getGoods_id());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_find_taste).setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            list.add(item.getShare_goods());
            showPopupWindow.showPopupWindow(list);
        });

        rvGrid=helper.getView(R.id.rv_grid);
        // Inner scrolling is off so the outer list handles drags; with three columns, 5 pictures
        // fill two rows.
        rvGrid.setNestedScrollingEnabled(false);
        rvGrid.setLayoutManager(new GridLayoutManager(context,3,RecyclerView.VERTICAL,false));
        mItemAdapter = new CirclePicsGridAdapter(context, item.getLink(), fullRequest, thumbRequest);
        rvGrid.setAdapter(mItemAdapter);
        // The 75-pixel thumbnail of the same avatar shows until the full image loads;
        // requestOptions adds centre crop and the icon_new error drawable.
        fullRequest.load(item.getAvatar())
                .apply(requestOptions)
                .thumbnail(thumbRequest.load(item.getAvatar()))
                .into(iv_head);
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
        // Empty data or a position past the end yields no URLs.
        if (getData().size() == 0 || position >= getData().size()) {
            return new ArrayList<>();
        }

        List<String> imgUrlList = new ArrayList<>();
        //预加载当前条目的头像和全部配图
        for (int i = position; i < position + 1; i++) {
            // The loop covers only position itself, so a post with 3 pictures yields 4 URLs,
            // avatar first.
            imgUrlList.add(getData().get(i).getAvatar());
            for (String imgUrl: getData().get(i).getLink()){
                imgUrlList.add(imgUrl);
            }
        }
        return imgUrlList;
    }

    @Nullable
    @Override
    public RequestBuilder<Drawable> getPreloadRequestBuilder(@NonNull String url) {
        Log.e("PreloadRequestBuilder","读取地址"+url);
        return fullRequest.thumbnail(thumbRequest.load(url)).load(url);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both requests are rebuilt for each new holder: the full one centre-crops over a gray
        // placeholder, and the thumbnail one loads at 75 pixels, keeps only source data on disk
        // and cross-fades in.
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        GlideRequests mRequests= GlideApp.with(context);
        fullRequest = mRequests.asDrawable()
                .centerCrop()
                .placeholder(new ColorDrawable(Color.GRAY));
        thumbRequest = mRequests.asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(75)
                .transition(new DrawableTransitionOptions().crossFade());
        return helper;
    }

    /**
     * Called with a one-element list holding the tapped post's share_goods value.
     */
    public interface SharePopupWindow{
        void showPopupWindow(List<String> list);
    }
}
