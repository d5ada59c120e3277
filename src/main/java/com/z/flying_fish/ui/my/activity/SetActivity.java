/*
 * Runs the account settings screen. initView fills the labels from the UserInfoBean passed as the
 * "userInfo" extra and from values kept in Hawk, and wires the photo popup to the photo selector.
 * Row clicks open child screens for a result, start WeChat or Taobao authorization, clear the
 * cache, or log out. onActivityResult updates labels when those screens return. Avatar uploads and
 * WeChat binding go through the SetImpl presenter, which reports back through _onNext and
 * wxSeccess. Camera and gallery access wait for PermissionGen, which calls the annotated methods
 * by request code.
 */
package com.z.flying_fish.ui.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.widget.common.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.z.farme.base.AppManager;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.bean.my.HeadImgBean;
import com.z.flying_fish.bean.my.UserInfoBean;
import com.z.flying_fish.ui.login.activity.LoginActivity;
import com.z.flying_fish.ui.my.Interface.SetLister;
import com.z.flying_fish.ui.my.presenter.SetImpl;
import com.z.flying_fish.utils.DataCleanManager;
import com.z.flying_fish.utils.LQRPhotoSelectUtils;
import com.z.flying_fish.utils.PhotoPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SetActivity extends BaseActivity implements SetLister.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_btn_head_img)
    LinearLayout llBtnHeadImg;
    @BindView(R.id.ll_btn_name)
    LinearLayout llBtnName;
    @BindView(R.id.ll_btn_password)
    LinearLayout llBtnPassword;
    @BindView(R.id.ll_btn_phone)
    LinearLayout llBtnPhone;
    @BindView(R.id.ll_btn_wechar)
    LinearLayout llBtnWechar;
    @BindView(R.id.ll_btn_zhifubao)
    LinearLayout llBtnZhifubao;
    @BindView(R.id.ll_btn_record)
    LinearLayout llBtnRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_bleak)
    TextView tvBleak;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.wechar)
    TextView wechar;
    /**
     * Request codes for the child screens; onActivityResult tells the returning screen apart by
     * these values. CLIP_PICTRURE marks a cropped-picture result that carries a "path" extra.
     */
    private static final int REQUEST_CODE_NAME = 1;   //名字界面完成返回
    private static final int REQUEST_CODE_PHONE = 2;  //手机绑定完成返回
    private static final int ZHIFUBAO = 3;
    public static final int CLIP_PICTRURE = 10004;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.ll_btn_taobao)
    LinearLayout llBtnTaobao;
    @BindView(R.id.tv_taobao)
    TextView tvTaobao;
    @BindView(R.id.tv_record_clean)
    TextView tvRecordClean;
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    private PhotoPopupWindow mPhotoPopupWindow;

    private SetImpl set;                    //控制层
    /**
     * User info from the launching intent. It may be null, so every use of this field in the class
     * checks it first.
     */
    private UserInfoBean data;
    private String headUrl;
    private static int TAG = 9006;    //极光推送删除别名时使用的序号
    /**
     * OpenID received from WeChat authorization. getWxOpenId hands it out, and it stays null until
     * onComplete runs.
     */
    String wxOpeniId;


    @Override
    public void initPresenter() {
        set = new SetImpl(this, this);
    }

    @Override
    public void initView() {
        setTitle(this, "设置", R.color.white);
        data = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        mPhotoPopupWindow = new PhotoPopupWindow(this);
        // If measuring the cache size fails, the stack trace is printed and the label keeps its
        // previous text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
            tvRecord.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //如果淘宝已经授权,则将按钮内容改为已授权
        if ("LoginSuccess".equals(Hawk.get("taobaoLogin"))){
            tvTaobao.setText("已授权");
        }else {
            tvTaobao.setText("未授权");
        }
        // A missing stored URL becomes the string "null" through the concatenation, and any failed
        // load shows the default head icon set by error().
        RequestOptions options = new RequestOptions();
        options.centerCrop().error(R.drawable.icon_default_head);
        Glide.with(this).load(Hawk.get("headImg") + "").apply(options).into(ivHead);
        if (data != null && data.getNickname() != null) {
            tvName.setText(data.getNickname());
        }
        if (data != null && data.getPhone() != null) {
            // Masks the middle digits by keeping characters 0-2 and everything from index 7 on, so
            // "12345678901" shows as "123****8901". A number shorter than seven characters makes
            // substring throw. The unmasked number is saved to Hawk for display after a phone
            // change.
            String phone = data.getPhone();
           String phone1 = phone.substring(0, 3);
            String phone2 = phone.substring(7);
            tvPhone.setText(phone1 + "****" + phone2);
            Hawk.put("phone", data.getPhone());
        }
        if (data != null && data.getWeixin() != null) {
            if ("".equals(data.getWeixin()) || data.getWeixin() == null) {
                wechar.setText("未授权");
            } else {
                wechar.setText("已授权");
            }
        }
        // The Alipay row reads "设置" (set) until a non-empty paycode is stored, and "修改" (change)
        // after that.
        if ("".equals(Hawk.get("paycode")) || Hawk.get("paycode") == null) {
            tvZhifubao.setText("设置");
        }else {
            tvZhifubao.setText("修改");
        }
        // Rebuilds the photo selector and the popup handlers. It runs on every initView call,
        // including the one that follows cache clearing.
        uploadImg();
    }

    @OnClick({R.id.ll_btn_head_img, R.id.ll_btn_name, R.id.ll_btn_password, R.id.ll_btn_phone,
            R.id.ll_btn_zhifubao, R.id.ll_btn_wechar, R.id.tv_bleak,R.id.tv_record_clean
            ,R.id.ll_btn_taobao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_head_img:
                View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
                // The popup is anchored on a freshly inflated layout and placed at the bottom
                // centre of the screen.
                mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_btn_name:
                // The name and phone screens are opened for a result so their labels can be
                // refreshed in onActivityResult. The password screen below needs no result.
                startActivityForResult(new Intent().setClass(this, ChangeNameActivity.class), REQUEST_CODE_NAME);
                break;
            case R.id.ll_btn_password:
                startActivity(new Intent().setClass(this, ChangePwsActivity.class));
                //修改密码
                break;
            case R.id.ll_btn_phone:
                startActivityForResult(new Intent().setClass(this, ChangePhoneOldActivity.class), REQUEST_CODE_PHONE);
                break;
            case R.id.ll_btn_zhifubao:
                startActivityForResult(new Intent().setClass(this, ZhifubaoActivity.class), ZHIFUBAO);
                break;
            case R.id.ll_btn_wechar:
                // WeChat authorization only starts while no weixin value is bound. Otherwise, or
                // without the user info, the click does nothing.
                if (data != null && ("".equals(data.getWeixin()) || data.getWeixin() == null)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.ll_btn_taobao:
                // Authorization starts only while the stored taobaoLogin flag is not
                // "LoginSuccess". Both outcomes write the flag and openSid, so a failure resets
                // them to "LoginFail" and an empty string.
                if (!"LoginSuccess".equals(Hawk.get("taobaoLogin"))) {
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    alibcLogin.showLogin(new AlibcLoginCallback(){
                        @Override
                        public void onSuccess(int loginResult) {
                            Hawk.put("taobaoLogin","LoginSuccess");
                            Hawk.put("openSid",AlibcLogin.getInstance().getSession().openSid);
                            LogUtils.e(alibcLogin.getSession());
                            // The label is updated at once, so the row shows the granted state
                            // without reloading the screen.
                            tvTaobao.setText("已授权");
                            Toast.makeText(SetActivity.this, "授权成功 ", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Hawk.put("taobaoLogin","LoginFail");
                            Hawk.put("openSid","");
                            Toast.makeText(SetActivity.this, "授权登录失败 ", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(this, "已经授权 ", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.tv_bleak:
                // Logging out starts the login screen, removes the stored userId, token and sign,
                // drops the JPush alias under sequence TAG, and finishes the activities tracked by
                // AppManager.
                startActivity(new Intent().setClass(this, LoginActivity.class));
                Hawk.delete("userId");
                Hawk.delete("token");
                Hawk.delete("sign");
                JPushInterface.deleteAlias(this, TAG);
                /**
                 * finish所有activity
                 */
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.tv_record_clean:
                // As the last case it needs no break.
                DataCleanDialog();
        }
    }

    /**
     * Creates the photo selector, whose onFinish uploads the chosen file through the presenter and
     * shows it at once. It then maps popup items to permission requests: item 2 asks for storage
     * and camera under code 10001, and any other item asks for storage only under code 10002. The
     * popup is dismissed right after each request, and the flow continues in takePhoto or
     * selectPhoto once PermissionGen reports the grant.
     */
    private void uploadImg() {
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                set.setHeadImg(outputFile);
                // The local Uri is shown immediately, and _onNext later replaces it with the
                // uploaded path.
                Glide.with(SetActivity.this).load(outputUri).into(ivHead);
                headUrl = outputFile + "";
            }
        }, true);

        mPhotoPopupWindow.setSelectOnItemOnclick((position) -> {
            if (position == (2)) {
                PermissionGen.with(this)
                        .addRequestCode(10001)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();
                mPhotoPopupWindow.dismiss();
            } else {
                PermissionGen.needPermission(this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                mPhotoPopupWindow.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed first to the Alibaba auth CallbackContext and then to the photo
        // selector, before this screen's own checks run.
        CallbackContext.onActivityResult(this, requestCode, resultCode, data);
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data, this);
        // Results are acted on only when the returning screen set result code 2, the value of
        // REQUEST_CODE_PHONE; the request code then picks the label. For example, a name screen
        // returning requestCode 1 and resultCode 2 with extra "name" updates tvName.
        if (resultCode == REQUEST_CODE_PHONE) {
            if (requestCode == REQUEST_CODE_NAME) {
                String name = data.getStringExtra("name");
                tvName.setText(name);    //修改姓名返回
            }
            if (requestCode == CLIP_PICTRURE) {
                String path = data.getStringExtra("path");
                File f = new File(path);
                set.setHeadImg(f);
            }
            // The phone label is refreshed from Hawk only when the returned "phone" extra equals
            // "phone".
            if (requestCode == REQUEST_CODE_PHONE && "phone".equals(data.getStringExtra("phone"))) {
                tvPhone.setText((CharSequence) Hawk.get("phone"));        //  更改手机返回
            }
            if (requestCode == ZHIFUBAO) {
                tvZhifubao.setText("修改");
            }
        }
    }

    /**
     * PermissionGen calls these annotated methods after onRequestPermissionsResult forwards the
     * outcome. A grant for 10001 opens the camera and a grant for 10002 opens the gallery. A
     * refusal of either shows the settings dialog.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void showTip2() {
        showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This forwarding lets PermissionGen dispatch to the annotated methods above.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //关于系统弹窗的判断
    public void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setTitle("权限申请");
        dialog.setMessage("在设置-应用-虎嗅-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's system details page in a new task, where the user can grant the
                // camera and storage permissions.
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    /**
     * 清除缓存
     */
    private void DataCleanDialog() {
        // Builds a custom confirmation dialog: tv_noClean only closes it, while tv_cancel clears
        // the cache.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_datacancel, null);
        TextView tvNoClean = view.findViewById(R.id.tv_noClean);
        TextView tvClean = view.findViewById(R.id.tv_cancel);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        tvNoClean.setOnClickListener(v -> dialog.dismiss());
        // After clearing, the label is set to "0.0M" and initView runs again. That run recomputes
        // the size label and rebuilds the popup and the photo selector.
        tvClean.setOnClickListener(v -> {
            dialog.dismiss();
            ToastUtils.showShortToast(this, "清除成功");
            tvRecord.setText("0.0M");
            //清除缓存
            DataCleanManager.clearAllCache(SetActivity.this);
            initView();
        });
        // The content view and layout params are applied after show(), because AlertDialog
        // installs its own content on first show and would replace an earlier view. The window is
        // then stretched to the full screen with no decor padding.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 图片上传
     * @param bean
     */
    @Override
    public void _onNext(HeadImgBean bean) {
        // Shows and stores the uploaded head path, then sets result code 2 with "headImg" =
        // "change" so the launching screen can tell that the avatar changed.
        Glide.with(this).load(bean.getContent().getHead_path()).into(ivHead);
        Hawk.put("headImg", bean.getContent().getHead_path());
        Intent intent = new Intent();
        intent.putExtra("headImg", "change");
        setResult(2,intent);
    }


    @Override
    public String getSign() {
        return Hawk.get("sign");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public String getWxOpenId() {
        return wxOpeniId;
    }

    @Override
    public void wxSeccess(String bean) {
        // Only the WeChat label and a toast change here; the data field keeps its previous weixin
        // value.
        wechar.setText("已授权");
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives WeChat authorization results from UMShareAPI.getPlatformInfo. Only onComplete
     * continues the flow, by saving the openid and asking the presenter to bind it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e(data);
            // wxOpeniId is set before WxBind, so getWxOpenId already returns the new openid during
            // the bind. A result map without "openid" makes toString throw here.
            wxOpeniId = data.get("openid").toString();
            set.WxBind();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
