// Stand-in for the Alibaba Baichuan trade service (com.alibaba.baichuan, not served): the
// commission ids of a trade page (kept, no commission service here).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String unionId;

    public AlibcTaokeParams(String pid, String subPid, String unionId) {
        this.pid = pid;
        this.subPid = subPid;
        this.unionId = unionId;
    }
}
