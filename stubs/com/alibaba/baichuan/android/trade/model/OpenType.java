// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): how a trade
// page opens; Native hands it to the system (the Taobao app or a browser).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
