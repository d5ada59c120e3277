/*
 * Hosts the five-tab main screen, where a RadioGroup switches between fragments that are created
 * lazily and kept in one FrameLayout, with the others hidden in the same transaction. initView
 * styles the status bar, asks for storage permission, caches the JPush registration ID in Hawk,
 * posts it to the server and shows the home tab. initPresenter runs an update check and passes its
 * yes/no result to the home fragment through UpdateStatue. The back key needs two presses within
 * two seconds to exit, and the first-login popup appears once, when the window first gains focus.
 */
package com.z.flying_fish.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.z.farme.base.AppManager;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.UpdateAppHttpUtil;
import com.z.flying_fish.dialog.FirstLoginPopupWindow;
import com.z.flying_fish.dialog.TouristPopupWindow;
import com.z.flying_fish.ui.circle.activity.CircleFragment;
import com.z.flying_fish.ui.earn.activity.EarnFragment;
import com.z.flying_fish.ui.home.activity.HomeFragment;
import com.z.flying_fish.ui.my.activity.MyFragment;
import com.z.flying_fish.ui.search.activity.SearchFragment;
import com.z.flying_fish.utils.my.EditionUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_fish)
    RadioButton rbFish;
    @BindView(R.id.rb_earn)
    RadioButton rbEarn;
    @BindView(R.id.rb_search)
    RadioButton rbSearch;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Each tab change begins a new transaction here and commits it at the end of the listener, so
     * no transaction outlives a single check change.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    String first;
    FirstLoginPopupWindow popupWindow;
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the storage request made in
     * initView.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    /**
     * Both permissions are requested together, but only WRITE_EXTERNAL_STORAGE is checked before
     * requesting.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static, so it is shared by every MainActivity instance; exit() sets it on the first back
     * press and mHandler clears it two seconds later.
     */
    private static boolean isExit = false;
    private static int TAG = 9006;
    /** The tab whose fragment is shown; a tourist's tap on My goes back to it. */
    private int shownTab = R.id.rb_home;

    //第一个跳转
    HomeFragment homeFragment;
    //第二个板块
    CircleFragment circleFragment;
    //我的赚钱
    EarnFragment earnFragment;
    //搜索
    SearchFragment searchFragment;
    //第五个模块
    MyFragment myFragment;

    /**
     * Receives the result of the update check; setDefaultFragment assigns the home fragment to
     * updateStatus, so HomeFragment must implement this interface.
     */
    public interface UpdateStatue {
        void update(boolean update);
    }

    /**
     * Set only in setDefaultFragment; parseJson calls it, so the default fragment must be set up
     * before an update reply is parsed.
     */
    UpdateStatue updateStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Status bar styling applies only when hasLollipop() is true: white bars with dark icons,
        // fitted to system windows.
        if (hasLollipop()) {
            ImmersionBar.with(this).reset().
                    fitsSystemWindows(true).
                    barColor(R.color.white).
                    statusBarDarkFont(true).
                    init();
        }
        // Above Lollipop the registration ID is stored at once only if write permission is already
        // granted; otherwise storing waits for onRequestPermissionsResult. At Lollipop and below
        // it is stored right away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            } else {
                Hawk.put("jpush_id", JPushInterface.getRegistrationID(MainActivity.this));
            }
        } else {
            Hawk.put("jpush_id", JPushInterface.getRegistrationID(MainActivity.this));
        }
        // jiguang reads jpush_id from Hawk, so while the permission reply is still pending it
        // sends whatever value was stored before, which may be none; the reply posts it again.
        jiguang();
        // Read in onWindowFocusChanged; the value "first" makes the first-login popup appear.
        first = getIntent().getStringExtra("first");
        // Home is shown directly here, and the listener below handles only later check changes.
        setDefaultFragment();
        // Every tab follows the same steps: create its fragment on first use, hide whichever of
        // the other four exist, add the target to fl_main or show it if already added, restyle the
        // bars, then commit once. Example: the first tap on rb_earn, when only home exists, hides
        // home and adds earnFragment.
        rgMain.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            fragmentManager = getSupportFragmentManager();
            //开启事务
            fragmentTransaction = fragmentManager.beginTransaction();
            //隐藏其他fragment
            switch (checkedId) {
                case R.id.rb_home://第一个
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    if (circleFragment != null) {
                        fragmentTransaction.hide(circleFragment);
                    }
                    if (earnFragment != null) {
                        fragmentTransaction.hide(earnFragment);
                    }
                    if (searchFragment != null) {
                        fragmentTransaction.hide(searchFragment);
                    }
                    if (myFragment != null) {
                        fragmentTransaction.hide(myFragment);
                    }

                    // isAdded chooses between add and show, so each fragment is added to fl_main
                    // at most once and later only shown or hidden.
                    if (!homeFragment.isAdded()) {
                        //添加到Activity里
                        fragmentTransaction.add(R.id.fl_main, homeFragment);
                    } else {
                        fragmentTransaction.show(homeFragment);
                    }

                    // The bars are reset on every tab change because the My tab switches them to
                    // red; without this they would stay red after leaving it.
                    if (hasLollipop()) {
                        ImmersionBar.with(MainActivity.this).
                                reset().
                                fitsSystemWindows(true).
                                barColor(R.color.white).
                                statusBarDarkFont(true).
                                init();
                    }
                    break;
                case R.id.rb_fish://第二个
                    if (circleFragment == null) {
                        circleFragment = new CircleFragment();
                    }
                    if (homeFragment != null) {
                        fragmentTransaction.hide(homeFragment);
                    }
                    if (earnFragment != null) {
                        fragmentTransaction.hide(earnFragment);
                    }
                    if (searchFragment != null) {
                        fragmentTransaction.hide(searchFragment);
                    }
                    if (myFragment != null) {
                        fragmentTransaction.hide(myFragment);
                    }

                    if (!circleFragment.isAdded()) {
                        //添加到Activity里
                        fragmentTransaction.add(R.id.fl_main, circleFragment);
                    } else {
                        fragmentTransaction.show(circleFragment);
                    }


                    if (hasLollipop()) {
                        ImmersionBar.with(MainActivity.this).
                                reset().
                                fitsSystemWindows(true).
                                barColor(R.color.white).
                                statusBarDarkFont(true).
                                init();
                    }
                    break;
                case R.id.rb_earn://第三个
                    if (earnFragment == null) {
                        earnFragment = new EarnFragment();
                    }
                    if (homeFragment != null) {
                        fragmentTransaction.hide(homeFragment);
                    }
                    if (circleFragment != null) {
                        fragmentTransaction.hide(circleFragment);
                    }
                    if (searchFragment != null) {
                        fragmentTransaction.hide(searchFragment);
                    }
                    if (myFragment != null) {
                        fragmentTransaction.hide(myFragment);
                    }

                    if (!earnFragment.isAdded()) {
                        //添加到Activity里
                        fragmentTransaction.add(R.id.fl_main, earnFragment);
                    } else {
                        fragmentTransaction.show(earnFragment);
                    }


                    if (hasLollipop()) {
                        ImmersionBar.with(MainActivity.this).
                                reset().
                                fitsSystemWindows(true).
                                barColor(R.color.white).
                                statusBarDarkFont(true).
                                init();
                    }
                    break;
                case R.id.rb_search://第四个模块
                    if (searchFragment == null) {
                        searchFragment = new SearchFragment();
                    }
                    if (homeFragment != null) {
                        fragmentTransaction.hide(homeFragment);
                    }
                    if (circleFragment != null) {
                        fragmentTransaction.hide(circleFragment);
                    }
                    if (earnFragment != null) {
                        fragmentTransaction.hide(earnFragment);
                    }
                    if (myFragment != null) {
                        fragmentTransaction.hide(myFragment);
                    }

                    if (!searchFragment.isAdded()) {
                        //添加到Activity里
                        fragmentTransaction.add(R.id.fl_main, searchFragment);
                    } else {
                        fragmentTransaction.show(searchFragment);
                    }


                    if (hasLollipop()) {
                        ImmersionBar.with(MainActivity.this).
                                reset().
                                fitsSystemWindows(true).
                                barColor(R.color.white).
                                statusBarDarkFont(true).
                                init();
                    }
                    break;
                case R.id.rb_my://第五个模块

                    // Logs the stored tourist flag before it is tested.
                    Log.d("print-->", "initView: " + Hawk.get("is_tourist"));

                    // A tourist, whose Hawk is_tourist value equals the string "true", gets a
                    // popup instead of the My tab, and the tab shown before is checked again.
                    if ("true".equals(Hawk.get("is_tourist"))) {
                        TouristPopupWindow popupWindow = new TouristPopupWindow(MainActivity.this);
                        popupWindow.showPopupWindow(popupWindow);
                        radioGroup.check(shownTab);
                        return;
                    }
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                    }
                    if (homeFragment != null) {
                        fragmentTransaction.hide(homeFragment);
                    }
                    if (circleFragment != null) {
                        fragmentTransaction.hide(circleFragment);
                    }
                    if (earnFragment != null) {
                        fragmentTransaction.hide(earnFragment);
                    }
                    if (searchFragment != null) {
                        fragmentTransaction.hide(searchFragment);
                    }

                    if (!myFragment.isAdded()) {
                        //添加到Activity里
                        fragmentTransaction.add(R.id.fl_main, myFragment);
                    } else {
                        fragmentTransaction.show(myFragment);
                    }

                    // The My tab is the only one with red bars and light icons, and it also sets
                    // the navigation bar to white.
                    if (hasLollipop()) {
                        ImmersionBar.with(MainActivity.this).
                                reset().
                                fitsSystemWindows(true).
                                barColor(R.color.red_bg).
                                statusBarDarkFont(false).
                                init();
                        setNavigationBarColorWhite(MainActivity.this);
                    }
                    break;
            }
            shownTab = checkedId;
            //提交
            fragmentTransaction.commit();
        });
    }

    /**
     * Uses the same add-or-show steps as the home tab case, in its own transaction. It also links
     * updateStatus to the home fragment, which parseJson relies on.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A re-created activity gets back the tab fragments the manager restored, instead of
        // adding new ones over them.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
            if (f instanceof CircleFragment) circleFragment = (CircleFragment) f;
            if (f instanceof EarnFragment) earnFragment = (EarnFragment) f;
            if (f instanceof SearchFragment) searchFragment = (SearchFragment) f;
            if (f instanceof MyFragment) myFragment = (MyFragment) f;
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        // From here on, update results go to this home fragment instance.
        updateStatus = homeFragment;
        if (circleFragment != null) {
            transaction.hide(circleFragment);
        }
        if (earnFragment != null) {
            transaction.hide(earnFragment);
        }
        if (searchFragment != null) {
            transaction.hide(searchFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

        if (!homeFragment.isAdded()) {
            //添加到Activity里
            transaction.add(R.id.fl_main, homeFragment);
        } else {
            transaction.show(homeFragment);
        }

        transaction.commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onWindowFocusChanged can fire many times, so first is cleared after the popup is shown;
        // later focus changes then skip it.
        if ("first".equals(first)) {
            popupWindow = new FirstLoginPopupWindow(this);
            popupWindow.showPopupWindow(popupWindow);
            first = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar is destroyed only under the same hasLollipop() condition in which it was
        // set up.
        if (hasLollipop()) {
            ImmersionBar.with(this).destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ID is written once for each granted entry, so granting both storage permissions
        // writes it twice; a denial writes nothing here. The stored ID is then posted again.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Hawk.put("jpush_id", JPushInterface.getRegistrationID(MainActivity.this));
                }
            }
            jiguang();
        }
    }

    @Override
    public void initPresenter() {
        // Starts the update check, whose result reaches the home fragment through updateStatus.
        updata();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to exit() instead of super.onKeyDown; all other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * First press sets isExit, shows a toast and schedules mHandler 2000 ms later; a second press
     * while isExit is still true closes every activity through AppManager. Example: presses at 0 s
     * and 1.5 s exit the app, while presses at 0 s and 2.5 s only show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
            AppManager.getAppManager().AppExit(MainActivity.this, false);
        }
    }

    // 两秒后重置退出标记
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message clears the flag, and the only message sent here is the delayed one from
            // exit().
            isExit = false;
        }
    };

    /**
     * Posts the stored registration ID and the stored sign to bindJid; both callbacks do nothing
     * with the reply.
     */
    private void jiguang() {
        String register_id = Hawk.get("jpush_id");
        String sign = Hawk.get("sign");
        SuperHttp.post("bindJid")
                .addParam("sign", sign)
                .addParam("register_id", register_id)
                .request(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                });
    }

    /**
     * Runs EditionUtil.edition first, then a POST update check to appUpdate through
     * UpdateAppHttpUtil. parseJson turns the reply into an UpdateAppBean and tells updateStatus
     * whether an update exists.
     */
    private void updata() {

        new EditionUtil().edition(this);
        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setUpdateUrl("appUpdate")
                .setPost(true)
                .setHttpManager(new UpdateAppHttpUtil(this))
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The bean is returned even when parsing fails, keeping only the fields
                        // set before the exception.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // content holds a JSON string that is parsed a second time; if it is
                            // missing, optString gives "", and parsing that throws JSONException,
                            // which is caught below.
                            JSONObject content = new JSONObject(jsonObject.optString("content"));
                            String update = "";
                            // getString throws if update is missing, which skips updateStatus.
                            // Example: content {"update":"true","constraint":"1"} gives update
                            // "Yes" with constraint true, and any other update value gives "No".
                            if ("true".equals(content.getString("update"))) {
                                updateStatus.update(true);
                                update = "Yes";
                            } else {
                                update = "No";
                                updateStatus.update(false);
                            }

                            // Only the exact string "1" makes the update mandatory; a missing or
                            // different value leaves it optional.
                            boolean constraint = "1".equals(content.optString("constraint"));

                            updateAppBean
                                    //是否更新Yes/No
                                    .setUpdate(update)
                                    //新版本号
                                    .setNewVersion(content.optString("new_version"))
                                    //下载地址
                                    .setApkFileUrl(content.optString("apk_url"))
                                    //更新内容
                                    .setUpdateLog(content.optString("update_log"))
                                    //是否强制更新
                                    .setConstraint(constraint)
                                    //安装包大小
                                    .setTargetSize(content.optString("target_size"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On success every setter has run; absent optional fields become empty
                        // strings through optString.
                        return updateAppBean;
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
