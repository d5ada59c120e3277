/*
 * A data holder for the four money values of a withdraw page, each kept as a String behind a plain
 * getter and setter.
 */
package com.z.flying_fish.bean.my;

public class WithdrawPageBean {

    /**
     * Amounts stay as text, so a caller comparing or subtracting balances must parse them and
     * handle null or malformed values.
     */
    private String user_money;
    private String y_settlement;
    private String total_enchashment;
    private String n_settlement;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getY_settlement() {
        return y_settlement;
    }

    public void setY_settlement(String y_settlement) {
        this.y_settlement = y_settlement;
    }

    public String getTotal_enchashment() {
        return total_enchashment;
    }

    public void setTotal_enchashment(String total_enchashment) {
        this.total_enchashment = total_enchashment;
    }

    public String getN_settlement() {
        return n_settlement;
    }

    public void setN_settlement(String n_settlement) {
        this.n_settlement = n_settlement;
    }
}
