package com.z.flying_fish.bean.my;

/**
 * Estimated earnings of today, this month and last month.
 */
public class EstimateBean {
    private double today;
    private double month;
    private double l_month;

    public double getToday() {
        return today;
    }

    public double getMonth() {
        return month;
    }

    public double getL_month() {
        return l_month;
    }
}
