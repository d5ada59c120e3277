package com.z.farme.basemvp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralnenor.widget.common.TitleBar;
import com.z.farme.base.AppManager;
import com.z.flying_fish.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout of getLayoutId(), binds the views, then calls
 * initPresenter() and initView(). Every open screen is kept in AppManager. T names the screen's
 * presenter and E its model.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    protected Context mContext;
    /**
     * Set by a screen that shows a Taobao dialog of its own.
     */
    protected boolean isTaobaoDialog;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView() throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        try {
            initView();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        unbinder.unbind();
        super.onDestroy();
    }

    public boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setTitle(Activity activity, String title) {
        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        titleBar.setCenterText(title);
        titleBar.setOnBackClickListener(v -> activity.finish());
    }

    public void setTitle(Activity activity, String title, int colorRes) {
        setTitle(activity, title);
        activity.findViewById(R.id.title_bar).setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    public void setNavigationBarColorWhite(Activity activity) {
        if (hasLollipop()) {
            activity.getWindow().setNavigationBarColor(Color.WHITE);
        }
    }

    /**
     * Lays the content out under the system bars, so that a virtual navigation bar does not cover
     * the bottom of the screen.
     */
    public void doSpecialiSomethingAsVirtualBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        findViewById(android.R.id.content).setFitsSystemWindows(true);
    }
}
