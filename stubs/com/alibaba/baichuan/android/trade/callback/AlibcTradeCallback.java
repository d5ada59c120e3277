// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): the answer to
// AlibcTrade.show (the app's DemoTradeCallback implements it).
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
