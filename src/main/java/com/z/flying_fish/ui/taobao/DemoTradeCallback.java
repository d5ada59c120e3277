package com.z.flying_fish.ui.taobao;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.ralnenor.widget.common.ToastUtil;

/**
 * Answer of the Taobao trade page: a success is logged, a failure is shown.
 */
public class DemoTradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        Log.i("DemoTradeCallback", "trade success");
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showCustomToast("电商SDK出错,错误码=" + code + " / 错误消息=" + msg);
    }
}
