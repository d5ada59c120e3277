/*
 * Pages through a list of image URLs, each page a new zoomable PhotoView that Glide fills; tapping
 * any page finishes the host activity.
 */
package com.z.flying_fish.adapter.circle;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * @Description:图片浏览器的适配器
 */

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = "MyImageAdapter";

    private List<String> imageUrls;
    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a fresh PhotoView, and that view is returned as the page key, which
        // isViewFromObject matches by identity and destroyItem removes from the container.
        String imageUrl = imageUrls.get(position);

        PhotoView photoView = new PhotoView(activity);
        //把图片加载进photoView中
        Glide.with(activity).load(imageUrl).into(photoView);
        container.addView(photoView);
        //photoView的点击事件
        photoView.setOnClickListener(v -> {
            Log.d(TAG, "onClick: ");
            // Closes the whole viewer activity, not just the current page.
            activity.finish();
        });
        return photoView;
    }

    //返回图片的个数
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * @Description 返回POSITION_NONE，调用notifyDataSetChanged()时所有页面都会重新创建。
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
