/*
 * Base subscriber for API calls that can show a loading dialog from onStart until onCompleted or
 * onError, and that turns any failure into a single message string for the subclass's _onError.
 * The dialog appears only when both the constructor's isloading flag and the overridable
 * showDialog are true. onError uses a network message when the device is offline. For the three
 * token-expiry messages it also clears the stored userId, token and sign and opens LoginActivity
 * one second later. Subclasses supply _onNext and _onError, and all callbacks touch the UI, so
 * they must run on the main thread, which handleResult arranges.
 */
package com.z.flying_fish.api;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.z.flying_fish.MyApplication;
import com.z.flying_fish.R;
import com.z.flying_fish.ui.login.activity.LoginActivity;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private LoadingDialog dialog;
    private boolean isloading;
    private String msg;
    /**
     * These three strings are matched exactly against the error message; for server failures that
     * message is the msg that handleResult wraps in a ServerException.
     */
    public final static String ERROR_TOKEN_MESSAGE = "id和token不匹配";
    public final static String ERROR_TOKEN_MESSAGE_TWO = "token失效";
    public final static String ERROR_TOKEN_MESSAGE_THREE = "未知的身份";

    public RxSubscriber(Context context, boolean isloading) {
        // The dialog text comes from the please_wait string, and context must be non-null because
        // getString is called on it.
        this(context, context.getString(R.string.please_wait),isloading);
    }

    public RxSubscriber(Context context, String msg, boolean isloading) {
        this.mContext = context;
        this.msg = msg;
        this.isloading=isloading;
    }

    /**
     * 此处可进行授权、判断等操作
     */
    @Override
    public void onStart() {
        super.onStart();
        if(isloading){
            if(showDialog()){
                //显示提示框
                initDialog();
            }
        }
    }

    @Override
    public void onCompleted() {
        if(isloading){
            if(showDialog()){
                hideDialog();
            }
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        e.getMessage();

        if(isloading){
            if(showDialog()){
                hideDialog();
            }
        }

        String message;

        // Connectivity is checked first, so while the device is offline every error, server errors
        // included, is reported with the network_error string.
        if (!hasInternet()) {
            // 要求用户打开网络
            message = mContext.getString(R.string.network_error);
        } else {
            // This can be null when the exception has no message; the equals calls below are made
            // on the constants, so a null message simply goes on to _onError.
            message = e.getMessage();
        }
        Log.d("print-->", "onError: " + message);
        if(ERROR_TOKEN_MESSAGE.equals(message) || ERROR_TOKEN_MESSAGE_TWO.equals(message) || ERROR_TOKEN_MESSAGE_THREE.equals(message)){
            message="登录过期，请重新登录";
            //删除所有存储用户信息
            Hawk.delete("userId");
            Hawk.delete("token");
            Hawk.delete("sign");
            // The Handler binds to the current thread's looper, which is the main thread when the
            // subscription goes through handleResult; _onError below runs before LoginActivity
            // starts 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    mContext.startActivity(intent);
                }
            },1000);
        }
        _onError(message);
    }

    /**
     * 判断网络是否连接
     */
    private boolean hasInternet() {
        boolean canUse = false;
        // This uses the application context, not mContext, so the check works whatever context the
        // subscriber was given.
        ConnectivityManager manager = (ConnectivityManager)MyApplication.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // All three conditions must hold; if there is no active network at all, info is null and
        // the method returns false.
        if (info != null && info.isAvailable() && info.isConnected()) {
            canUse = true;
        }
        return canUse;
    }

    public void initDialog(){
        // A new dialog is created per start; hideDialog closes only the latest one.
        dialog=new LoadingDialog(mContext);
        dialog.setLoadingText(msg)
                .setInterceptBack(false);
        dialog.show();
    }

    public void hideDialog(){
        // dialog stays null until initDialog has run at least once.
        if(dialog!=null){
            dialog.close();
        }
    }

    @Override
    public void onNext(T t) {

        // Exceptions thrown by _onNext go to onError, which shows their message.
        try {
            _onNext(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 请求成功
     */
    protected abstract void _onNext(T t) throws Exception;

    /**
     * 请求失败
     */
    protected abstract void _onError(String message);


    /**
     * A subclass can return false here to suppress the dialog even when isloading is true.
     */
    protected boolean showDialog() {
        return true;
    }


}
