/*
 * Two presenters drive the screen. appVersion is asked for the latest published version as soon as
 * the view is built, and fills the second version line. update runs only when the update row is
 * tapped, and either toasts that nothing is newer or opens a download dialog. getType and
 * getVersion are the View methods through which the presenters can ask for the platform code and
 * the installed version.
 */
package com.z.flying_fish.ui.my.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.utils.my.EditionUtil;
import com.z.flying_fish.bean.my.AppVersionBean;
import com.z.flying_fish.bean.my.UpdataBean;
import com.z.flying_fish.constant.BaseConstants;
import com.z.flying_fish.ui.my.Interface.AppupdatePostListener;
import com.z.flying_fish.ui.my.Interface.UpdatePostListener;
import com.z.flying_fish.ui.my.presenter.AppUpdateImpl;
import com.z.flying_fish.ui.my.presenter.UpdateImpl;

/**
 * 关于我们: the installed version, the latest published one ("appVersion") and the update check
 * ("appUpdate"), which offers the new apk's download when there is one.
 */
public class AboutUsNewActivity extends BaseActivity implements UpdatePostListener.View, AppupdatePostListener.View {
    private TextView tvNewVersion;
    private UpdateImpl update;
    private AppUpdateImpl appVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_new;
    }

    @Override
    public void initPresenter() {
        // initView calls appVersion at once and update on tap, so both must be assigned before
        // initView runs.
        update = new UpdateImpl(this, this);
        appVersion = new AppUpdateImpl(this, this);
    }

    @Override
    public void initView() {
        setTitle(this, "关于我们", R.color.white);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 v" + getVersion());
        tvNewVersion = findViewById(R.id.tv_new_version);
        findViewById(R.id.ll_btn_update).setOnClickListener(v -> update.update());
        // The request starts on open. tvNewVersion is assigned above because needUpdata writes
        // into it.
        appVersion.update();
    }

    @Override
    public int getType() {
        return BaseConstants.ANDROID;
    }

    @Override
    public String getVersion() {
        return new EditionUtil().edition(this);
    }

    @Override
    public void needUpdata(AppVersionBean bean) {
        tvNewVersion.setText("最新版本 v" + bean.getNew_version());
    }

    @Override
    public void updata(UpdataBean bean) {
        // The flag arrives as a string. Calling equals on the literal also makes a null or any
        // other value count as no update.
        if (!"true".equals(bean.getUpdate())) {
            ToastUtils.showShortToast(this, "已是最新版本");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 v" + bean.getNew_version())
                .setMessage(bean.getUpdate_log())
                .setPositiveButton("立即更新", (d, w) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApk_url()))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
