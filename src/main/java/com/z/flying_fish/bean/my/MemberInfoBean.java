/*
 * Maps one team member's details reply. content holds the join time and the recommend count, plus
 * three PeriodBean objects (today, this month and last month). Each PeriodBean pairs an order
 * count with a reward total kept as text. Nothing here computes a value; the getters hand back
 * what the reply held.
 */
package com.z.flying_fish.bean.my;

/**
 * Details of one team member ("newMemberInfo"): join time, members recommended, and orders and
 * rewards of today, this month and last month.
 */
public class MemberInfoBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String time;
        private int recommend;
        private PeriodBean today;
        private PeriodBean month;
        private PeriodBean l_month;

        public String getTime() {
            return time;
        }

        public int getRecommend() {
            return recommend;
        }

        public PeriodBean getToday() {
            return today;
        }

        public PeriodBean getMonth() {
            return month;
        }

        public PeriodBean getL_month() {
            return l_month;
        }
    }

    /**
     * today, month and l_month all use this one class, so changing its fields changes all three
     * periods at once.
     */
    public static class PeriodBean {
        private int order_count;
        private String total_reward;

        public int getOrder_count() {
            return order_count;
        }

        public String getTotal_reward() {
            return total_reward;
        }
    }
}
