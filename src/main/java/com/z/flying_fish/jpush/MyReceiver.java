/*
 * Receives JPush broadcasts and branches on the intent action. A registration broadcast stores the
 * registration ID in the static regId field. Custom messages, notifications received or opened,
 * rich-push callbacks and connection changes are only logged, and unknown actions are logged as
 * unhandled.
 */
package com.z.flying_fish.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG";
	/**
	 * Static, so one value is shared by all receiver instances; it is replaced on every
	 * registration broadcast and is null until the first one arrives.
	 */
	public static String regId;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception thrown while handling is caught and printed, so onReceive itself never
		// throws.
		try {
			Bundle bundle = intent.getExtras();

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				String extrasStr = bundle.getString("cn.jpush.android.EXTRA");
				// The extras string is logged only when it is neither null nor empty.
				if (!TextUtils.isEmpty(extrasStr)) {
					Log.d(TAG, "[MyReceiver] 接收到推送下来的通知附加字段"+extrasStr);
				}
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// The value falls back to false when the intent has no connection-change extra.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}

}
