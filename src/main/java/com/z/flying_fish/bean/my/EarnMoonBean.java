package com.z.flying_fish.bean.my;

import java.util.List;

/**
 * Income detail of one period ("newIncomeInfo"): F_ values are estimated, S_ values settled.
 */
public class EarnMoonBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String F_total;
        private String S_total;
        private List<DataBean> data;

        public String getF_total() {
            return F_total;
        }

        public String getS_total() {
            return S_total;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * One level row: 1 my own, 2 level one, 3 level two, 4 super, 5 subsidy.
     */
    public static class DataBean {
        private int level;
        private int F_count;
        private String F_income;
        private int S_count;
        private String S_income;

        public int getLevel() {
            return level;
        }

        public int getF_count() {
            return F_count;
        }

        public String getF_income() {
            return F_income;
        }

        public int getS_count() {
            return S_count;
        }

        public String getS_income() {
            return S_income;
        }
    }
}
