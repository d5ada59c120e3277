/*
 * Presents a share sheet for a list of image URLs: four share targets, batch save and cancel. Each
 * button's click in onClick becomes an integer code passed to the selectOnclick listener.
 * ShareDetail shows the window and installs a listener that maps codes to ShareUtils calls or to
 * savePic, and dismisses in every branch. savePic starts one background download per URL, and each
 * download thread posts its toast back to the activity's UI thread.
 */
package com.z.flying_fish.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.z.flying_fish.R;
import com.z.flying_fish.utils.home.SavePicByUrlUtils;
import com.z.flying_fish.utils.shareSdk.ShareUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    LinearLayout ll_pop;
    private View mView;
    /**
     * An Activity is required, not just a Context, because the share calls take it and the
     * download threads use runOnUiThread on it.
     */
    private Activity activity;
    TextView tv_weChat;
    TextView tv_wechat_circle;
    TextView tv_qq;
    TextView tv_qq_circle;
    TextView tv_sina;
    TextView tv_loading;
    TextView icon_btn_cancel;
    private selectOnclick listener;

    public SharePopupWindow(Activity context) {
        super(context);
        this.activity = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popup_share, null);
        tv_weChat = mView.findViewById(R.id.tv_wechat);
        tv_wechat_circle = mView.findViewById(R.id.tv_wechat_circle);
        tv_qq = mView.findViewById(R.id.tv_qq);
        tv_qq_circle = mView.findViewById(R.id.tv_qq_circle);
        tv_sina = mView.findViewById(R.id.tv_sina);
        tv_loading = mView.findViewById(R.id.tv_loading);
        icon_btn_cancel = mView.findViewById(R.id.tv_cancel);
        //设置布局
        this.setContentView(mView);
        //设置动画
        this.setAnimationStyle(R.style.popwindow_anim_style);
        //设置弹框宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可以消失
        this.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable drawable = new ColorDrawable(0);
        this.setBackgroundDrawable(drawable);


        // tv_sina gets no click listener, so only these six views can produce codes.
        tv_weChat.setOnClickListener(this);
        tv_wechat_circle.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_qq_circle.setOnClickListener(this);
        icon_btn_cancel.setOnClickListener(this);
        tv_loading.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Emits codes 1 to 4, then 6 and 7; code 5 is never produced.
        switch (v.getId()) {
            case R.id.tv_wechat://微信
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            case R.id.tv_wechat_circle://朋友圈
                if (listener != null) {
                    listener.OnItemClick(2);
                }
                break;
            case R.id.tv_qq://qq
                if (listener != null) {
                    listener.OnItemClick(3);
                }
                break;
            case R.id.tv_qq_circle: //qq空间
                if (listener != null) {
                    listener.OnItemClick(4);
                }
                break;
            case R.id.tv_loading://批量保存图片
                if (listener != null) {
                    listener.OnItemClick(6);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.OnItemClick(7);
                }
                break;
            default:
                break;
        }
    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    /**
     * 分享弹窗
     */
    public void ShareDetail(SharePopupWindow popupWindow, List<String> strings) {
        // Because this installs its own listener, a listener set earlier with setOnItemClick is
        // replaced.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.activity_earns_detail, null);
        //显示窗口
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOnItemClick(position -> {
            // Each share branch uses shareImg with the first URL when the list has exactly one
            // entry; otherwise, including an empty list, the whole list goes to shareMoreImg. For
            // example, a list of three URLs with code 1 calls shareMoreImg with WEIXIN.
            if (position == 1) {
                //分享微信
                if (strings.size() == 1) {
                    ShareUtils.shareImg(activity, strings.get(0), SHARE_MEDIA.WEIXIN);
                } else {
                    ShareUtils.shareMoreImg(activity, strings, SHARE_MEDIA.WEIXIN);
                }
                popupWindow.dismiss();
            } else if (position == 2) {
                //分享朋友圈
                if (strings.size() == 1) {
                    ShareUtils.shareImg(activity, strings.get(0), SHARE_MEDIA.WEIXIN_CIRCLE);

                } else {
                    ShareUtils.shareMoreImg(activity, strings, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                popupWindow.dismiss();
            } else if (position == 3) {
                //QQ
                if (strings.size() == 1) {
                    ShareUtils.shareImg(activity, strings.get(0), SHARE_MEDIA.QQ);
                } else {
                    ShareUtils.shareMoreImg(activity, strings, SHARE_MEDIA.QQ);
                }

                popupWindow.dismiss();

            } else if (position == 4) {
                //QQ空间
                if (strings.size() == 1) {
                    ShareUtils.shareImg(activity, strings.get(0), SHARE_MEDIA.QZONE);
                } else {
                    ShareUtils.shareMoreImg(activity, strings, SHARE_MEDIA.QZONE);
                }
                popupWindow.dismiss();


            }  else if (position == 6) {
                //保存图片
               savePic(strings);
                popupWindow.dismiss();
            }
            else {
                // Cancel (code 7) and any other code only close the window.
                popupWindow.dismiss();
            }

        });
    }

    /**
     * Returns null when the URI cannot be opened. BitmapFactory.decodeStream also returns null
     * when the data is not a decodable image.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
    public interface selectOnclick {
        void OnItemClick(int code);
    }

    /**
     * This starts one background download per URL and returns at once; each saved image shows the
     * toast.
     */
    private void savePic(List<String> strings){
        // An empty list starts no threads; a null list throws at size().
        for (int i = 0; i <strings.size() ; i++) {
            savePicFromUrl(strings.get(i));
        }
    }

    /**
     * This runs on a new thread each call; each thread saves the bitmap it decoded itself.
     */
    public void savePicFromUrl(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imgUrl = null;
                try {
                    imgUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL skips only this image, with no toast.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    // The try-with-resources closes the stream before the finally block
                    // disconnects the connection.
                    try (InputStream is = conn.getInputStream()) {
                        // decodeStream returns null if the stream is not a decodable image, and
                        // that null is passed to saveImageToGallery, which saves nothing.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        SavePicByUrlUtils.saveImageToGallery(activity,bitmap);
                        if (bitmap != null) {
                            // A Toast must be shown from the UI thread, so it is posted through
                            // the activity rather than shown from the worker thread.
                            activity.runOnUiThread(() -> Toast.makeText(activity,"图片保存成功,请在相册中查看",Toast.LENGTH_SHORT).show());
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
