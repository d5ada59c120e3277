package com.z.flying_fish.bean.my;

import java.util.List;

/**
 * Reply of "enchashmentRecord": the total withdrawn and one row per withdrawal.
 */
public class WithdrawMoneyRecordBean {
    private String total_money;
    private List<RecordBean> record;

    public String getTotal_money() {
        return total_money;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        /** Seconds since 1970, as DataUtils.getStrTime reads it. */
        private long create_time;
        private String money;
        /** 0 under review, 1 paid, anything else failed. */
        private int state;

        public long getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public int getState() {
            return state;
        }
    }
}
