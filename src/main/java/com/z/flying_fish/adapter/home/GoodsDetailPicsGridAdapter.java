/*
 * Shows goods detail pictures at full screen width with their aspect ratio kept. Each bind starts
 * a new thread that downloads the URL with HttpURLConnection and decodes it into a bitmap. The
 * result goes back to the UI thread, where setImageViewMatchParent resizes the view and sets the
 * bitmap. The view's tag holds the URL it last requested, so late downloads for a recycled row are
 * dropped.
 */
package com.z.flying_fish.adapter.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.z.flying_fish.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class GoodsDetailPicsGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int width;
    /**
     * Needed for runOnUiThread and to read the screen width from the window manager.
     */
    Activity activity;

    public GoodsDetailPicsGridAdapter(Activity activity, int layoutResId, @NonNull List<String> data) {
        super(layoutResId, data);
        this.activity=activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView imageView=holder.getView(R.id.iv_card);
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .error(R.drawable.icon_null_data);
        //加载网络图片
        showPicFromUrl(imageView,s);

    }

    //设置图片自适应
    public void setImageViewMatchParent(Activity activity,ImageView showImg, Bitmap bmp) {
        // The view gets the screen width and a height scaled by the same factor: a 540x300 bitmap
        // on a 1080-pixel-wide screen gives a factor of 2.0 and a 1080x600 view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取宽度像素
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取图片宽度与屏幕宽度缩放大小
        float s = (float) displayMetrics.widthPixels / (float) bmp.getWidth();
        //根据图片原来的宽度和缩放比例，得到缩放后的高度
        float r = bmp.getHeight() * s;
        ViewGroup.LayoutParams p = showImg.getLayoutParams();
        p.width = displayMetrics.widthPixels;
        p.height = (int) r;
        // FIT_XY stretches the bitmap to exactly the computed size, which already matches its
        // aspect ratio.
        showImg.setScaleType(ImageView.ScaleType.FIT_XY);
        showImg.setAdjustViewBounds(true);
        showImg.setLayoutParams(p);

        showImg.setImageBitmap(bmp);
        if (bmp != null && bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    //获取网络图片代码
    public void showPicFromUrl(ImageView imageView,final String url) {
        // The view keeps the URL it shows now; a download that ends after the row was bound
        // again, to another picture, leaves it alone.
        imageView.setTag(url);
         /*开启线程用于联网*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL is only printed, and the thread ends without touching the view.
                if (imageUrl == null) {
                    return;
                }
                try {
                    /*获取网络图片*/
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    // The stream and the connection are closed whether reading succeeds or not.
                    try (InputStream is = conn.getInputStream()) {
                        /*根据URL获取输入流,并且生成位图*/
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        /*在新的线程上只能完成流的读入工作*/
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //操作UI必须切换到主线程进行
                                if (bitmap == null || !url.equals(imageView.getTag())) {
                                    return;
                                }
                                // Runs only when decoding produced a bitmap and the view's tag
                                // still equals this URL; data that BitmapFactory cannot decode
                                // leaves the view unchanged.
                                setImageViewMatchParent(activity,imageView,bitmap);
                            }
                        });
                    } finally {
                        // The disconnect happens once the UI task is posted, not after it runs;
                        // the bitmap is already in memory by then.
                        conn.disconnect();
                    }
                } catch (IOException e1) {
                    // Network and read failures are only printed, and the view keeps whatever it
                    // showed before.
                    e1.printStackTrace();
                }
            }
        }).start();
    }
}
