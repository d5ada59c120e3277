// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): the result of
// a finished trade. The stand-in only opens the page, so it never reports one.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
