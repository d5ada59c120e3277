/*
 * Drives an image banner: a ViewPager whose pages are pictures loaded by URL, plus an optional dot
 * row and an optional "n/count" label that follow the selected page. The constructor hooks a
 * page-change listener that pushes each selected position to whichever indicators exist.
 * initAdapter or initAdapterBean then installs the pictures and resets both indicators to the new
 * count. changeViewPagerSpeed can be called on its own to fix the length of every paging
 * animation.
 */
package com.z.flying_fish.utils.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.z.flying_fish.bean.home.BannerBean;
import com.z.flying_fish.utils.indicator.NumberIndicater;
import com.z.flying_fish.utils.indicator.PointIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills a ViewPager with pictures and keeps its page indicators in step.
 */
public class BannerUtil {
    private Activity activity;
    private ViewPager viewPager;
    private PointIndicator pointIndicator;
    /**
     * Either indicator may be null, and every use checks for it.
     */
    private NumberIndicater numberIndicater;
    private List<String> pics = new ArrayList<>();

    public BannerUtil(Activity activity, ViewPager viewPager, PointIndicator pointIndicator) {
        this(activity, viewPager, pointIndicator, null);
    }

    public BannerUtil(Activity activity, ViewPager viewPager, PointIndicator pointIndicator, NumberIndicater numberIndicater) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.pointIndicator = pointIndicator;
        this.numberIndicater = numberIndicater;
        // Only onPageSelected is overridden, so the indicators change when the pager picks a new
        // page, not with a drag's offsets.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (BannerUtil.this.pointIndicator != null) {
                    BannerUtil.this.pointIndicator.setSelect(position);
                }
                if (BannerUtil.this.numberIndicater != null) {
                    BannerUtil.this.numberIndicater.setSelect(position);
                }
            }
        });
    }

    /**
     * Slows the page change to 800 ms by giving the pager its own Scroller.
     */
    public void changeViewPagerSpeed() {
        try {
            // mScroller is ViewPager's private scroller. If the field is absent, the error is
            // printed and the default speed stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(activity, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The requested duration is discarded, so every scroll takes 800 ms, whether
                    // it moves one page or several.
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void initAdapterBean(List<BannerBean> beans) {
        List<String> list = new ArrayList<>();
        // Only each bean's picture URL is kept, in the beans' order.
        for (BannerBean bean : beans) {
            list.add(bean.getPic());
        }
        initAdapter(list);
    }

    public void initAdapter(List<String> list) {
        // A copy is taken so that later changes to the caller's list cannot change the page count
        // without the adapter knowing.
        pics = new ArrayList<>(list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page gets a fresh view, and Glide loads the URL into it asynchronously,
                // cropped to fill.
                Glide.with(activity).load(pics.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Setting the count also selects the first page. With three pictures, the first dot is lit
        // and the label reads 1/3.
        if (pointIndicator != null) {
            pointIndicator.setCount(pics.size());
        }
        if (numberIndicater != null) {
            numberIndicater.setCount(pics.size());
        }
    }
}
