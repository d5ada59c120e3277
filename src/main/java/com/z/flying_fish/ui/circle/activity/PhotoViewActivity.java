/*
 * Shows a pager of images whose URLs and starting index come from the intent extras "data" and
 * "currentPosition". The title shows a one-based "n/total" counter, set once at start and updated
 * each time a page is selected.
 */
package com.z.flying_fish.ui.circle.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.circle.MyImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    public static final String TAG = "PhotoViewActivity";
    private TextView mTvSaveImage;
    private PhotoViewPager mViewPager;
    private List<String> Urls;
    private MyImageAdapter adapter;
    private int currentPosition;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "图片详情", R.color.white);
        mViewPager =  findViewById(R.id.vp_photo);
        initData();
    }

    private void initData() {
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        Urls = new ArrayList<>();
        // The "data" extra is required: if it is absent, addAll receives null and throws.
        Urls.addAll(getIntent().getStringArrayListExtra("data"));
        adapter = new MyImageAdapter(Urls, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        // The position is zero-based, so index 2 of 5 URLs shows "3/5".
        setTitle(this, currentPosition + 1 + "/" + Urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                setTitle(PhotoViewActivity.this, currentPosition + 1 + "/" + Urls.size());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
