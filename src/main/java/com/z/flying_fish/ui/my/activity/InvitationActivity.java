/*
 * Shows invitation poster images in a swipeable gallery and lets the user share the poster
 * currently on screen. initView relies on initPresenter having already created the presenter,
 * because it calls invitation.getImg() straight away. The image URLs come back through _onNext,
 * which stores them in dataImg and installs a new MyAdapter that reads that list on every call.
 * Touches on the outer layout are forwarded to the ViewPager, so a swipe started outside the
 * pager's own bounds still turns the page. The share button hands the current page's URL to one
 * SharePopupWindow that is reused for every share, and getSign exposes the "sign" value stored in
 * Hawk through the view interface.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.dialog.SharePopupWindow;
import com.z.flying_fish.ui.my.Interface.InvitationLister;
import com.z.flying_fish.ui.my.presenter.InvitationImpl;
import com.z.flying_fish.utils.my.RotationPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity implements InvitationLister.View {

    private ViewPager mVp;

    private LayoutInflater mLayoutInflater;
    private InvitationImpl invitation;
    private SharePopupWindow popupWindow;
    @BindView(R.id.tv_btn_shape)
    TextView tvBtnShape;
    private List<String> dataImg = new ArrayList<>();

    View view;

    @Override
    public void initPresenter() {

        invitation = new InvitationImpl(this, this);
    }

    @Override
    public void initView() throws Exception {
        setTitle(this, "邀请好友", R.color.white);
        mLayoutInflater = LayoutInflater.from(this);
        invitation.getImg();
        mVp = findViewById(R.id.vp_gallery_vp);
        // Forwarding the outer layout's touches to mVp lets swipes on the visible edges of
        // neighbouring pages move the pager; returning its result marks the event handled only
        // when the pager handled it.
        findViewById(R.id.ll_gallery_outer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mVp.dispatchTouchEvent(motionEvent);
            }
        });

        popupWindow = new SharePopupWindow(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public int getType() {
        return 1;
    }


    /**
     * Every method reads the current dataImg field, so the page count follows whatever list
     * _onNext last stored.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 返回当前需要显示的子View个数
            return dataImg.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            //  给当前要显示的子View和之前加入的是否是同一个(是否要显示新的)
            return view == object;
        }

        @Override
        // 动态地实例化一个子view并且添加到容器ViewGroup中
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mLayoutInflater.inflate(R.layout.item_img, container, false);
            ImageView imageView = view.findViewById(R.id.img_item_img);
            Glide.with(InvitationActivity.this).load(dataImg.get(position)).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(view);
            // Every new page sets this listener again and the latest one replaces the earlier
            // ones. That is harmless because the click reads mVp.getCurrentItem() when it happens,
            // so the poster shared is the one on screen, not the page that set the listener.
            tvBtnShape.setOnClickListener(view1 -> {
                showPopupWindow(mVp.getCurrentItem());
            });
            return view;
        }

        @Override
        //  根据给的 position和 object对象，删除一个子View
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the container.addView in instantiateItem for pages the pager drops.
            container.removeView((View) object);
        }
    }

    @Override
    public void _onNext(List<String> data) {
        // The field now refers to the list the presenter passed in rather than a copy, so
        // onDestroy's clear() empties that same list.
        dataImg = data;
        mVp.setAdapter(new MyAdapter());
        // A limit equal to the image count keeps every page alive, so swiping back does not
        // inflate and reload a page again; with 5 images, up to 5 pages on each side stay loaded.
        mVp.setOffscreenPageLimit(dataImg.size());
        mVp.setPageMargin(10);
        mVp.setPageTransformer(true, new RotationPageTransformer());
    }

    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    //分享海报
    private void showPopupWindow(int position) {
        // Only one URL is shared, the one at position; position comes from getCurrentItem, so it
        // lies within dataImg while pages exist.
        List<String> datas = new ArrayList<>();
        datas.add(dataImg.get(position));

        popupWindow.ShareDetail(popupWindow, datas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is emptied and Glide's memory cache is cleared so the loaded posters are
        // released with the screen.
        dataImg.clear();
        Glide.get(this).clearMemory();
    }
}
