package com.z.flying_fish.bean.my;

/**
 * One row of the income ranking.
 */
public class EarnTopBean {
    private double money;
    private String phone;

    public double getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }
}
